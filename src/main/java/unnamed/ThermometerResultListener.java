package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;
import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;

/**
 * One callback serves three hosts, chosen by kind. 0 is a BTSActivity permission result, 1 a
 * ThermometerHomeActivity permission result, and any other value an OTSMainActivity launch result.
 */
public final class ThermometerResultListener implements ResultCallback {
    private final int kind;
    public final HostActivity target;

    @Override
    public void onResult(Object result) {
        switch (this.kind){
            case 0:
                boolean granted = (Boolean) result;
                // Results that arrive while the lifecycle is not STARTED are dropped.
                if (((LifecycleActivity) target).lifecycle.state != LifecycleState.STARTED) return;
                if (granted) {
                    if (((BTSActivity)target).capabilityChecker.isSupported()) {
                        ((BTSActivity)target).loadHistory();
                        return;
                    }
                    ((BTSActivity)target).loadTrial();
                    return;
                }
                // With no earlier in-app prompt and no system rationale, the in-app permission
                // screen is shown. Otherwise the screen backs out.
                if (!((BTSActivity)target).pendingResult && !PermissionRationale.shouldShow(target)) {
                    ((BTSActivity)target).showCameraPermission(false);
                    return;
                }
                ((BTSActivity)target).getBackNavigator().navigateBack();
                return;
            case 1:
                boolean allowed = (Boolean)result;
                if (((LifecycleActivity) target).lifecycle.state != LifecycleState.STARTED) return;
                // This acts only when a scan id is pending. The id is cleared afterwards whether
                // or not permission was given.
                if (!TextUtils.isEmpty(((ThermometerHomeActivity)target).pendingScanId)) {
                    if (allowed) {
                        ((ThermometerHomeActivity)target).launchActivity(((ThermometerHomeActivity)target).pendingScanId);
                    } else if (!((ThermometerHomeActivity)target).needsPermissionRationale && !PermissionRationale.shouldShow(target)) {
                        ((ThermometerHomeActivity)target).showPermissionFragment(((ThermometerHomeActivity)target).pendingScanId);
                    }
                    ((ThermometerHomeActivity)target).pendingScanId = "";
                    return;
                }
                return;
            default:
                LaunchResult launchResult = (LaunchResult)result;
                // -1 is Activity.RESULT_OK. Any other code closes the activity.
                if (launchResult.resultCode != -1) {
                    ((OTSMainActivity)target).finish();
                    return;
                }
                SharedPreferences sharedPreferences = ((OTSMainActivity) target).preferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // FirstOpen is cleared only after a successful result.
                editor.putBoolean("FirstOpen", false);
                editor.apply();
                ((OTSMainActivity) target).setUpMainScreen();
        }
    }

    public ThermometerResultListener(HostActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
