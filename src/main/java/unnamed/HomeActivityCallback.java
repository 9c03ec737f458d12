package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;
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
            case 0 : { // 0
                boolean granted = (Boolean) argument;
                if (granted) {
                    // Same routing as PermissionResultListener mode 1: the OTS activity is
                    // launched directly, other targets are scanned only with a camera.
                    String otsActivity = "com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity";
                    boolean isOtsTarget = TextUtils.equals((CharSequence) this.argument, otsActivity);
                    if (isOtsTarget) {
                        String targetName = (String) this.argument;
                        ThermometerHomeActivity homeActivity = (ThermometerHomeActivity) this.target;
                        homeActivity.launchActivity(targetName);
                    } else {
                        ThermometerHomeActivity homeActivity = (ThermometerHomeActivity) this.target;
                        boolean hasCamera = homeActivity.hasCamera;
                        if (hasCamera) {
                            homeActivity.startScan((String) this.argument);
                        } else {
                            homeActivity.showHomeFragment();
                        }
                    }
                } else {
                    ThermometerHomeActivity homeActivity = (ThermometerHomeActivity) this.target;
                    // The listener is registered before the screen is shown, so the screen's
                    // result reaches PermissionResultListener mode 1 with the same target.
                    homeActivity.getSupportFragmentManager().setFragmentResultListener("SENSOR_PERMISSION_RESULT_KEY", homeActivity,
                            new PermissionResultListener(homeActivity, (String) this.argument, 1));
                    FragmentTransaction transaction = homeActivity.getSupportFragmentManager().beginTransaction();
                    int containerId = R.id.home_fragment_container;
                    SensorPermissionScreen screen = new SensorPermissionScreen();
                    transaction.replace(containerId, screen);
                    transaction.commit();
                }
                return;
            }
            case 1 : { // 1
                boolean checked = (Boolean) argument;
                ((TwoStatePreference) this.target).setChecked(checked);
                return;
            }
            default: { // 2
                // Granted shows the home fragment. Denied shows the permission screen for the same
                // target.
                boolean granted = (Boolean) argument;
                if (granted) {
                    ThermometerHomeActivity homeActivity = (ThermometerHomeActivity) this.target;
                    homeActivity.showHomeFragment();
                } else {
                    ThermometerHomeActivity homeActivity = (ThermometerHomeActivity) this.target;
                    String targetName = (String) this.argument;
                    homeActivity.showPermissionFragment(targetName);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // Every mode finishes an activity. Mode 1 finishes the activity hosting the fragment.
        switch (this.mode) {
            case 0 : // 0
                ((ThermometerHomeActivity) this.target).finish();
                return;
            case 1 : // 1
                ((ManageSensorDataFragment) this.argument).requireActivity().finish();
                return;
            default: // 2
                ((ThermometerHomeActivity) this.target).finish();
                return;
        }
    }
}
