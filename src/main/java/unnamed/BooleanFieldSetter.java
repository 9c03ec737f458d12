package unnamed;

import com.google.common.base.Function;

/**
 * Copy-and-set for sensorPermissionGranted or dataSharingConsented, using the value fixed at
 * construction. Each instance always writes the same value.
 */
public final class BooleanFieldSetter implements Function {
    private final int mode;
    public final boolean enabled;

    public BooleanFieldSetter(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object argument) {
        switch (this.mode) {
            case 0 : { // 0
                FlagSettings settings = (FlagSettings) argument;
                MessageBuilder builder = (MessageBuilder) settings.newBuilderForType();
                builder.mergeFrom(settings);
                boolean value = this.enabled;
                FlagSettings current = (FlagSettings) builder.mutableInstance();
                // Mode 0 writes dataSharingConsented with presence bit 4. Every other mode writes
                // sensorPermissionGranted with bit 1.
                current.presenceBits = current.presenceBits | 4;
                current.dataSharingConsented = value;
                FlagSettings result = (FlagSettings) builder.build();
                return result;
            }
            default: { // 1
                FlagSettings settings = (FlagSettings) argument;
                MessageBuilder builder = (MessageBuilder) settings.newBuilderForType();
                builder.mergeFrom(settings);
                boolean value = this.enabled;
                FlagSettings current = (FlagSettings) builder.mutableInstance();
                current.presenceBits = current.presenceBits | 1;
                current.sensorPermissionGranted = value;
                FlagSettings result = (FlagSettings) builder.build();
                return result;
            }
        }
    }
}
