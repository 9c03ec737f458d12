package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message holding two numbers and three text fields. */
public final class TrialResultProto extends GeneratedMessageLite<TrialResultProto, MessageBuilder<TrialResultProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<TrialResultProto> PARSER;
  public static final TrialResultProto DEFAULT_INSTANCE = new TrialResultProto();
  public int version;
  public int trialCount;
  public int status;
  public String label = "";
  public String unit = "";
  public String note = "";

  static {
    registerDefaultInstance(TrialResultProto.class, DEFAULT_INSTANCE);
  }

  private TrialResultProto() {}

  public static MessageBuilder<TrialResultProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageBuilder<TrialResultProto> newBuilder(TrialResultProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"version", "trialCount", "label", "unit", "status", "note"};
          String info = "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1004\u0003\u0005\u1008\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new TrialResultProto();
      case 4:
        return new MessageBuilder<TrialResultProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<TrialResultProto> parser = PARSER;
          if (parser == null) {
            synchronized (TrialResultProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<TrialResultProto>(DEFAULT_INSTANCE);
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
