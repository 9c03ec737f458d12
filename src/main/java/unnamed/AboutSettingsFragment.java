/*
 * Builds the about page from a preference resource and fills it from default shared preferences:
 * the version summary comes from BtsUtils.getAppVersion, and the voice assist switch starts from
 * the stored "voice_assist" value, default on, with changes handled by PreferenceChangeHandler
 * code 4. On every resume the result guide entry re-reads "result_guide_toggle", default on, so it
 * matches the stored value whenever the page comes back into view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.google.android.apps.pixel.health.thermometer.bts.TemperatureGuidePreference;

/** Implements about page */
public final class AboutSettingsFragment extends
    PreferenceFragmentCompat {

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.about_menu);
        TemperatureGuidePreference resultGuidePref = findPreference("result_guide");
        resultGuidePref.setChecked(
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("result_guide_toggle", /* defValue= */ true));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The resource must be inflated before the findPreference lookups below; until then they
        // return null and the setters would throw.
        addPreferencesFromResource(R.xml.about_preferences);
        SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplication());

        Preference versionPref = findPreference("bts_version");
        versionPref.setSummary(BtsUtils.getAppVersion(requireContext()));
        SwitchPreference voiceAssistPref = findPreference("voice_assist");
        voiceAssistPref.setChecked(prefs.getBoolean("voice_assist", true));
        voiceAssistPref.setOnPreferenceChangeListener(new PreferenceChangeHandler(prefs, 4));
    }
}
