/*
 * Fills the support screen's texts and wires its email button to ScreenClickListener code 20. Each
 * text comes from a format string: the email description takes address and subject, and the phone
 * description a fixed number. The version line takes the value from BtsUtils.getAppVersion
 * followed by the device model.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class SupportFragment extends Fragment {
    /**
     * String.format fills placeholders in argument order, so each resource string must expect
     * these arguments in this order.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((Button) view.findViewById(R.id.bts_support_email_button)).setOnClickListener(new ScreenClickListener(this, 20, null));
        ((TextView) view.findViewById(R.id.email_description_text)).setText(String.format(getString(R.string.bts_support_page_email_desc), getString(R.string.bts_support_email_address), getString(R.string.bts_support_email_subject)));
        ((TextView) view.findViewById(R.id.bts_phone_desc_text)).setText(String.format(getString(R.string.bts_phone_desc), "(555) 555-0100"));
        ((TextView) view.findViewById(R.id.bts_support_page_version_text)).setText(String.format(getString(R.string.bts_support_page_version), BtsUtils.getAppVersion(requireContext()), Build.MODEL));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_support, viewGroup, false);
    }
}
