/*
 * Maps a settings message to either one field value or an updated copy, with the field picked by
 * the integer mode fixed at construction. The named constants are ready-made instances for store
 * reads and for store.update calls. Read modes return the field boxed. Write modes copy the
 * message through its builder, set one presence bit together with the field, and return the built
 * message. Which field a mode touches follows the switch below, not the constant's name. Modes 4,
 * 7 and 10 have no constant, so they need a new SettingsFieldFunction(n).
 */
package unnamed;

import com.google.common.base.Function;

public final class SettingsFieldFunction implements Function {
    /**
     * By the switch, mode 14 reads the enabled field of a BtsSettingsProto.
     */
    public static final SettingsFieldFunction temperatureValue = new SettingsFieldFunction(14);
    public static final SettingsFieldFunction resetAttemptCount = new SettingsFieldFunction(13);
    public static final SettingsFieldFunction getHistory = new SettingsFieldFunction(12);
    public static final SettingsFieldFunction getAttemptCount = new SettingsFieldFunction(11);
    public static final SettingsFieldFunction setHowToVideoWatched = new SettingsFieldFunction(9);
    public static final SettingsFieldFunction getDataSharingConsented = new SettingsFieldFunction(8);
    public static final SettingsFieldFunction getCameraPromptAnswered = new SettingsFieldFunction(6);
    public static final SettingsFieldFunction getTrialInfoAnswered = new SettingsFieldFunction(5);
    public static final SettingsFieldFunction getHowToVideoWatched = new SettingsFieldFunction(3);
    public static final SettingsFieldFunction getSensorPermissionGranted = new SettingsFieldFunction(2);
    public static final SettingsFieldFunction setInstructionsCompleted = new SettingsFieldFunction(1);
    public static final SettingsFieldFunction getInstructionsCompleted = new SettingsFieldFunction(0);
    private final int mode;

    /**
     * The mode is not range-checked here; the switch's default decides what an unlisted value
     * does.
     */
    public SettingsFieldFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object argument) {
        // Modes 0 to 9 expect a FlagSettings and modes 10 to 14 expect a BtsSettingsProto. Passing
        // the other type throws ClassCastException. Any mode not listed, including negative ones,
        // falls to the default and reads enabled.
        switch (this.mode) {
            // Mode 0 reads instructionsCompleted, 2 sensorPermissionGranted, 3 howToVideoWatched,
            // 5 trialInfoAnswered, 6 cameraPromptAnswered and 8 dataSharingConsented.
            case 0: {
                FlagSettings settings = (FlagSettings) argument;
                // The boolean field is autoboxed, so callers receive a Boolean, not a primitive.
                return settings.instructionsCompleted;
            }
            case 1: {
                FlagSettings settings = (FlagSettings) argument;
                // newBuilderForType gives an empty builder, and mergeFrom then copies every field
                // of settings into it, so the fields not written below keep their values.
                MessageBuilder<FlagSettings> builder = settings.newBuilderForType();
                builder.mergeFrom(settings);
                // mutableInstance() copies the message before any field of it is written.
                FlagSettings current = builder.mutableInstance();
                // Each flag has its own presence bit, in field order 1, 2, 4, 8, 16 and 32.
                // Setting a field without its bit breaks that pairing.
                current.presenceBits |= 32;
                current.instructionsCompleted = true;
                return builder.build();
            }
            case 2: {
                FlagSettings settings = (FlagSettings) argument;
                return settings.sensorPermissionGranted;
            }
            case 3: {
                FlagSettings settings = (FlagSettings) argument;
                return settings.howToVideoWatched;
            }
            case 4: {
                FlagSettings settings = (FlagSettings) argument;
                MessageBuilder<FlagSettings> builder = settings.newBuilderForType();
                builder.mergeFrom(settings);
                FlagSettings current = builder.mutableInstance();
                // The bit-to-field map is 1 sensorPermissionGranted, 2 trialInfoAnswered, 4
                // dataSharingConsented, 8 cameraPromptAnswered, 16 howToVideoWatched and 32
                // instructionsCompleted; BooleanFieldSetter uses bits 1 and 4.
                current.presenceBits |= 2;
                current.trialInfoAnswered = true;
                return builder.build();
            }
            case 5: {
                FlagSettings settings = (FlagSettings) argument;
                return settings.trialInfoAnswered;
            }
            case 6: {
                FlagSettings settings = (FlagSettings) argument;
                return settings.cameraPromptAnswered;
            }
            case 7: {
                FlagSettings settings = (FlagSettings) argument;
                MessageBuilder<FlagSettings> builder = settings.newBuilderForType();
                builder.mergeFrom(settings);
                FlagSettings current = builder.mutableInstance();
                // Bit 8 pairs with cameraPromptAnswered.
                current.presenceBits |= 8;
                current.cameraPromptAnswered = true;
                return builder.build();
            }
            case 8: {
                FlagSettings settings = (FlagSettings) argument;
                return settings.dataSharingConsented;
            }
            case 9: {
                FlagSettings settings = (FlagSettings) argument;
                MessageBuilder<FlagSettings> builder = settings.newBuilderForType();
                builder.mergeFrom(settings);
                FlagSettings current = builder.mutableInstance();
                // Bit 16 pairs with howToVideoWatched; setHowToVideoWatched is this mode.
                current.presenceBits |= 16;
                current.howToVideoWatched = true;
                return builder.build();
            }
            case 10: {
                // The BtsSettingsProto modes keep their presence bits in the field named revision,
                // not in presenceBits.
                BtsSettingsProto config = (BtsSettingsProto) argument;
                MessageBuilder<BtsSettingsProto> builder = config.newBuilderForType();
                builder.mergeFrom(config);
                BtsSettingsProto current = builder.mutableInstance();
                // Bit 128 pairs with enabled and bit 256 pairs with attemptCount.
                current.revision |= 128;
                current.enabled = true;
                return builder.build();
            }
            case 11: {
                BtsSettingsProto config = (BtsSettingsProto) argument;
                // The int is returned boxed as an Integer.
                return config.attemptCount;
            }
            case 12: {
                BtsSettingsProto config = (BtsSettingsProto) argument;
                SensorSetProto history = config.history;
                // A missing history yields the shared default instance, so this mode never
                // returns null.
                if (history == null) {
                    history = SensorSetProto.DEFAULT_INSTANCE;
                }
                return history;
            }
            case 13: {
                BtsSettingsProto config = (BtsSettingsProto) argument;
                MessageBuilder<BtsSettingsProto> builder = config.newBuilderForType();
                builder.mergeFrom(config);
                BtsSettingsProto current = builder.mutableInstance();
                current.revision |= 256;
                // Reset still marks attemptCount as present through bit 256; it only stores 0 as its
                // value.
                current.attemptCount = 0;
                return builder.build();
            }
            default: { // 14
                BtsSettingsProto config = (BtsSettingsProto) argument;
                // Mode 14 and every unlisted mode end here, so a FlagSettings passed with an
                // out-of-range mode throws ClassCastException.
                return config.enabled;
            }
        }
    }
}
