package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Lite proto message holding the saved readings ({@link SensorSetProto}), a flag and the attempt
 * count.
 */
public final class BtsSettingsProto extends GeneratedMessageLite<BtsSettingsProto, MessageBuilder<BtsSettingsProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<BtsSettingsProto> PARSER;
  public static final BtsSettingsProto DEFAULT_INSTANCE = new BtsSettingsProto();
  public int revision;
  public SensorSetProto history;
  public boolean enabled;
  public int attemptCount;

  static {
    registerDefaultInstance(BtsSettingsProto.class, DEFAULT_INSTANCE);
  }

  private BtsSettingsProto() {}

  public static BtsSettingsProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"revision", "history", "enabled", "attemptCount"};
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1007\u0007\u0003\u1004\u0008";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new BtsSettingsProto();
      case 4:
        return new MessageBuilder<BtsSettingsProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<BtsSettingsProto> parser = PARSER;
          if (parser == null) {
            synchronized (BtsSettingsProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BtsSettingsProto>(DEFAULT_INSTANCE);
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
