package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message grouping the nested reading, timestamp and result messages. */
public final class ThermometerSessionProto extends GeneratedMessageLite<ThermometerSessionProto, MessageBuilder<ThermometerSessionProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<ThermometerSessionProto> PARSER;
  public static final ThermometerSessionProto DEFAULT_INSTANCE = new ThermometerSessionProto();
  public int version;
  public ProximityReadingProto proximity;
  public TimestampProto timestamp;
  public BtsResultProto result;
  public TemperatureReadingProto reading;
  public TrialResultProto trial;

  static {
    registerDefaultInstance(ThermometerSessionProto.class, DEFAULT_INSTANCE);
  }

  private ThermometerSessionProto() {}

  public static MessageBuilder<ThermometerSessionProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"version", "proximity", "timestamp", "result", "reading", "trial"};
          String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ThermometerSessionProto();
      case 4:
        return new MessageBuilder<ThermometerSessionProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<ThermometerSessionProto> parser = PARSER;
          if (parser == null) {
            synchronized (ThermometerSessionProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ThermometerSessionProto>(DEFAULT_INSTANCE);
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
