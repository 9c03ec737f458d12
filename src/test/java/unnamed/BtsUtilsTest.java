/*
 * Checks BtsUtils.buildExportIntent by decoding its Base64 extra back into a
 * ThermometerSessionProto and reading the fields, and checks the view intent that openPlayStore
 * starts. The second test makes sure the guide part is left out when the guide switch is off or
 * the last argument is 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.common.io.BaseEncoding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BtsUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Any component works here; the tests only check that it ends up on the intent.
     */
    private final ComponentName receiver = new ComponentName("com.example.receiver", "com.example.receiver.Receive");

    /**
     * The export travels as Base64 text under TemperatureExportResult; decoding and then parsing
     * reverse that, and throw if the extra is missing or malformed.
     */
    private static ThermometerSessionProto session(Intent intent) throws Exception {
        byte[] bytes = BaseEncoding.base64().decode(intent.getStringExtra("TemperatureExportResult"));
        return ThermometerSessionProto.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
    }

    @Test
    public void exportCarriesTheReadingAndTheGuideForTheAgeGroup() throws Exception {
        TrialViewModel viewModel = new TrialViewModel();
        // Guide switched on and age group 2 passed as the last argument, so the trial part with
        // its fever level is filled in.
        viewModel.guideToggle.setValue(true);
        Intent intent = BtsUtils.buildExportIntent(context, receiver, "SEND", viewModel, 39.2f, 1234L, 2);
        assertEquals(receiver, intent.getComponent());
        assertEquals("SEND", intent.getAction());
        ThermometerSessionProto session = session(intent);
        assertEquals(39.2f, (float) session.proximity.distance, 0f);
        assertEquals(6, session.proximity.count);
        assertEquals(1234L, session.timestamp.timestampMs);
        // The label ends with the age group, zero-padded to two digits.
        assertTrue(session.result.label.endsWith("-02"));
        assertEquals(Build.MODEL, session.reading.serial);
        assertEquals(2, session.trial.trialCount);
        // 39.2 °C is 102.6 °F: high fever (level 3) for ages 3 months to 3 years, stored 1-based
        assertEquals(4, session.trial.status);
        assertEquals("High fever", session.trial.note);
        assertTrue(session.trial.unit.contains("Ages 3 months to 3 years"));
    }

    @Test
    public void exportHasNoGuidePartWhenTheGuideIsOffOrNoAgeGroup() throws Exception {
        TrialViewModel viewModel = new TrialViewModel();
        Intent intent = BtsUtils.buildExportIntent(context, receiver, "", viewModel, 36.8f, 1L, 1);
        // An empty action argument leaves the intent with no action at all.
        assertEquals(null, intent.getAction());
        // The value 16 in version stays clear when the guide switch is off.
        assertEquals(0, session(intent).version & 16);
        viewModel.guideToggle.setValue(true);
        // With the guide on but age group 0, there is no trial part at all.
        assertFalse(session(BtsUtils.buildExportIntent(context, receiver, "", viewModel, 36.8f, 1L, 0)).trial != null);
    }

    @Test
    public void playStoreFallbackOpensTheHealthAppsPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Expected to start ACTION_VIEW with the store page as its data; Robolectric records the
        // intent without resolving it.
        BtsUtils.openPlayStore(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.healthapp", started.getDataString());
    }
}
