package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.SwitchPreference;

/** Implements the settings page for the voice assist and fever guide toggles */
public final class VoiceAssistSettingsFragment extends
    SettingsBaseFragment {
    @Override
    public void onCreatePreferences() {
        addPreferencesFromResource(R.xml.voice_assist_preferences);
        Application app = requireActivity().getApplication();
        SharedPreferences sPref = SettingsUtils.preferences(app);
        SwitchPreference voiceAssistPref = (SwitchPreference) findPreference("voice_assist");
        voiceAssistPref.E(false);
        // Voice assist counts as on when it was never stored.
        voiceAssistPref.setChecked(sPref.getBoolean("voice_assist", true));
        voiceAssistPref.n = new VoiceAssistChangeListener(this, sPref, voiceAssistPref);
        SwitchPreference feverTonePref =
            (SwitchPreference) findPreference("fever_guide");
        feverTonePref.E(false);
        // The fever guide switch always starts checked and is not read from preferences.
        feverTonePref.setChecked(true);
        feverTonePref.n = new PreferenceChangeHandler(sPref, 3);

    }
}
