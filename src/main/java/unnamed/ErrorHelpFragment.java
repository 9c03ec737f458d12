/*
 * Shows the error help page: it inflates the layout, logs event 3 once the view exists, turns the
 * contact reference label into a link and wires the continue button to ActionClickListener code
 * 20. The activity title is set again on each resume.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.method.LinkMovementMethodCompat;

/** Implements the fragment to show a help page on taking temperature measurement */
public final class ErrorHelpFragment extends InstructionInjector {
    public PlaybackTracker eventLogger;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trial_error, container, /* attachToRoot= */ false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // eventLogger must be assigned before the view is created, or this call throws
        // NullPointerException.
        eventLogger.logEvent(3);
        TextView contactReference = view.findViewById(R.id.contact_reference);
        String url = "https://docs.example/articles/en_US/Help_article/2483.htm#error";
        String linkLabel = contactReference.getText().toString();
        SpannableString linkText = new SpannableString(linkLabel);
        // The span runs from 0 to the label length, so the whole label is the link; an empty label
        // gives a zero-length span and no link.
        linkText.setSpan(new URLSpan(url), 0, linkLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactReference.setText(linkText);
        // Without a link movement method the URLSpan is drawn but a tap does not open it.
        contactReference.setMovementMethod(LinkMovementMethodCompat.getInstance());
        view.findViewById(R.id.continue_button).setOnClickListener(new ActionClickListener(this, 20));
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.error_text);
    }
}
