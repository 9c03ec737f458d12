/*
 * Help screen. It inflates its layout, gives each of six rows an ActionClickListener whose id
 * picks the row's action, and sets the activity title each time it resumes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HelpLinksFragment extends HiltHelpFragmentBase {

    @Override
    public final void onResume() {
        // Set on every resume, so the title is shown again after the user returns from a page that
        // a row opened.
        super.onResume();
        requireActivity().setTitle(R.string.help_links_title);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The ids must match ActionClickListener's cases: 0 opens the how-to dialog and 1 to 5
        // open web pages. All of these cases cast the host to this class.
        View expectationsRow = view.findViewById(R.id.help_expectations_row);
        expectationsRow.setOnClickListener(new ActionClickListener(this, 1));
        View measureRow = view.findViewById(R.id.help_how_to_measure_row);
        measureRow.setOnClickListener(new ActionClickListener(this, 0));
        View faq = view.findViewById(R.id.help_faq_row);
        faq.setOnClickListener(new ActionClickListener(this, 2));
        View instructionsRow = view.findViewById(R.id.help_instructions_row);
        instructionsRow.setOnClickListener(new ActionClickListener(this, 3));
        View generalWarningsRow = view.findViewById(R.id.help_warnings_row);
        generalWarningsRow.setOnClickListener(new ActionClickListener(this, 4));
        View privacyRow = view.findViewById(R.id.help_privacy_row);
        privacyRow.setOnClickListener(new ActionClickListener(this, 5));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_help_links, container, false);
    }
}
