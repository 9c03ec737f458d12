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
            case 0: {
                FlagSettings settings = (FlagSettings) argument;
                MessageBuilder<FlagSettings> builder = settings.newBuilderForType();
                builder.mergeFrom(settings);
                FlagSettings current = builder.mutableInstance();
                // Mode 0 writes dataSharingConsented with presence bit 4. Every other mode writes
                // sensorPermissionGranted with bit 1.
                current.presenceBits |= 4;
                current.dataSharingConsented = this.enabled;
                return builder.build();
            }
            default: { // 1
                FlagSettings settings = (FlagSettings) argument;
                MessageBuilder<FlagSettings> builder = settings.newBuilderForType();
                builder.mergeFrom(settings);
                FlagSettings current = builder.mutableInstance();
                current.presenceBits |= 1;
                current.sensorPermissionGranted = this.enabled;
                return builder.build();
            }
        }
    }
}
