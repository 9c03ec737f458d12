package unnamed;

import android.content.SharedPreferences;

import androidx.preference.SwitchPreference;

/**
 * Preference change listener attached to the voice assist preference. Switching it off shows a
 * confirmation dialog; switching it on stores the setting right away.
 */
public final class VoiceAssistChangeListener implements PreferenceChangeCallback {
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
    public void onPreferenceChange(Object newValue) {
        // Show the dialog when switching from on to off
        if (Boolean.FALSE.equals(newValue)) {
            AlertBuilder builder = new AlertBuilder(fragment.requireContext());
            builder.setTitle(R.string.voice_assist_toggle_off_title);
            builder.setPositiveButton(R.string.keep_guide_on, new DialogActionListener(preferences, 3));
            DialogActionListener cancelClickListener = new DialogActionListener(voiceAssistPref, 4);
            DialogParams params = builder.params;
            params.negativeButtonText = params.context.getText(R.string.confirm_toggle_off_guide);
            params.negativeButtonListener = cancelClickListener;
            builder.show();
        } else {
            // apply writes in the background. The key matches the one read by both settings pages.
            preferences.edit().putBoolean("voice_assist", true).apply();
        }
    }
}
