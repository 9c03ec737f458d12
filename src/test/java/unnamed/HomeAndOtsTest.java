/*
 * Drives the home and object-temperature activities under Robolectric. Helpers add a shadow
 * sensor, feed it 16 events at a time and open home past its consent screen, while settle sleeps
 * and idles the main looper in turns so work the stores finish on other threads reaches the UI.
 * The home tests cover the sensor self-check, the retry card and the Manage sensor data switch.
 * The OTS tests cover the material correction, unit switching, the material picker, the help
 * pages, the idle timeout and onboarding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.pixel.health.thermometer.ManageSensorDataActivity;
import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel;
import com.google.android.apps.pixel.health.thermometer.ots.OnboardingActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The home screen's gating and self-check, and the object-temperature (OTS) flow. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndOtsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs what the stores' threads hand back to the main thread. */
    static void settle() throws InterruptedException {
        // Thirty rounds of 10 ms give background work about 300 ms of real time; a read slower
        // than that posts after the loop, and the next assertion would see the old UI.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Sensor addSensor() {
        Sensor sensor = ShadowSensor.newInstance(131089);
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(sensor);
        return sensor;
    }

    /**
     * Sixteen events with timestamps 0 to 15, the sensor's own temperature in slot 0 and 30 in
     * slot 1, then one idle so the posted results reach the views.
     */
    private void feed16(Sensor sensor, float sensorOwnCelsius) {
        for (int i = 0; i < 16; i++) {
            shadowOf(context.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(i)
                    .setValues(new float[] {sensorOwnCelsius, 30f, 0f, 0f, 0f, 0f}).build());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the home screen and gives the sensor-data consent on its consent screen. */
    private ThermometerHomeActivity openHome() throws InterruptedException {
        // setup runs the activity up to resumed; settle then lets the consent lookup finish so the
        // consent screen is in the container.
        ThermometerHomeActivity activity = Robolectric.buildActivity(ThermometerHomeActivity.class).setup().get();
        settle();
        Fragment consent = activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        assertTrue(consent instanceof SensorPermissionScreen);
        consent.requireView().findViewById(R.id.permission_allow_button).performClick();
        settle();
        return activity;
    }

    private static View home(ThermometerHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).requireView();
    }

    @Test
    public void homeChecksTheSensorAndItsCardOpensObjectTemperature() throws Exception {
        Sensor sensor = addSensor();
        // Allow on the consent screen is the consent that home reads: its cards and error show.
        ThermometerHomeActivity activity = openHome();
        // A sensor temperature of 50 °C is out of range, so the self-check shows the too-hot error
        // while the status card stays visible.
        feed16(sensor, 50f);
        View root = home(activity);
        assertEquals("Sensor is too hot", ((TextView) root.findViewById(R.id.error_title)).getText().toString());
        assertTrue(root.findViewById(R.id.error_icon_container).isShown());
        assertEquals(View.VISIBLE, root.findViewById(R.id.status_card).getVisibility());

        // The bottom card starts the object-temperature activity; the started intent is inspected,
        // not launched.
        root.findViewById(R.id.bottom_card).performClick();
        settle();
        assertEquals(OTSMainActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Turning the temperature switch off in Manage sensor data: the next home hides the cards.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_manage_sensor_data));
        // The activity is built by hand from the intent the menu item recorded, because
        // Robolectric does not launch it.
        ManageSensorDataActivity manage = Robolectric.buildActivity(ManageSensorDataActivity.class,
            shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        ManageSensorDataFragment settings = (ManageSensorDataFragment) manage.getSupportFragmentManager()
            .findFragmentById(R.id.settings_container);
        settings.findPreference("temperature_sensor_data").performClick();
        settle();
        // showHomeFragment builds home again, so it reads the switch as it is now stored.
        activity.showHomeFragment();
        settle();
        assertEquals(View.GONE, home(activity).findViewById(R.id.top_card).getVisibility());
        assertEquals(View.GONE, home(activity).findViewById(R.id.status_card).getVisibility());
    }

    @Test
    public void silentSensorShowsRetryAndRetryChecksAgain() throws Exception {
        Sensor sensor = addSensor();
        ThermometerHomeActivity activity = openHome();
        // No events are fed, so once SENSOR_TIMEOUT has passed, with one second of margin, the
        // check gives up and shows the retry card.
        shadowOf(Looper.getMainLooper()).idleFor(SensorCheckDurations.SENSOR_TIMEOUT.plusSeconds(1));
        View root = home(activity);
        assertEquals(View.VISIBLE, root.findViewById(R.id.retry_card).getVisibility());

        root.findViewById(R.id.retry_card_button).performClick();
        // 25 °C is in range, so the repeated check passes and the error and retry views give way
        // to the normal cards.
        feed16(sensor, 25f);
        assertEquals(View.GONE, root.findViewById(R.id.retry_card).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.error_icon_container).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bottom_card).getVisibility());
    }

    @Test
    public void validatorJudgesTheSensorsOwnTemperature() {
        // Each sample is the sensor's own value then a second value, and only the first decides
        // the outcome: 25 gives 0, 45 gives 1 and 5 gives 2, while 90 in the second slot still
        // gives 0.
        assertEquals(0, SensorReadingValidator.validate(Collections.nCopies(16, Arrays.asList(25f, 90f))));
        assertEquals(1, SensorReadingValidator.validate(Collections.nCopies(16, Arrays.asList(45f, 30f))));
        assertEquals(2, SensorReadingValidator.validate(Collections.nCopies(16, Arrays.asList(5f, 30f))));
    }

    private OTSMainActivity openOts() {
        // FirstOpen set to false in the Preferences file, written synchronously before launch, so
        // the main OTS screen opens instead of onboarding.
        context.getSharedPreferences("Preferences", 0).edit().putBoolean("FirstOpen", false).commit();
        return Robolectric.buildActivity(OTSMainActivity.class).setup().get();
    }

    @Test
    public void resultCorrectsForTheMaterialAndFollowsTheUnit() {
        OTSMainActivity activity = openOts();
        OTSMainViewModel viewModel = new ViewModelProvider(activity).get(OTSMainViewModel.class);
        // Reading, material and state are set directly on the activity's view model instead of
        // coming from the sensor.
        viewModel.reading.setValue(new TemperatureReading(100f, 25f));
        viewModel.material.setValue(CookwareMaterial.SHINY_METAL);
        viewModel.setMeasureState(MeasureState.RESULT);
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.temperatureUnit.setValue(TemperatureUnit.CELSIUS);

        // (373.15^4 / 0.4 - 1.5 * 298.15^4)^(1/4) - 273.15 = 164.3
        assertEquals("164.3 °C", ((TextView) activity.findViewById(R.id.ots_temperature_value)).getText().toString());
        assertEquals("Very hot", ((TextView) activity.findViewById(R.id.ots_temperature_level)).getText().toString());
        // Switching the unit reformats the same result: 164.3 × 9/5 + 32 = 327.7 °F.
        viewModel.temperatureUnit.setValue(TemperatureUnit.FAHRENHEIT);
        assertEquals("327.7 °F", ((TextView) activity.findViewById(R.id.ots_temperature_value)).getText().toString());

        // Measure again brings the main fragment back into the tutorial container.
        activity.findViewById(R.id.ots_measure_again_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ots_tutorial_video_browse_fragment)
            instanceof OtsMainFragment);
    }

    @Test
    public void materialPickerSetsTheMaterialAndHelpSheetShowsTheStages() {
        OTSMainActivity activity = openOts();
        // Tapping the material label opens the picker under its fragment tag.
        activity.findViewById(R.id.ots_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CookwareFragment picker = (CookwareFragment) activity.getSupportFragmentManager()
            .findFragmentByTag("MaterialSelectionFragment");
        picker.requireView().findViewById(R.id.card_wood).performClick();
        OTSMainViewModel viewModel = new ViewModelProvider(activity).get(OTSMainViewModel.class);
        // The choice reaches the view model at once; the label text only follows after the looper
        // idles.
        assertEquals(CookwareMaterial.WOOD, viewModel.material.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wood", ((TextView) activity.findViewById(R.id.ots_info)).getText().toString());
        picker.requireView().findViewById(R.id.done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Done the picker is either being removed or already gone, depending on how far its
        // transaction ran.
        assertTrue(picker.isRemoving() || !picker.isAdded());

        activity.findViewById(R.id.ots_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment education = activity.getSupportFragmentManager().findFragmentByTag("EducationSheetFragment")
            .getChildFragmentManager().findFragmentByTag("EducationFragment");
        androidx.viewpager2.widget.ViewPager2 pager = education.requireView().findViewById(R.id.pager);
        // The help sheet holds one page per Stage, and its Next button is hidden.
        assertEquals(Stage.values().length, pager.getAdapter().getItemCount());
        assertEquals(View.GONE, education.requireView().findViewById(R.id.next_button).getVisibility());
    }

    @Test
    public void unitToggleIsStoredAndAnnounced() {
        OTSMainActivity activity = openOts();
        // Robolectric's locale is en-US, whose default unit is Fahrenheit: the toggle flips it.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_temperature_unit));
        // The unit is stored by its enum name under TempPreference.
        assertEquals("CELSIUS", context.getSharedPreferences("Preferences", 0).getString("TempPreference", null));
        TextView banner = activity.findViewById(R.id.ots_message_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Showing temperatures in °C", banner.getText().toString());
        // The banner hides itself within 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void idleMeasuringAsksForHelpThenCloses() {
        OTSMainActivity activity = openOts();
        // After 121 s without a measurement a help dialog is showing; after 16 s more without an
        // answer the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onboardingContinuesIntoThePagesAndFinishesWithOk() {
        Activity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.findViewById(R.id.ots_continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Continue hides the intro title and shows the first page.
        assertEquals(View.GONE, activity.findViewById(R.id.trial_activity_title).getVisibility());
        // Back on the first page returns to the intro.
        activity.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.trial_activity_title).getVisibility());

        activity.findViewById(R.id.ots_continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One click per Stage: Next until the last page shows Finish, which ends the activity with
        // RESULT_OK.
        for (int page = 0; page < Stage.values().length; page++) {
            View finish = activity.findViewById(R.id.finish_button);
            (finish.getVisibility() == View.VISIBLE ? finish : activity.findViewById(R.id.next_button)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void onboardingDeclinedCancels() {
        Activity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Declining on the intro finishes the activity with RESULT_CANCELED at once, with no idle
        // needed.
        activity.findViewById(R.id.ots_back_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
