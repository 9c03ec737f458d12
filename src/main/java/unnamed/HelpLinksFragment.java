package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Help screen made of tappable rows. All click handling lives in ActionClickListener under ids
 * 0–5.
 */
public final class HelpLinksFragment extends HiltHelpFragmentBase {

    @Override
    public final void onResume() {
        super.onResume();
        requireActivity().setTitle(2131951659);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each row must use an id from 0–5, because only those branches cast the host to
        // HelpLinksFragment.
        View expectationsRow = view.findViewById(2131362449);
        expectationsRow.setOnClickListener(new ActionClickListener(this, 1));
        View measureRow = view.findViewById(2131362130);
        measureRow.setOnClickListener(new ActionClickListener(this, 0));
        View faq = view.findViewById(2131362106);
        faq.setOnClickListener(new ActionClickListener(this, 2));
        View instructionsRow = view.findViewById(2131362132);
        instructionsRow.setOnClickListener(new ActionClickListener(this, 3));
        View generalWarningsRow = view.findViewById(2131362125);
        generalWarningsRow.setOnClickListener(new ActionClickListener(this, 4));
        View privacyRow = view.findViewById(2131362293);
        privacyRow.setOnClickListener(new ActionClickListener(this, 5));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(2131558461, container, false);
    }
}
