/*
 * Sensor version of the prompt. It fills in the sensor title, description and icon, keeps the
 * details and privacy text shown, and posts the answer under SENSOR_PERMISSION_RESULT_KEY.
 * Granting also stores the grant in the consent repository before the result is posted; denying
 * only posts.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class SensorPermissionFragment extends HiltSettingsBase {
    /**
     * Set by HiltSensorFragment's inject on attach; onPermissionGranted needs it non-null.
     */
    public SensorConsentRepository sensorConsent;

    protected final void sendSensorPermissionResult(boolean granted) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SENSOR_PERMISSION_RESULT", granted);
        getParentFragmentManager().setFragmentResult("SENSOR_PERMISSION_RESULT_KEY", bundle);
    }

    @Override
    public final void onPermissionDenied() {
        sendSensorPermissionResult(false);
    }

    @Override
    public final void onPermissionGranted() {
        this.sensorConsent.setSensorPermissionGranted(true);
        sendSensorPermissionResult(true);
    }

    @Override
    public final int getTitleRes() {
        return R.string.sensor_permission_title;
    }

    @Override
    public final int getHiddenVisibility() {
        // Both views stay shown here.
        return View.VISIBLE;
    }

    @Override
    public final int getDescriptionRes() {
        return R.string.sensor_permission_desc;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_sensor_permission;
    }
}
