/*
 * Receives activity results for three activities, and kind chooses both the branch and the type
 * that result is cast to. Kinds 0 and 1 take a Boolean permission answer, and other kinds take an
 * ActivityResult from a launched activity. target must match what its kind casts to.
 */
package unnamed;

import android.app.Activity;
import android.Manifest;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;
import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;

public final class ThermometerResultListener implements ActivityResultCallback {
    private final int kind;
    public final AppCompatActivity target;

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind){
            case 0: {
                boolean granted = (Boolean) result;
                // Results that arrive before the lifecycle is STARTED are dropped.
                if (!target.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
                BTSActivity activity = (BTSActivity) target;
                if (granted) {
                    // A grant opens history when the capability check passes, and the trial
                    // otherwise.
                    if (activity.capabilityChecker.isSupported()) {
                        activity.loadHistory();
                        return;
                    }
                    activity.loadTrial();
                    return;
                }
                // Shows the permission screen again only if pendingResult is unset
                // (CameraPermissionListener sets it when relaunching) and the system would show no
                // rationale; otherwise it navigates back.
                if (!activity.pendingResult && !ActivityCompat.shouldShowRequestPermissionRationale(target, Manifest.permission.CAMERA)) {
                    activity.showCameraPermission(false);
                    return;
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                boolean allowed = (Boolean) result;
                // Same STARTED check as kind 0: an early result is dropped and pendingScanId is
                // left as it is.
                if (!target.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
                ThermometerHomeActivity activity = (ThermometerHomeActivity) target;
                // Without a pending scan id the answer is ignored.
                if (!TextUtils.isEmpty(activity.pendingScanId)) {
                    // A grant launches the pending scan. A denial shows the permission screen only
                    // when neither needsPermissionRationale nor the system calls for a rationale.
                    if (allowed) {
                        activity.launchActivity(activity.pendingScanId);
                    } else if (!activity.needsPermissionRationale && !ActivityCompat.shouldShowRequestPermissionRationale(target, Manifest.permission.CAMERA)) {
                        activity.showPermissionFragment(activity.pendingScanId);
                    }
                    // Cleared after each answer, so a later result without a new request is
                    // ignored.
                    activity.pendingScanId = "";
                    return;
                }
                return;
            }
            default:
                // An OK result clears the FirstOpen flag before the main screen is set up.
                ActivityResult launchResult = (ActivityResult) result;
                // Any other code closes the activity.
                if (launchResult.getResultCode() != Activity.RESULT_OK) {
                    ((OTSMainActivity) target).finish();
                    return;
                }
                ((OTSMainActivity) target).preferences.edit().putBoolean("FirstOpen", false).apply();
                ((OTSMainActivity) target).setUpMainScreen();
        }
    }

    public ThermometerResultListener(AppCompatActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
