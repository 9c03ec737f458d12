package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

/**
 * Implements the guidance fragment prior to starting trial, allowing the user to change the
 * accessibility settings
 */
public final class GuideStepFragment extends SummaryInjector {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Button continueButton = view.findViewById(R.id.guide_continue_button);
        // Action 2 replaces the trial container with the measuring screen.
        continueButton.setOnClickListener(new ClickDispatcher(this, 2));

    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_step, container, /* attachToRoot= */ false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings page is a child of this fragment, since its container is in this fragment's
        // view. It is added once; on recreation the child manager restores it.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.guide_fragment_container, new VoiceAssistSettingsFragment());
            fragmentTransaction.commit();
        }
    }
}
