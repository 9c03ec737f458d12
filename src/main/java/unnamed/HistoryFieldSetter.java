/*
 * A Guava Function that takes a BtsSettingsProto and returns a newly built copy whose history is
 * replaced. It works on a builder merged from the input rather than on the input itself.
 */
package unnamed;

import com.google.common.base.Function;

/**
 * Returns a BtsSettingsProto carrying this history and revision bit 1.
 */
public final class HistoryFieldSetter implements Function {
    public final SensorSetProto history;

    public HistoryFieldSetter(SensorSetProto history) {
        this.history = history;
    }

    @Override
    public final Object apply(Object argument) {
        // A non-BtsSettingsProto argument throws ClassCastException.
        BtsSettingsProto message = (BtsSettingsProto) argument;
        // A fresh builder merged from the message, so every other field carries over into the
        // result.
        MessageBuilder<BtsSettingsProto> builder = message.newBuilderForType();
        builder.mergeFrom(message);
        BtsSettingsProto current = builder.mutableInstance();
        // A null history throws here.
        this.history.getClass();
        current.history = this.history;
        // ORs in bit 1 so it marks history present while keeping any other bits already set.
        current.revision |= 1;
        return builder.build();
    }
}
