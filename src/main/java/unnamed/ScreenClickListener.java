/*
 * Dispatches a click to one of many screen actions, chosen by an integer id fixed at construction.
 * The stored target is cast to the fragment, activity or preference that action works on. One
 * class serves the switch bar, the permission prompt, the home cards, the trial info screen, the
 * history list, and the error and support screens. Each case returns right after its action, and
 * an id with no case throws.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.settingslib.widget.MainSwitchPreference;
import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Click listeners merged into one class: id picks the action, target is cast to the type that
 * action expects. The third constructor argument is unused.
 */
public final class ScreenClickListener implements View.OnClickListener {
    private final int id;
    private final Object target;

    /**
     * The target's type must match what the id's case casts it to; otherwise the click throws
     * ClassCastException.
     */
    public ScreenClickListener(Object target, int id, Object unused) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Ids 9 and 10 lead to the same destination, and so do 17 and 18.
        switch (id) {
            case 4:
                // The bar has already toggled its switch; the preference's listener gets the state.
                MainSwitchPreference preference = (MainSwitchPreference) target;
                preference.callChangeListener(preference.isChecked());
                return;
            case 5:
                ((PermissionPromptFragment) target).onPermissionDenied();
                return;
            case 6:
                ((PermissionPromptFragment) target).onPermissionGranted();
                return;
            case 7:
                // The link under the sensor prompt opens the privacy policy.
                ((PermissionPromptFragment) target).startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/privacy")));
                return;
            case 8:
                // Retry card: run the sensor self-check again.
                ((ThermometerHomeFragment) target).sensorSelfCheck();
                return;
            case 9:
            case 10:
                // The body-temperature cards (sensor card and its status card).
                ((ThermometerHomeFragment) target).returnNextActivity(
                    "com.google.android.apps.pixel.health.thermometer.bts.BTSActivity");
                return;
            case 11:
                // The object-temperature card.
                ((ThermometerHomeFragment) target).returnNextActivity(
                    "com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity");
                return;
            case 15:
                // The range guide image opens the how-to-measure dialog.
                new HowToMeasureDialogFragment().show(
                    ((TrialInfoFragment) target).requireActivity().getSupportFragmentManager(),
                    HowToMeasureDialogFragment.TAG);
                return;
            case 16:
                // Continue hands the instructions switch's choice to the activity.
                TrialInfoFragment info = (TrialInfoFragment) target;
                // Looked up on every click, so the state of the switch at the moment Continue is
                // pressed is what gets used.
                MaterialSwitch instructionsSwitch =
                    info.requireView().findViewById(R.id.measuring_instructions_switch);
                info.viewModel.setActionState(instructionsSwitch.isChecked()
                    ? PermissionAction.ACTION_ALLOW : PermissionAction.ACTION_NO_ALLOW);
                return;
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            case 17:
            case 18:
                // Back to the screen that pushed this one.
                ((Fragment) target).requireActivity()
                    .getOnBackPressedDispatcher().onBackPressed();
                return;
            case 19:
                ((ErrorFragment) target).requireActivity().finish();
                return;
            // Calls selectItem for each index from 0 to the size of the view model's current
            // selection list.
            case 12: {
                // History "select": marks every row selected; delete then replaces this button.
                BTSActivity activity = (BTSActivity) target;
                for (int i = 0; i < activity.viewModel.getSelections().size(); i++) {
                    activity.viewModel.selectItem(i);
                }
                // The adapter is taken from the history RecyclerView, so it is whichever adapter
                // the list shows at click time.
                TrialHistoryAdapter adapter = (TrialHistoryAdapter)
                    ((RecyclerView) activity.findViewById(R.id.trial_result_history)).getAdapter();
                // refresh gets the full item count once the selections have changed.
                adapter.refresh(adapter.getItemCount());
                return;
            }
            case 13: {
                // History "delete": after confirmation the selected rows are removed.
                BTSActivity activity = (BTSActivity) target;
                TrialHistoryAdapter adapter = (TrialHistoryAdapter)
                    ((RecyclerView) activity.findViewById(R.id.trial_result_history)).getAdapter();
                // Nothing is removed here. Removal is left to DialogClickListener on the positive
                // button, and cancel only closes the dialog.
                new MaterialAlertDialogBuilder(activity)
                    .setMessage(R.string.bts_delete_selected_message)
                    .setPositiveButton(R.string.bts_delete_button, new DialogClickListener(adapter, 2))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
                return;
            }
            case 14:
                // "Back to history" on the measure and help screens.
                ((BTSActivity) target).switchFragment(new TrialHistoryFragment());
                return;
            case 20: {
                // Support page: a mail to the support address with the subject filled in.
                SupportFragment support = (SupportFragment) target;
                // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps; the
                // recipient and subject come from the extras.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                // EXTRA_EMAIL must be a String array, even for a single address.
                email.putExtra(Intent.EXTRA_EMAIL,
                    new String[] {support.getString(R.string.bts_support_email_address)});
                email.putExtra(Intent.EXTRA_SUBJECT,
                    support.getString(R.string.bts_support_email_subject));
                // startActivity throws ActivityNotFoundException if no app can handle the intent,
                // and nothing here catches it.
                support.startActivity(email);
                return;
            }
            default:
                // Reached for any id below 4 or above 20.
                throw new IllegalArgumentException("Unknown click id " + id);
        }
    }
}
