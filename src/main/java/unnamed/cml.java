package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Lite proto message for the sensor part of {@link ProximityReadingProto}. It carries no field: it
 * is written as an empty sub-message.
 */
public final class cml extends GeneratedMessageLite<cml, cju<cml>> implements MessageLiteOrBuilder {
  private static volatile Parser<cml> PARSER;
  public static final cml DEFAULT_INSTANCE = new cml();

  static {
    registerDefaultInstance(cml.class, DEFAULT_INSTANCE);
  }

  private cml() {}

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
        return new cml();
      case 4:
        return new cju<cml>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<cml> parser = PARSER;
          if (parser == null) {
            synchronized (cml.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<cml>(DEFAULT_INSTANCE);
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
