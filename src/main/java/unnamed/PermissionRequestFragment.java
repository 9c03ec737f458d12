/*
 * Camera version of the prompt. It supplies the camera title, description and icon and removes the
 * details and privacy text. It gives subclasses two steps for an answer: recording it in the
 * settings store and posting the choice as a fragment result.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public abstract class PermissionRequestFragment extends HiltFragmentBase {
    /**
     * Filled by the injection step on attach; updateSettingsStore needs it non-null.
     */
    public SensorConsentRepository sensorSettings;

    protected final void updateSettingsStore() {
        // Mode 7 stores that the camera prompt was answered.
        this.sensorSettings.dataStore.update(new SettingsFieldFunction(7), MoreExecutors.directExecutor());
    }

    protected final void sendCameraPermissionResult(boolean granted) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("CAMERA_PERMISSION_RESULT", granted);
        // A listener registered on the parent fragment manager under this key reads the boolean
        // from CAMERA_PERMISSION_RESULT.
        getParentFragmentManager().setFragmentResult("CAMERA_PERMISSION_RESULT_KEY", bundle);
    }

    @Override
    public final int getTitleRes() {
        return R.string.camera_permission_title;
    }

    @Override
    public final int getHiddenVisibility() {
        // The two views that follow this value are removed on the camera prompt.
        return View.GONE;
    }

    @Override
    public final int getDescriptionRes() {
        return R.string.camera_permission_description;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_camera_permission;
    }
}
