package unnamed;

/**
 * Both outcomes update the settings store before posting the result.
 */
public final class CameraPermissionFragment extends InjectedFragmentBase {
    @Override // unnamed.PermissionPromptFragment
    public final void onPermissionDenied() {
        updateSettingsStore();
        sendCameraPermissionResult(false);
    }

    @Override // unnamed.PermissionPromptFragment
    public final void onPermissionGranted() {
        updateSettingsStore();
        sendCameraPermissionResult(true);
    }
}
