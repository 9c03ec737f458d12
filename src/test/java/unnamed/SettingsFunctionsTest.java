/*
 * Tests the repository and field-function layer over two ProtoStore files, one holding
 * FlagSettings and one holding BtsSettingsProto, both created per test instance. Setters are
 * applied with update on a direct executor, and each future is joined with get, so every read sees
 * the previous write. The flag helper maps a SettingsFieldFunction getter over a read of the flags
 * store. presenceBits is compared at the end of a test to show which flags were written.
 */
package unnamed;

import static com.google.common.util.concurrent.MoreExecutors.directExecutor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.common.util.concurrent.Futures;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFunctionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ProtoStore<FlagSettings> flags = new ProtoStore<>(context, "flags.pb", FlagSettings.DEFAULT_INSTANCE);
    private final ProtoStore<BtsSettingsProto> settings = new ProtoStore<>(context, "bts.pb", BtsSettingsProto.DEFAULT_INSTANCE);

    /**
     * The result is cast to Boolean, so the getter passed in must yield a Boolean when applied to
     * a FlagSettings.
     */
    private boolean flag(SettingsFieldFunction getter) throws Exception {
        return (Boolean) Futures.transform(flags.read(), getter, directExecutor()).get();
    }

    @Test
    public void theTwoConsentsAreKeptApart() throws Exception {
        SensorConsentRepository consents = new SensorConsentRepository(flags);
        consents.setSensorPermissionGranted(true).get();
        assertTrue(consents.isSensorPermissionGranted().get());
        assertFalse(consents.isDataSharingConsentGranted().get());
        consents.setDataSharingConsentGranted(true).get();
        consents.setSensorPermissionGranted(false).get();
        assertFalse(consents.isSensorPermissionGranted().get());
        // loadHistory is true while data sharing is granted, even though the sensor permission was
        // just set back to false.
        assertTrue(new SettingsSource(flags).loadHistory().get());
        // a false answer is still an answer: both presence bits are set
        assertEquals(1 | 4, flags.read().get().presenceBits);
    }

    @Test
    public void eachPromptAnswerIsRememberedUnderItsOwnFlag() throws Exception {
        TrialRepository trials = new TrialRepository(flags);
        assertFalse(trials.isTrialInfoAnswered().get());
        // Applying SettingsFieldFunction(4) marks the trial info prompt as answered, and the same
        // write also makes isDataUsageAvailable true.
        flags.update(new SettingsFieldFunction(4), directExecutor()).get();
        assertTrue(trials.isTrialInfoAnswered().get());
        assertTrue(new SensorConsentRepository(flags).isDataUsageAvailable().get());
        assertFalse(trials.isCameraPromptAnswered().get());
        // SettingsFieldFunction(7) answers the camera prompt separately from trial info.
        flags.update(new SettingsFieldFunction(7), directExecutor()).get();
        assertTrue(trials.isCameraPromptAnswered().get());
        trials.setAllowed(true).get();
        assertTrue(new SensorConsentRepository(flags).isDataSharingConsentGranted().get());
        assertFalse(flag(SettingsFieldFunction.getHowToVideoWatched));
        // ValueHolder's value updates the same flags store, so the write is visible through flags.
        new ValueHolder(flags).value.update(SettingsFieldFunction.setHowToVideoWatched, directExecutor()).get();
        assertTrue(flag(SettingsFieldFunction.getHowToVideoWatched));
        assertFalse(flag(SettingsFieldFunction.getInstructionsCompleted));
        flags.update(SettingsFieldFunction.setInstructionsCompleted, directExecutor()).get();
        assertTrue(flag(SettingsFieldFunction.getInstructionsCompleted));
        // None of the writes above touched the sensor consent, so it still reads false.
        assertFalse(trials.isSensorPermissionGranted().get());
        // Five bits, from 2 through 32, are expected. Bit 1, which was set in the consent test, is
        // absent here, where the sensor consent is never written.
        assertEquals(2 | 4 | 8 | 16 | 32, flags.read().get().presenceBits);
    }

    @Test
    public void theAttemptCounterCountsAndResets() throws Exception {
        StoreField attempts = new StoreField(settings);
        // Each round reads the current count and writes count + 1, so two rounds take it from 0 to
        // 2.
        settings.update(new IntFieldSetter(attempts.read().get() + 1), directExecutor()).get();
        settings.update(new IntFieldSetter(attempts.read().get() + 1), directExecutor()).get();
        assertEquals(2, (int) attempts.read().get());
        // After reset the counter reads 0 and revision is expected to be 256.
        new ResultSource(settings).reset().get();
        assertEquals(0, (int) attempts.read().get());
        assertEquals(256, settings.read().get().revision);
        assertFalse((Boolean) SettingsFieldFunction.temperatureValue.apply(settings.read().get()));
        // temperatureValue is false after reset and true once SettingsFieldFunction(10) is
        // applied. It works both when called directly and when mapped over a read future.
        settings.update(new SettingsFieldFunction(10), directExecutor()).get();
        assertTrue((Boolean) Futures.transform(settings.read(), SettingsFieldFunction.temperatureValue, directExecutor()).get());
    }
}
