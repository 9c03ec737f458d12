package unnamed;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

/**
 * Preference change listener attached to the voice assist preference. Switching it off shows a
 * confirmation dialog; switching it on stores the setting right away.
 */
public final class VoiceAssistChangeListener implements Preference.OnPreferenceChangeListener {
    public final VoiceAssistSettingsFragment fragment;
    public final SharedPreferences preferences;
    public final SwitchPreference voiceAssistPref;

    public VoiceAssistChangeListener(
        VoiceAssistSettingsFragment fragment,
        SharedPreferences preferences,
        SwitchPreference voiceAssistPref) {
        this.fragment = fragment;
        this.preferences = preferences;
        this.voiceAssistPref = voiceAssistPref;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Show the dialog when switching from on to off
        if (Boolean.FALSE.equals(newValue)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(R.string.voice_assist_toggle_off_title);
            // Keeping the guide on checks the switch again; confirming stores it off.
            builder.setPositiveButton(R.string.keep_guide_on, new DialogClickListener(voiceAssistPref, 4));
            builder.setNegativeButton(R.string.confirm_toggle_off_guide, new DialogClickListener(preferences, 3));
            builder.show();
        } else {
            // apply writes in the background. The key matches the one read by both settings pages.
            preferences.edit().putBoolean("voice_assist", true).apply();
        }
        // The new value is always accepted; the dialog can only turn the switch back on.
        return true;
    }
}
