package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message holding a repeated list of {@link TemperatureSampleProto}. */
public final class SensorSetProto extends GeneratedMessageLite<SensorSetProto, MessageBuilder<SensorSetProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<SensorSetProto> PARSER;
  public static final SensorSetProto DEFAULT_INSTANCE = new SensorSetProto();
  public Internal.ProtobufList<TemperatureSampleProto> sensors = emptyProtobufList();

  static {
    registerDefaultInstance(SensorSetProto.class, DEFAULT_INSTANCE);
  }

  private SensorSetProto() {}

  public static MessageBuilder<SensorSetProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"sensors", TemperatureSampleProto.class};
          String info = "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SensorSetProto();
      case 4:
        return new MessageBuilder<SensorSetProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<SensorSetProto> parser = PARSER;
          if (parser == null) {
            synchronized (SensorSetProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<SensorSetProto>(DEFAULT_INSTANCE);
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
