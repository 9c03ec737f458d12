package unnamed;

/** Lite proto message grouping the nested reading, timestamp and result messages. */
public final class ThermometerSessionProto extends cjx implements ckx {
  private static volatile clc PARSER;
  public static final ThermometerSessionProto DEFAULT_INSTANCE = new ThermometerSessionProto();
  public int a;
  public ProximityReadingProto b;
  public TimestampProto c;
  public BtsResultProto d;
  public TemperatureReadingProto e;
  public TrialResultProto f;

  static {
    cjx.r(ThermometerSessionProto.class, DEFAULT_INSTANCE);
  }

  private ThermometerSessionProto() {}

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
        return new ThermometerSessionProto();
      case 4:
        return new cju(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          clc parser = PARSER;
          if (parser == null) {
            synchronized (ThermometerSessionProto.class) {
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
