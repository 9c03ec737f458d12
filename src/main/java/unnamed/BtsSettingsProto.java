package unnamed;

/** Lite proto message holding a {@link SensorSetProto}, a flag and a number. */
public final class BtsSettingsProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final BtsSettingsProto DEFAULT_INSTANCE = new BtsSettingsProto();
  public int a;
  public SensorSetProto b;
  public boolean c;
  public int d;

  static {
    cjx.r(BtsSettingsProto.class, DEFAULT_INSTANCE);
  }

  private BtsSettingsProto() {}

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
        return new BtsSettingsProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (BtsSettingsProto.class) {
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
