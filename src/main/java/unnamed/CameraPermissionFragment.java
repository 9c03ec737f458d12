/*
 * Answers the camera prompt: either button first records the answer in the settings store, then
 * posts the choice as the camera result.
 */
package unnamed;

public final class CameraPermissionFragment extends InjectedFragmentBase {
    @Override
    public final void onPermissionDenied() {
        updateSettingsStore();
        sendCameraPermissionResult(false);
    }

    @Override
    public final void onPermissionGranted() {
        updateSettingsStore();
        sendCameraPermissionResult(true);
    }
}
