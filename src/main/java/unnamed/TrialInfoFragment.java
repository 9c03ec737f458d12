/*
 * Builds the guide screen: bulleted exercise information, a description ending in a linked
 * sentence, a switch handled by CheckedChangeDispatcher, and two click targets routed to
 * ScreenClickListener codes 15 and 16. The view model is fetched from the activity scope when the
 * view is inflated.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.method.LinkMovementMethodCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Guide screen. Its viewModel is assigned in onCreateView(), so onViewCreated must not run before it.
 */
public final class TrialInfoFragment extends HiltNoInjectFragment {
    public TrialViewModel viewModel;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SpannableStringBuilder exerciseText = new SpannableStringBuilder();
        String[] exerciseInformation = getResources().getStringArray(R.array.bts_exercise_information);
        // Converts a 12 dp gap to pixels: at density 2.0 the gap is 24 px, and the cast below
        // drops any fraction.
        float bulletGap = getResources().getDisplayMetrics().density * 12.0f;
        for (String item : exerciseInformation) {
            // Exclusive-exclusive keeps each bullet to its own item's text.
            exerciseText.append(item, new BulletSpan((int) bulletGap), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) view.requireViewById(R.id.exercise_information_text)).setText(exerciseText);
        // The same title fills both placeholders of the description and the one in the more-info
        // sentence.
        final String guideTitle = getString(R.string.itme_temp_guide);
        String moreInfo = getString(R.string.bts_trial_guide_more_info, guideTitle);
        final SpannableString spannableString = new SpannableString(moreInfo);
        // Exclusive-inclusive lets text appended at the end join the link.
        spannableString.setSpan(new URLSpan("https://support.example/articles/en_US/Help_article/2458.htm"), 0, moreInfo.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder description = new SpannableStringBuilder();
        description.append(getString(R.string.seat_description, guideTitle, guideTitle));
        // Separates the description from the linked sentence; the space stays outside the link
        // because the span covers only that sentence.
        description.append(" ");
        description.append(spannableString);
        TextView textView = view.findViewById(R.id.bts_guide_description_text);
        textView.setText(description);
        // Needed for taps on the URLSpan to open the link.
        textView.setMovementMethod(LinkMovementMethodCompat.getInstance());
        ((MaterialSwitch) view.findViewById(R.id.measuring_instructions_switch)).setOnCheckedChangeListener(new CheckedChangeDispatcher(view, 3));
        view.findViewById(R.id.maximum_range_guide_image).setOnClickListener(new ScreenClickListener(this, 15, null));
        view.findViewById(R.id.bts_continue_button).setOnClickListener(new ScreenClickListener(this, 16, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Scoped to the hosting activity, so every fragment of that activity requesting
        // TrialViewModel this way gets the same instance, which outlives this fragment's view.
        this.viewModel = new ViewModelProvider(requireActivity()).get(TrialViewModel.class);
        return layoutInflater.inflate(R.layout.fragment_tutorial_guide, viewGroup, false);
    }
}
