/*
 * Holds one shared constant for the export message; the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

/** Fixed parts of the export message that do not change from one reading to the next. */
public final class BtsDefaults {
    /** The sensor part of every exported proximity reading: the empty {@link ProximitySensorProto} message. */
    public static final ProximitySensorProto SENSOR = ProximitySensorProto.DEFAULT_INSTANCE;

    private BtsDefaults() {}
}
