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
        MessageBuilder<BtsSettingsProto> builder = message.newBuilderForType();
        builder.mergeFrom(message);
        BtsSettingsProto current = builder.mutableInstance();
        current.revision |= 256;
        current.threshold = this.threshold;
        return builder.build();
    }
}
