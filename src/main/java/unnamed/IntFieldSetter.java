package unnamed;

import com.google.common.base.Function;

/**
 * Returns a BtsSettingsProto carrying this threshold and revision bit 256. Any int, including 0,
 * is stored as given.
 */
public final class IntFieldSetter implements Function {
    public final int threshold;

    public IntFieldSetter(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-BtsSettingsProto argument throws ClassCastException.
        BtsSettingsProto message = (BtsSettingsProto) obj;
        MessageBuilder builder = (MessageBuilder) message.newBuilderForType();
        builder.mergeFrom(message);
        int value = this.threshold;
        BtsSettingsProto btsSettingsProto = (BtsSettingsProto) builder.mutableInstance();
        BtsSettingsProto btsSettingsProto2 = BtsSettingsProto.DEFAULT_INSTANCE;
        btsSettingsProto.revision |= 256;
        btsSettingsProto.threshold = value;
        return (BtsSettingsProto) builder.build();
    }
}
