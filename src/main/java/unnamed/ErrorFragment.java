/*
 * Shows the error screen. It sets the title on resume, speaks a notice, and lists a string array's
 * entries as bullets with the last one also a link. Its two buttons are routed to
 * ScreenClickListener with codes 18 and 19.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.method.LinkMovementMethodCompat;

/**
 * model must be assigned before onViewCreated runs; it is used without a null check.
 */
public final class ErrorFragment extends HiltErrorFragmentBase {
    public ScreenStateModel model;

    @Override
    public final void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.error_title);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Button button = view.findViewById(R.id.consent_button);
        this.model.setState(3);
        // The notice is spoken on every call to onViewCreated, not only the first.
        TtsManager.getInstance().speak(getString(R.string.female_fever_uncertain_value_tts));
        button.setOnClickListener(new ScreenClickListener(this, 18, null));
        TextView textView = view.findViewById(R.id.error_desc);
        SpannableStringBuilder errorText = new SpannableStringBuilder();
        String[] errorItems = getResources().getStringArray(R.array.bts_error);
        // Items are appended with no separator, so line breaks between bullets come only from the
        // strings themselves; an empty array leaves the text empty, and a single item becomes the
        // linked one.
        for (int i = 0; i < errorItems.length; i++) {
            String item = errorItems[i];
            if (i == errorItems.length - 1) {
                SpannableString linkedItem = new SpannableString(item);
                // Only the last item links, with a span that takes in text added at its end; its
                // bullet uses the same 50-pixel gap as the others.
                linkedItem.setSpan(new URLSpan("https://support.example/articles/en_US/Help_article/2483.htm#error"), 0, item.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                linkedItem.setSpan(new BulletSpan(50), 0, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                errorText.append(linkedItem);
            } else {
                errorText.append(item, new BulletSpan(50), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(errorText);
        // Required for the URLSpan on the last item to respond to taps.
        textView.setMovementMethod(LinkMovementMethodCompat.getInstance());
        view.findViewById(R.id.error_end_button).setOnClickListener(new ScreenClickListener(this, 19, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_tutorial_error, viewGroup, false);
    }
}
