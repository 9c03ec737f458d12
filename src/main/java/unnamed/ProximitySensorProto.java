package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Lite proto message for the sensor part of {@link ProximityReadingProto}. It carries no field: it
 * is written as an empty sub-message.
 */
public final class ProximitySensorProto extends GeneratedMessageLite<ProximitySensorProto, MessageBuilder<ProximitySensorProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<ProximitySensorProto> PARSER;
  public static final ProximitySensorProto DEFAULT_INSTANCE = new ProximitySensorProto();

  static {
    registerDefaultInstance(ProximitySensorProto.class, DEFAULT_INSTANCE);
  }

  private ProximitySensorProto() {}

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {};
          String info = "\u0001\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ProximitySensorProto();
      case 4:
        return new MessageBuilder<ProximitySensorProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<ProximitySensorProto> parser = PARSER;
          if (parser == null) {
            synchronized (ProximitySensorProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ProximitySensorProto>(DEFAULT_INSTANCE);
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
