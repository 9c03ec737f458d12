package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.apps.pixel.health.thermometer.bts.TemperatureGuidePreference;

/** Implements about page */
public final class AboutSettingsFragment extends
    SettingsBaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.about_menu);
        // Read on every resume, so returning from the result guide page shows the current value.
        // Key and default match ResultGuideSettingsFragment.
        TemperatureGuidePreference resultGuidePref =
            (TemperatureGuidePreference) findPreference("result_guide");
        resultGuidePref.setChecked(
            SettingsUtils.preferences(requireContext())
                .getBoolean("result_guide_toggle", /* defValue= */ true));
    }

    @Override
    public void onCreatePreferences() {
        addPreferencesFromResource(R.xml.about_preferences);
        Application app = requireActivity().getApplication();
        SharedPreferences sPref = SettingsUtils.preferences(app);

        Preference versionPref = findPreference("bts_version");
        versionPref.n(BtsUtils.getAppVersion(requireContext()));
        SwitchPreference voiceAssistPref = (SwitchPreference) findPreference("voice_assist");
        // Same key and default as the voice assist settings page.
        voiceAssistPref.setChecked(sPref.getBoolean("voice_assist", true));
        voiceAssistPref.n = new PreferenceChangeHandler(sPref, 4);
    }
}
