/*
 * Shows the measurement instructions screen. It renders the tip strings as a bulleted list and
 * wires the back and start buttons to ActionClickListener instances.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;

/**
 * A fragment that shows instructions for starting a measurement.
 */
public final class TrialInstructionsFragment extends HiltTrialInstructionsInjectFragment {

    public TrialViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this is the same TrialViewModel instance that
        // HowToMeasureDialogFragment obtains in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(TrialViewModel.class);
        return inflater.inflate(R.layout.fragment_trial_instructions, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tipsTextView = view.findViewById(R.id.tips_text_view);
        SpannableStringBuilder instructionsBuilder = new SpannableStringBuilder();
        String[] tips = getResources().getStringArray(R.array.trial_instruction_tips);
        for (String tip : tips) {
            // Each tip is appended with its own BulletSpan, using a 50-pixel gap, over exactly the
            // appended text. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from growing the span.
            // An empty array leaves the view blank.
            instructionsBuilder.append(tip, new BulletSpan(50), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tipsTextView.setText(instructionsBuilder);
        ((Button) view.findViewById(R.id.back_button)).setOnClickListener(new ActionClickListener(this, 8));
        ((Button) view.findViewById(R.id.start_button)).setOnClickListener(new ActionClickListener(this, 9));
    }
}
