package unnamed;

/** Lite proto message holding two numbers and three text fields. */
public final class TrialResultProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final TrialResultProto DEFAULT_INSTANCE = new TrialResultProto();
  public int a;
  public int b;
  public int e;
  public String c = "";
  public String d = "";
  public String f = "";

  static {
    cjx.r(TrialResultProto.class, DEFAULT_INSTANCE);
  }

  private TrialResultProto() {}

  @Override
  public final Object a(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", "", "", "", "", ""};
          return o(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new TrialResultProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (TrialResultProto.class) {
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
