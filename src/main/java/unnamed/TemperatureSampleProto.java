package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

/** Lite proto message of one saved reading: the temperature, its time and the age group. */
public final class TemperatureSampleProto extends GeneratedMessageLite<TemperatureSampleProto, MessageBuilder<TemperatureSampleProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<TemperatureSampleProto> PARSER;
  public static final TemperatureSampleProto DEFAULT_INSTANCE = new TemperatureSampleProto();
  public int version;
  public float temperature;
  public Timestamp timestamp;
  public int ageGroup;

  static {
    registerDefaultInstance(TemperatureSampleProto.class, DEFAULT_INSTANCE);
  }

  private TemperatureSampleProto() {}

  public static MessageBuilder<TemperatureSampleProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"version", "temperature", "timestamp", "ageGroup"};
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1001\u0000\u0002\u1009\u0001\u0003\u1004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new TemperatureSampleProto();
      case 4:
        return new MessageBuilder<TemperatureSampleProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<TemperatureSampleProto> parser = PARSER;
          if (parser == null) {
            synchronized (TemperatureSampleProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<TemperatureSampleProto>(DEFAULT_INSTANCE);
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
