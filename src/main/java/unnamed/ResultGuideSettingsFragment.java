/*
 * Runs the result guide settings page and holds the fever classification used elsewhere.
 * onCreatePreferences sets the main switch from stored "result_guide_toggle", default on, and
 * appends a guidance link to the intro title. getFeverLevel maps a Celsius reading and an age
 * group to a level from 0 to 3 using Fahrenheit thresholds, and getResultLabel turns that level
 * into a label string. TrialHistoryAdapter chains the two to build the fever line under each
 * history row.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.android.settingslib.widget.MainSwitchPreference;
import com.android.settingslib.widget.TopIntroPreference;

import java.util.Objects;

/** Implements Result guide settings page for feature toggling */
public final class ResultGuideSettingsFragment extends
    PreferenceFragmentCompat {
    private static final String RESULT_GUIDE_TOGGLE = "result_guide_toggle";

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.result_guide);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.result_guide_preferences);
        Application app = requireActivity().getApplication();
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(app);
        MainSwitchPreference resultGuideTogglePref = findPreference(RESULT_GUIDE_TOGGLE);
        resultGuideTogglePref.setChecked(sPref.getBoolean(RESULT_GUIDE_TOGGLE, true));
        TopIntroPreference lowerIntroPref = findPreference("lower_intro_pref");
        // requireNonNull throws if the intro preference has no title in the resource; the link
        // text goes after that title.
        SpannableStringBuilder summaryText = new SpannableStringBuilder(Objects.requireNonNull(lowerIntroPref.getTitle()));
        summaryText.append(
            BtsUtils.createLinkedText(
                getString(R.string.guidance_link),
                "https://docs.example/manuals/manual_bts_en_US.pdf#nameddest=Expectations"));
        lowerIntroPref.setTitle(summaryText);
        lowerIntroPref.setOnPreferenceClickListener(new LowerIntroClickListener(this));
        // A preference that is not selectable ignores clicks, so the click listener fires only
        // with this set.
        lowerIntroPref.setSelectable(true);
    }

    public static int getFeverLevel(float celsius, int ageGroup) {
        // The reading is converted to Fahrenheit and passed through roundToTenth before any
        // comparison, so the bands apply to that value and not to the raw Celsius value.
        float fahrenheit = BtsUtils.roundToTenth(BtsUtils.celsiusToFahrenheit(celsius));
        int feverLevel = 0;
        switch (ageGroup) {
            // Each band includes its lower bound: in group 2, exactly 96.8 gives 1 and exactly
            // 100.4 gives 2.
            case 2:
                if (fahrenheit < 96.8F) {
                    // Below the normal range: level 0.
                } else if (fahrenheit < 100.4F) {
                    feverLevel = 1;
                } else if (fahrenheit < 102.2F) {
                    feverLevel = 2;
                } else {
                    feverLevel = 3;
                }
                break;
            // Group 1 has no level 2: 101.0 gives 3 here but 2 in group 2.
            case 1:
                if (fahrenheit < 97.7F) {
                    // Below the normal range: level 0.
                } else if (fahrenheit < 100.4F) {
                    feverLevel = 1;
                } else {
                    feverLevel = 3;
                }
                break;
            // Like group 2, except that the moderate band reaches up to 103.1, so 102.5 gives 2
            // here but 3 in group 2.
            case 3:
                if (fahrenheit < 96.8F) {
                    // Below the normal range: level 0.
                } else if (fahrenheit < 100.4F) {
                    feverLevel = 1;
                } else if (fahrenheit < 103.1F) {
                    feverLevel = 2;
                } else {
                    feverLevel = 3;
                }
                break;
            // Any other age group returns level 0.
            default:
        }
        return feverLevel;
    }

    public static String getResultLabel(Context context, int feverLevel) {
        String feverLabel;
        switch (feverLevel) {
            case 0:
                feverLabel = context.getString(R.string.no_fever_label);
                break;
            case 1:
                feverLabel = context.getString(R.string.mild_fever_label);
                break;
            case 2:
                feverLabel = context.getString(R.string.moderate_fever_label);
                break;
            // Level 3 and any value outside 0 to 2 both get the high fever label.
            default:
                feverLabel = context.getString(R.string.high_fever_label);
                break;
        }
        return feverLabel;
    }
}
