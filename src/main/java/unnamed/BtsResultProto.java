package unnamed;

/** Lite proto message holding three text fields. */
public final class BtsResultProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final BtsResultProto DEFAULT_INSTANCE = new BtsResultProto();
  public int a;
  public String b = "";
  public String c = "";
  public String d = "";

  static {
    cjx.r(BtsResultProto.class, DEFAULT_INSTANCE);
  }

  private BtsResultProto() {}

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
        return new BtsResultProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (BtsResultProto.class) {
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
