package unnamed;

import com.google.common.base.Function;

/**
 * Returns a BtsSettingsProto carrying this detector and revision bit 1.
 */
public final class DetectorFieldSetter implements Function {
    public final SensorSetProto detector;

    public DetectorFieldSetter(SensorSetProto detector) {
        this.detector = detector;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-BtsSettingsProto argument throws ClassCastException.
        BtsSettingsProto message = (BtsSettingsProto) obj;
        MessageBuilder builder = (MessageBuilder) message.newBuilderForType();
        builder.mergeFrom(message);
        SensorSetProto value = this.detector;
        BtsSettingsProto btsSettingsProto = (BtsSettingsProto) builder.mutableInstance();
        BtsSettingsProto btsSettingsProto2 = BtsSettingsProto.DEFAULT_INSTANCE;
        // A null detector throws here.
        value.getClass();
        btsSettingsProto.detector = value;
        btsSettingsProto.revision |= 1;
        return (BtsSettingsProto) builder.build();
    }
}
