package unnamed;

/** Lite proto message holding a double value, a nested value, a number and a text field. */
public final class ProximityReadingProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final ProximityReadingProto DEFAULT_INSTANCE = new ProximityReadingProto();
  public int a;
  public double b;
  public cml c;
  public int d;
  public String e = "";

  static {
    cjx.r(ProximityReadingProto.class, DEFAULT_INSTANCE);
  }

  private ProximityReadingProto() {}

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
        return new ProximityReadingProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (ProximityReadingProto.class) {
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
