package unnamed;

/** Fixed parts of the export message that do not change from one reading to the next. */
public final class BtsDefaults {
    /** The sensor part of every exported proximity reading: the empty {@link cml} message. */
    public static final cml SENSOR = cml.DEFAULT_INSTANCE;

    private BtsDefaults() {}
}
