package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message holding a number and three text fields. */
public final class TemperatureReadingProto extends GeneratedMessageLite<TemperatureReadingProto, MessageBuilder<TemperatureReadingProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<TemperatureReadingProto> PARSER;
  public static final TemperatureReadingProto DEFAULT_INSTANCE = new TemperatureReadingProto();
  public int status;
  public int sampleCount;
  public String deviceId = "";
  public String serial = "";
  public String firmware = "";

  static {
    registerDefaultInstance(TemperatureReadingProto.class, DEFAULT_INSTANCE);
  }

  private TemperatureReadingProto() {}

  public static MessageBuilder<TemperatureReadingProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageBuilder<TemperatureReadingProto> newBuilder(TemperatureReadingProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"status", "deviceId", "serial", "sampleCount", "firmware"};
          String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1004\u0002\u0004\u1008\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new TemperatureReadingProto();
      case 4:
        return new MessageBuilder<TemperatureReadingProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<TemperatureReadingProto> parser = PARSER;
          if (parser == null) {
            synchronized (TemperatureReadingProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<TemperatureReadingProto>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }
}
