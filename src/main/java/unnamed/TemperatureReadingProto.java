package unnamed;

/** Lite proto message holding a number and three text fields. */
public final class TemperatureReadingProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final TemperatureReadingProto DEFAULT_INSTANCE = new TemperatureReadingProto();
  public int a;
  public int d;
  public String b = "";
  public String c = "";
  public String e = "";

  static {
    cjx.r(TemperatureReadingProto.class, DEFAULT_INSTANCE);
  }

  private TemperatureReadingProto() {}

  @Override
  public final Object a(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", "", "", "", ""};
          return o(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new TemperatureReadingProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (TemperatureReadingProto.class) {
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
