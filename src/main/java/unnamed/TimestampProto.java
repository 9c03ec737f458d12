package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message holding a single long value. */
public final class TimestampProto extends GeneratedMessageLite<TimestampProto, MessageBuilder<TimestampProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<TimestampProto> PARSER;
  public static final TimestampProto DEFAULT_INSTANCE = new TimestampProto();
  public int version;
  public long timestampMs;

  static {
    registerDefaultInstance(TimestampProto.class, DEFAULT_INSTANCE);
  }

  private TimestampProto() {}

  public static MessageBuilder<TimestampProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageBuilder<TimestampProto> newBuilder(TimestampProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"version", "timestampMs"};
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new TimestampProto();
      case 4:
        return new MessageBuilder<TimestampProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<TimestampProto> parser = PARSER;
          if (parser == null) {
            synchronized (TimestampProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<TimestampProto>(DEFAULT_INSTANCE);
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
