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
        MessageBuilder<BtsSettingsProto> builder = message.newBuilderForType();
        builder.mergeFrom(message);
        SensorSetProto value = this.detector;
        BtsSettingsProto current = builder.mutableInstance();
        // A null detector throws here.
        value.getClass();
        current.detector = value;
        current.revision |= 1;
        return builder.build();
    }
}
