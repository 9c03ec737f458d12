package unnamed;

/** Lite proto message holding a long value and six float values. */
public final class MotionSampleProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final MotionSampleProto DEFAULT_INSTANCE = new MotionSampleProto();
  public int a;
  public long b;
  public float c;
  public float d;
  public float e;
  public float f;
  public float g;
  public float h;

  static {
    cjx.r(MotionSampleProto.class, DEFAULT_INSTANCE);
  }

  private MotionSampleProto() {}

  @Override
  public final Object a(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", "", "", "", "", "", "", ""};
          return o(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new MotionSampleProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (MotionSampleProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ciu(DEFAULT_INSTANCE);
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
