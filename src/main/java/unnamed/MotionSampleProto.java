package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Lite proto message holding a long value and six float values. */
public final class MotionSampleProto extends GeneratedMessageLite<MotionSampleProto, MessageBuilder<MotionSampleProto>> implements MessageLiteOrBuilder {
  private static volatile Parser<MotionSampleProto> PARSER;
  public static final MotionSampleProto DEFAULT_INSTANCE = new MotionSampleProto();
  public int version;
  public long timestampMs;
  public float accelX;
  public float accelY;
  public float accelZ;
  public float gyroX;
  public float gyroY;
  public float gyroZ;

  static {
    registerDefaultInstance(MotionSampleProto.class, DEFAULT_INSTANCE);
  }

  private MotionSampleProto() {}

  public static MessageBuilder<MotionSampleProto> newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"version", "timestampMs", "accelX", "accelY", "accelZ", "gyroX", "gyroY", "gyroZ"};
          String info = "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1001\u0001\u0003\u1001\u0002\u0004\u1001\u0003\u0005\u1001\u0004\u0006\u1001\u0005\u0007\u1001\u0006";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new MotionSampleProto();
      case 4:
        return new MessageBuilder<MotionSampleProto>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<MotionSampleProto> parser = PARSER;
          if (parser == null) {
            synchronized (MotionSampleProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<MotionSampleProto>(DEFAULT_INSTANCE);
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
