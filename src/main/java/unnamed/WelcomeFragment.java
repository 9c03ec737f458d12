/*
 * Shows the welcome screen of the trial flow: it inflates the layout, logs event 3 when the view
 * is created and wires two buttons to ClickDispatcher. Continue, code 1, acts as a back press, and
 * how-to-measure, code 0, opens HowToMeasureDialogFragment. The title is set on each resume.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Implements Welcome screen where user gets a welcome message and context */
public final class WelcomeFragment extends ReminderInjector {
    public PlaybackTracker eventLogger;

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.title_welcome);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.welcome_step, container, /* attachToRoot= */ false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Button continueButton = view.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ClickDispatcher(this, 1));
        // eventLogger must be assigned before onViewCreated runs, or this call throws
        // NullPointerException.
        eventLogger.logEvent(3);
        Button howToMeasure = view.findViewById(R.id.how_to_measure);
        howToMeasure.setOnClickListener(new ClickDispatcher(this, 0));
    }
}
