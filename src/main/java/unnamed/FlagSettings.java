package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Lite proto message holding six remembered yes/no answers, each with its presence bit in
 * presenceBits (in field order 1, 2, 4, 8, 16 and 32).
 */
public final class FlagSettings extends GeneratedMessageLite<FlagSettings, MessageBuilder<FlagSettings>> implements MessageLiteOrBuilder {
  private static volatile Parser<FlagSettings> PARSER;
  public static final FlagSettings DEFAULT_INSTANCE = new FlagSettings();
  public int presenceBits;
  public boolean sensorPermissionGranted;
  public boolean trialInfoAnswered;
  public boolean dataSharingConsented;
  public boolean cameraPromptAnswered;
  public boolean howToVideoWatched;
  public boolean instructionsCompleted;

  static {
    registerDefaultInstance(FlagSettings.class, DEFAULT_INSTANCE);
  }

  private FlagSettings() {}

  public static FlagSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"presenceBits", "sensorPermissionGranted", "trialInfoAnswered", "dataSharingConsented", "cameraPromptAnswered", "howToVideoWatched", "instructionsCompleted"};
          String info = "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001\u0003\u1007\u0002\u0004\u1007\u0003\u0005\u1007\u0004\u0006\u1007\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new FlagSettings();
      case 4:
        return new MessageBuilder<FlagSettings>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<FlagSettings> parser = PARSER;
          if (parser == null) {
            synchronized (FlagSettings.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<FlagSettings>(DEFAULT_INSTANCE);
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
