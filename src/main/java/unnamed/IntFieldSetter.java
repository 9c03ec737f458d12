package unnamed;

/**
 * Returns a BtsSettingsProto carrying this threshold and revision bit 256. Any int, including 0,
 * is stored as given.
 */
public final class IntFieldSetter implements caj {
    public final int threshold;

    public IntFieldSetter(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public final Object a(Object obj) {
        // A non-BtsSettingsProto argument throws ClassCastException.
        cjx message = (BtsSettingsProto) obj;
        cju builder = (cju) message.a(5);
        builder.i(message);
        int value = this.threshold;
        if (!builder.a.s()) {
            builder.g();
        }
        BtsSettingsProto btsSettingsProto = (BtsSettingsProto) builder.a;
        BtsSettingsProto btsSettingsProto2 = BtsSettingsProto.DEFAULT_INSTANCE;
        btsSettingsProto.revision |= 256;
        btsSettingsProto.threshold = value;
        return (BtsSettingsProto) builder.c();
    }
}
