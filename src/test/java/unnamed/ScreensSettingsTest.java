/*
 * Checks settings screens and preference widgets under Robolectric. Single preferences are bound
 * to a layout inflated by holder, and whole fragments are shown through host. Their state is then
 * read back from the view tree, the default SharedPreferences, the latest dialog or the next
 * started activity. allTexts and countById walk view trees recursively to assert on visible text
 * and on how many views carry an id. The main looper is idled after clicks that post work, so the
 * assertions see the settled state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

import com.android.settingslib.widget.MainSwitchPreference;
import com.google.android.apps.pixel.health.thermometer.ManageSensorDataActivity;
import com.google.android.apps.pixel.health.thermometer.bts.AgeRangePreference;
import com.google.android.apps.pixel.health.thermometer.bts.TemperatureUnitPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensSettingsTest {

    /**
     * Inflates against a FrameLayout parent so layout params resolve, but without attaching. The
     * returned view is therefore the layout's own root, ready to be wrapped for onBindViewHolder.
     */
    private static PreferenceViewHolder holder(Context context, int layout) {
        View view = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
        return PreferenceViewHolder.createInstanceForTests(view);
    }

    /** Shows the fragment in a plain activity with the app's theme. */
    private static AppCompatActivity host(Fragment fragment) {
        // The theme goes on the not-yet-created activity so that it is already in place when setup
        // runs onCreate and the fragment's views inflate.
        ActivityController<AppCompatActivity> controller =
            Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Thermometer);
        AppCompatActivity activity = controller.setup().get();
        // commitNow adds the fragment synchronously, so findPreference works as soon as host
        // returns.
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void choosingCelsiusIsStoredAndShownByTheGuide() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.Theme_Thermometer);
        TemperatureUnitPreference unit = new TemperatureUnitPreference(context, null);
        PreferenceViewHolder unitHolder = holder(context, R.layout.bts_preference_temperature_unit);
        unit.onBindViewHolder(unitHolder);
        // nothing stored: Fahrenheit is checked
        RadioGroup group = (RadioGroup) unitHolder.findViewById(R.id.temperature_unit_radio_group);
        assertEquals(R.id.radio_unit_fahrenheit, group.getCheckedRadioButtonId());

        // Checking the radio button alone writes the Celsius unit string under bts_result_unit in
        // the default shared preferences; no separate save step is needed.
        group.check(R.id.radio_unit_celsius);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals(context.getString(R.string.bts_result_unit_celsius),
            prefs.getString("bts_result_unit", null));

        // This preference is created after the unit was stored, so when bound it reads Celsius and
        // its range list shows converted values.
        AgeRangePreference guide = new AgeRangePreference(context, null);
        PreferenceViewHolder guideHolder = holder(context, R.layout.bts_preference);
        guide.onBindViewHolder(guideHolder);
        // the 100.4 °F fever row is shown as 38.0 °C
        assertTrue(allTexts(guideHolder.findViewById(R.id.temperature_range_list)).contains("38.0°C"));
    }

    /**
     * Collects every TextView's text under the view, depth-first, each followed by a newline. A
     * view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String allTexts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(allTexts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void feverLevelFollowsTheAgeGroupThresholds() {
        // 37.0 °C = 98.6 °F is in the normal range for every group
        assertEquals(1, ResultGuideSettingsFragment.getFeverLevel(37.0f, 1));
        assertEquals(1, ResultGuideSettingsFragment.getFeverLevel(37.0f, 3));
        // 38.0 °C = 100.4 °F: high for group 1, fever for groups 2 and 3
        assertEquals(3, ResultGuideSettingsFragment.getFeverLevel(38.0f, 1));
        assertEquals(2, ResultGuideSettingsFragment.getFeverLevel(38.0f, 2));
        // 39.0 °C = 102.2 °F: high for group 2, still fever for group 3
        assertEquals(3, ResultGuideSettingsFragment.getFeverLevel(39.0f, 2));
        assertEquals(2, ResultGuideSettingsFragment.getFeverLevel(39.0f, 3));
        // Level 0 comes back both for 35.5 in group 3 and for any reading with age group 0.
        assertEquals(0, ResultGuideSettingsFragment.getFeverLevel(35.5f, 3));
        assertEquals(0, ResultGuideSettingsFragment.getFeverLevel(39.0f, 0));
    }

    @Test
    public void turningVoiceAssistOffAsksFirst() {
        VoiceAssistSettingsFragment fragment = new VoiceAssistSettingsFragment();
        AppCompatActivity activity = host(fragment);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SwitchPreference voiceAssist = fragment.findPreference("voice_assist");
        // The switch starts checked with nothing stored. Each click below opens a confirm dialog
        // rather than settling the value at once.
        assertTrue(voiceAssist.isChecked());

        // "Keep on" checks the switch again
        voiceAssist.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's button handling finish before the switch and
        // preferences are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(voiceAssist.isChecked());
        // The default of false means this passes only if true was actually written.
        assertTrue(prefs.getBoolean("voice_assist", false));

        // "Turn off" leaves it off
        voiceAssist.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(voiceAssist.isChecked());
        // The default of true means this passes only if false was actually written.
        assertFalse(prefs.getBoolean("voice_assist", true));
    }

    @Test
    public void theResultGuideBarStoresTheToggle() {
        ResultGuideSettingsFragment fragment = new ResultGuideSettingsFragment();
        AppCompatActivity activity = host(fragment);
        ShadowLooper.idleMainLooper();
        MainSwitchPreference toggle = fragment.findPreference("result_guide_toggle");
        // The bar inside the MainSwitchPreference starts checked. Clicking the bar itself, not the
        // preference, must update both the preference and the stored key.
        assertTrue(toggle.switchBar.isChecked());

        toggle.switchBar.performClick();

        assertFalse(toggle.isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean("result_guide_toggle", true));
    }

    /**
     * Counts the view and all of its descendants whose id equals id. A hint view added again on
     * rebind would show up as a count above 1.
     */
    private static int countById(View view, int id) {
        int count = view.getId() == id ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += countById(group.getChildAt(i), id);
            }
        }
        return count;
    }

    @Test
    public void theResultGuideRowKeepsOneHintWhenToggled() {
        AboutSettingsFragment fragment = new AboutSettingsFragment();
        host(fragment);
        ShadowLooper.idleMainLooper();
        // Exactly one hint view is expected both before the click and after the row is bound
        // again.
        assertEquals(1, countById(fragment.getListView(), R.id.bts_preference_hint));

        // the toggle binds the same row again
        fragment.findPreference("result_guide").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, countById(fragment.getListView(), R.id.bts_preference_hint));
    }

    @Test
    public void theCameraSwitchOpensTheAppsSystemSettingsAndFollowsThePermission() {
        // Granting CAMERA before setup makes the switch start checked, since it reflects the
        // granted permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ActivityController<ManageSensorDataActivity> controller =
            Robolectric.buildActivity(ManageSensorDataActivity.class).setup();
        ManageSensorDataFragment fragment = (ManageSensorDataFragment) controller.get()
            .getSupportFragmentManager().findFragmentById(R.id.settings_container);
        SwitchPreference camera = fragment.findPreference("camera_sensor_data");
        assertTrue(camera.isChecked());

        // The click does not toggle the switch. It starts the app-details settings screen for this
        // package, with FLAG_ACTIVITY_NEW_TASK set.
        camera.performClick();
        assertTrue("still granted, so still on", camera.isChecked());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + controller.get().getPackageName(), started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // the user revokes it there; back on the screen the switch shows it off
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        // Pausing and then resuming makes the screen read the permission again, so the switch
        // turns off after the denial.
        controller.pause().resume();
        assertFalse(camera.isChecked());
    }
}
