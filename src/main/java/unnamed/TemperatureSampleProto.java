package unnamed;

/** Lite proto message holding a float value, a nested value and a number. */
public final class TemperatureSampleProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final TemperatureSampleProto DEFAULT_INSTANCE = new TemperatureSampleProto();
  public int a;
  public float b;
  public clr c;
  public int d;

  static {
    cjx.r(TemperatureSampleProto.class, DEFAULT_INSTANCE);
  }

  private TemperatureSampleProto() {}

  @Override
  public final Object a(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", "", "", ""};
          return o(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new TemperatureSampleProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (TemperatureSampleProto.class) {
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
