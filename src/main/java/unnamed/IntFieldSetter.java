package unnamed;

import com.google.common.base.Function;

/**
 * Returns a BtsSettingsProto carrying this attemptCount and revision bit 256. Any int, including 0,
 * is stored as given.
 */
public final class IntFieldSetter implements Function {
    public final int attemptCount;

    public IntFieldSetter(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    @Override
    public final Object apply(Object argument) {
        // A non-BtsSettingsProto argument throws ClassCastException.
        BtsSettingsProto message = (BtsSettingsProto) argument;
        MessageBuilder<BtsSettingsProto> builder = message.newBuilderForType();
        builder.mergeFrom(message);
        BtsSettingsProto current = builder.mutableInstance();
        current.revision |= 256;
        current.attemptCount = this.attemptCount;
        return builder.build();
    }
}
