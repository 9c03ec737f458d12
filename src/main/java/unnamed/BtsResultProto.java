package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message holding three text fields. */
public final class BtsResultProto extends GeneratedMessageLite<BtsResultProto, MessageBuilder<BtsResultProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<BtsResultProto> PARSER;
  public static final BtsResultProto DEFAULT_INSTANCE = new BtsResultProto();
  public int version;
  public String unit = "";
  public String label = "";
  public String note = "";

  static {
    registerDefaultInstance(BtsResultProto.class, DEFAULT_INSTANCE);
  }

  private BtsResultProto() {}

  public static MessageBuilder<BtsResultProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageBuilder<BtsResultProto> newBuilder(BtsResultProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"version", "unit", "label", "note"};
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new BtsResultProto();
      case 4:
        return new MessageBuilder<BtsResultProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<BtsResultProto> parser = PARSER;
          if (parser == null) {
            synchronized (BtsResultProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<BtsResultProto>(DEFAULT_INSTANCE);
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
