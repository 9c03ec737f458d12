/*
 * Turns a boolean future result into navigation or UI state, with the action picked by the mode
 * fixed at construction. In mode 0 a true result sends the home activity to the OTSMainActivity
 * class name, a scan or the home fragment, and a false result shows the sensor permission screen
 * with a listener that repeats this routing once answered. Mode 1 copies the result into a switch
 * preference, and mode 2 shows the home or the permission fragment. A failed future finishes the
 * owning activity in every mode.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.google.common.util.concurrent.FutureCallback;

import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;

/**
 * The constructor decides what target and argument hold. Mode 1 needs the fragment constructor,
 * while modes 0 and 2 need the activity constructor. Any other pairing throws ClassCastException
 * in onSuccess(). A null argument throws NullPointerException when unboxed.
 */
public final class HomeActivityCallback implements FutureCallback {
    private final int mode;
    final Object target;
    /**
     * Holds either the ManageSensorDataFragment or the target class name, depending on the
     * constructor used.
     */
    final Object argument;

    public HomeActivityCallback(ManageSensorDataFragment fragment, SwitchPreference preference, int mode) {
        this.mode = mode;
        this.target = preference;
        this.argument = fragment;
    }

    public HomeActivityCallback(ThermometerHomeActivity activity, String targetClassName, int mode) {
        this.mode = mode;
        this.argument = targetClassName;
        this.target = activity;
    }

    @Override
    public final void onSuccess(Object argument) {
        switch (this.mode) {
            case 0: {
                ThermometerHomeActivity homeActivity = (ThermometerHomeActivity) this.target;
                String targetName = (String) this.argument;
                // The parameter named argument is the future's result and shadows the field; the
                // field is read as this.argument.
                if ((Boolean) argument) {
                    // A match on this class name launches it directly, before the camera check
                    // that decides between scanning and the home fragment.
                    if (TextUtils.equals(targetName, "com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity")) {
                        homeActivity.launchActivity(targetName);
                    } else if (homeActivity.hasCamera) {
                        homeActivity.startScan(targetName);
                    } else {
                        homeActivity.showHomeFragment();
                    }
                } else {
                    // The listener is registered before the screen is committed, so a result
                    // posted under SENSOR_PERMISSION_RESULT_KEY reaches a mode 1
                    // PermissionResultListener, which routes the same target in the same way.
                    homeActivity.getSupportFragmentManager().setFragmentResultListener("SENSOR_PERMISSION_RESULT_KEY", homeActivity,
                            new PermissionResultListener(homeActivity, targetName, 1));
                    homeActivity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.home_fragment_container, new SensorPermissionScreen())
                            .commit();
                }
                return;
            }
            case 1: {
                ((TwoStatePreference) this.target).setChecked((Boolean) argument);
                return;
            }
            default: { // 2
                ThermometerHomeActivity homeActivity = (ThermometerHomeActivity) this.target;
                if ((Boolean) argument) {
                    homeActivity.showHomeFragment();
                } else {
                    // Passes the stored class name so that the permission fragment can route to
                    // the same target later.
                    homeActivity.showPermissionFragment((String) this.argument);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        switch (this.mode) {
            case 0:
                ((ThermometerHomeActivity) this.target).finish();
                return;
            case 1:
                ((ManageSensorDataFragment) this.argument).requireActivity().finish();
                return;
            default: // 2
                ((ThermometerHomeActivity) this.target).finish();
                return;
        }
    }
}
