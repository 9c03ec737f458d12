/*
 * Handles fragment results for BTSActivity, and kind chooses the behaviour: kind 0 wires the
 * selection buttons, and any other kind swaps the shown fragment. Each branch first checks its own
 * request key and ignores every other result.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;

// Fragment result handler with different implementations
public final class BtsFragmentResultListener
        implements FragmentResultListener {
    /**
     * 0 selects the delete-button setup; every other value selects fragment switching.
     */
    private final int kind;
    final BTSActivity activity;

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        switch (kind) {
            case 0:
                if (!TextUtils.equals(requestKey, "SET_DELETE_BUTTON_REQUEST_KEY")) return;
                // Wires the delete and select clicks, then observes selectedCount with the
                // activity as lifecycle owner, so the observer stops when the activity is
                // destroyed. Each matching result adds another observer.
                this.activity.findViewById(R.id.bts_delete).setOnClickListener(new ScreenClickListener(this.activity, 13, null));
                this.activity.findViewById(R.id.bts_select).setOnClickListener(new ScreenClickListener(this.activity, 12, null));
                this.activity.viewModel.selectedCount.observe(this.activity, new ThermometerActionConsumer(this.activity, 7));
                return;
            default:
                if (!TextUtils.equals(requestKey, "MESURE_FRAGMENT_REQUEST_FRAGMENT_KEY")) return;
                // A missing name falls back to the empty string, which no case matches, so it is
                // logged and ignored.
                String fragmentName = bundle.getString("MESURE_FRAGMENT_REQUEST_FRAGMENT_NAME", "");
                Fragment fragment = null;
                switch (fragmentName) {
                    case "REQUEST_ERROR_STATE":
                        fragment = new ErrorFragment();
                        break;
                    case "REQUEST_ERROR_NOISY_ENV":
                        fragment = new ConsentFragment();
                        break;
                    case "REQUEST_SENSOR_OUT_OF_RANGE":
                        fragment = new WelcomeFragment();
                        break;
                    case "REQUEST_RESULT_OUT_OF_RANGE":
                        fragment = new ErrorHelpFragment();
                        break;
                    case "REQUEST_RECENT_RESULTS":
                        fragment = new TrialHistoryFragment();
                        break;
                    default:
                        // The log call carries an explicit call site in place of this method's
                        // own.
                        BTSActivity.logger.atWarning()
                                .withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/BTSActivity$4",
                                        "onFragmentResult", 220, "BTSActivity.java").log("Unknown fragment name: %s", fragmentName);
                        break;
                }
                // Only an unknown name leaves fragment null, and then the current screen stays.
                if (fragment == null) return;
                this.activity.switchFragment(fragment);
        }
    }

    public BtsFragmentResultListener(BTSActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
