/*
 * Builds the settings page that GuideStepFragment hosts as a child, with switches for voice assist
 * and the fever guide. Voice assist starts from the stored "voice_assist" value, default on, and
 * VoiceAssistChangeListener asks for confirmation before it goes off. The fever guide switch is
 * checked at every creation whatever was stored, and its changes go to PreferenceChangeHandler
 * code 3.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

/** Implements the settings page for the voice assist and fever guide toggles */
public final class VoiceAssistSettingsFragment extends
    PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.voice_assist_preferences);
        Application app = requireActivity().getApplication();
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(app);
        SwitchPreference voiceAssistPref = findPreference("voice_assist");
        // With no icon space reserved, the switch titles line up at the start edge.
        voiceAssistPref.setIconSpaceReserved(false);
        voiceAssistPref.setChecked(sPref.getBoolean("voice_assist", true));
        voiceAssistPref.setOnPreferenceChangeListener(new VoiceAssistChangeListener(this, sPref, voiceAssistPref));
        SwitchPreference feverTonePref = findPreference("fever_guide");
        feverTonePref.setIconSpaceReserved(false);
        feverTonePref.setChecked(true);
        feverTonePref.setOnPreferenceChangeListener(new PreferenceChangeHandler(sPref, 3));

    }
}
