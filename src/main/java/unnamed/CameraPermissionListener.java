/*
 * Handles the camera-permission fragment's answer for BTSActivity. A positive answer loads history
 * if the permission is really granted. Otherwise, depending on showRationale, it either relaunches
 * the system request or resets and goes back.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;

public final class CameraPermissionListener
implements FragmentResultListener {
    public final BTSActivity activity;
    public final boolean showRationale;

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        if (!TextUtils.equals(requestKey, "CAMERA_PERMISSION_RESULT_KEY")) return;
        // A positive answer is checked against the real grant.
        if (bundle.getBoolean("CAMERA_PERMISSION_RESULT")) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                activity.loadHistory();
                return;
            }
            if (showRationale) {
                // Sets pendingResult so that, when the launcher reports a denial,
                // ThermometerResultListener kind 0 navigates back instead of showing this prompt
                // again.
                activity.pendingResult = true;
                activity.permissionLauncher.launch(Manifest.permission.CAMERA);
                return;
            }
            activity.resultSource.reset();
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        // A negative answer, or a missing flag read as false, simply navigates back.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public CameraPermissionListener(BTSActivity activity, boolean showRationale) {
        this.activity = activity;
        this.showRationale = showRationale;
    }
}
