/*
 * Opens a fixed guidance page in a viewer when the preference row is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

/**
 * Opens the guidance link appended to the lower intro of the result guide page: a link inside a
 * preference title cannot be tapped by itself, so the whole row opens it.
 */
public final class LowerIntroClickListener implements Preference.OnPreferenceClickListener {
    public final ResultGuideSettingsFragment fragment;

    public LowerIntroClickListener(ResultGuideSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Started through the fragment, so the fragment must still be attached. ACTION_VIEW leaves
        // it to the system to pick the app that opens the link.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://docs.example/manuals/manual_bts_en_US.pdf#nameddest=Expectations")));
        // Returning true marks the click as handled, so the preference's own click handling does
        // not run.
        return true;
    }
}
