package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message holding a double value, a nested value, a number and a text field. */
public final class ProximityReadingProto extends GeneratedMessageLite<ProximityReadingProto, MessageBuilder<ProximityReadingProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<ProximityReadingProto> PARSER;
  public static final ProximityReadingProto DEFAULT_INSTANCE = new ProximityReadingProto();
  public int version;
  public double distance;
  public ProximitySensorProto sensor;
  public int count;
  public String label = "";

  static {
    registerDefaultInstance(ProximityReadingProto.class, DEFAULT_INSTANCE);
  }

  private ProximityReadingProto() {}

  public static MessageBuilder<ProximityReadingProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageBuilder<ProximityReadingProto> newBuilder(ProximityReadingProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"version", "distance", "sensor", "count", "label"};
          String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1000\u0000\u0002\u1009\u0001\u0003\u1004\u0002\u0004\u1008\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ProximityReadingProto();
      case 4:
        return new MessageBuilder<ProximityReadingProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<ProximityReadingProto> parser = PARSER;
          if (parser == null) {
            synchronized (ProximityReadingProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ProximityReadingProto>(DEFAULT_INSTANCE);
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
