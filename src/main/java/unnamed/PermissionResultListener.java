/*
 * Handles the answer from a permission screen, delivered as a fragment result, and then routes the
 * home activity. Mode 0 reacts only to the camera key: a positive answer requests the camera
 * permission or opens the app settings when it is not granted yet, and the home fragment is shown
 * in either case. Mode 1 reacts only to the sensor key and routes a granted target the same way
 * HomeActivityCallback mode 0 does. On refusal it finishes the activity when no target is given,
 * and otherwise falls back to the home fragment.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;

public final class PermissionResultListener implements FragmentResultListener {
    private final int mode;
    public final ThermometerHomeActivity activity;
    public final String targetClassName;

    public PermissionResultListener(ThermometerHomeActivity activity, String targetClassName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.targetClassName = targetClassName;
    }

    @Override
    public final void onFragmentResult(String resultKey, Bundle result) {
        switch (this.mode) {
            case 0:
                // Results under any other key are ignored, so one listener instance does nothing
                // for the other permission's key.
                if (TextUtils.equals(resultKey, "CAMERA_PERMISSION_RESULT_KEY")) {
                    ThermometerHomeActivity homeActivity = this.activity;
                    // Bundle.getBoolean returns false when the key is absent, so a result without
                    // this entry counts as refused.
                    if (result.getBoolean("CAMERA_PERMISSION_RESULT")) {
                        int permissionState = ContextCompat.checkSelfPermission(homeActivity, Manifest.permission.CAMERA);
                        // The permission step runs only when the permission is not granted. With
                        // no target, the camera permission is requested through the launcher;
                        // otherwise settingsRepository.openAppSettings() runs. The home fragment is
                        // shown in every case, without waiting for the request.
                        if (permissionState != PackageManager.PERMISSION_GRANTED) {
                            // isEmpty covers both null and "", and either one takes the launcher
                            // path.
                            if (TextUtils.isEmpty(this.targetClassName)) {
                                homeActivity.permissionLauncher.launch(Manifest.permission.CAMERA);
                            } else {
                                homeActivity.settingsRepository.openAppSettings();
                            }
                        }
                        homeActivity.showHomeFragment();
                    } else {
                        homeActivity.showHomeFragment();
                    }
                }
                return;
            default: // 1
                // Only this key is handled; any other key falls through to the return.
                if (TextUtils.equals(resultKey, "SENSOR_PERMISSION_RESULT_KEY")) {
                    String target = this.targetClassName;
                    ThermometerHomeActivity homeActivity = this.activity;
                    // A missing SENSOR_PERMISSION_RESULT entry reads as false and takes the
                    // refusal branch.
                    if (result.getBoolean("SENSOR_PERMISSION_RESULT")) {
                        if (TextUtils.equals(target, "com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity")) {
                            homeActivity.launchActivity(target);
                        } else {
                            if (homeActivity.hasCamera) {
                                homeActivity.startScan(target);
                            } else {
                                homeActivity.showHomeFragment();
                            }
                        }
                    } else {
                        // With no target, refusing leaves nothing to route to and the activity
                        // closes; with a target, the user still lands on the home fragment.
                        if (TextUtils.isEmpty(target)) {
                            homeActivity.finish();
                        } else {
                            homeActivity.showHomeFragment();
                        }
                    }
                }
                return;
        }
    }
}
