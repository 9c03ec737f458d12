package unnamed;

/** Lite proto message holding a single long value. */
public final class TimestampProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final TimestampProto DEFAULT_INSTANCE = new TimestampProto();
  public int a;
  public long b;

  static {
    cjx.r(TimestampProto.class, DEFAULT_INSTANCE);
  }

  private TimestampProto() {}

  @Override
  public final Object a(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", ""};
          return o(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new TimestampProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (TimestampProto.class) {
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
