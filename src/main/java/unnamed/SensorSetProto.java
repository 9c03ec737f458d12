package unnamed;

/** Lite proto message holding a repeated list of {@link TemperatureSampleProto}. */
public final class SensorSetProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final SensorSetProto DEFAULT_INSTANCE = new SensorSetProto();
  public ckb a = clf.b;

  static {
    cjx.r(SensorSetProto.class, DEFAULT_INSTANCE);
  }

  private SensorSetProto() {}

  @Override
  public final Object a(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", TemperatureSampleProto.class};
          return o(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new SensorSetProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (SensorSetProto.class) {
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
