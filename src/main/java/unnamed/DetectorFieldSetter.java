package unnamed;

/**
 * Returns a BtsSettingsProto carrying this detector and revision bit 1.
 */
public final class DetectorFieldSetter implements caj {
    public final DetectorProto detector;

    public DetectorFieldSetter(DetectorProto detector) {
        this.detector = detector;
    }

    @Override
    public final Object a(Object obj) {
        // A non-BtsSettingsProto argument throws ClassCastException.
        cjx message = (BtsSettingsProto) obj;
        cju builder = (cju) message.a(5);
        builder.i(message);
        DetectorProto value = this.detector;
        if (!builder.a.s()) {
            builder.g();
        }
        BtsSettingsProto btsSettingsProto = (BtsSettingsProto) builder.a;
        BtsSettingsProto btsSettingsProto2 = BtsSettingsProto.DEFAULT_INSTANCE;
        // A null detector throws here.
        value.getClass();
        btsSettingsProto.detector = value;
        btsSettingsProto.revision |= 1;
        return (BtsSettingsProto) builder.c();
    }
}
