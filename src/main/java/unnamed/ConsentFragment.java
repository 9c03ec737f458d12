package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * model must be assigned before onViewCreated runs; it is used without a null check.
 */
public final class ConsentFragment extends HiltModelInjectFragment {
    public ScreenStateModel model;

    @Override
    public final void onResume() {
        // super.onResume() runs before the title is set.
        super.onResume();
        requireActivity().setTitle(R.string.bts_consent_title);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Button button = view.findViewById(R.id.consent_button);
        this.model.setState(3);
        button.setOnClickListener(new ScreenClickListener(this, 17, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_consent, viewGroup, false);
    }
}
