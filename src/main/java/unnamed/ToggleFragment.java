package unnamed;

public final class ToggleFragment extends HiltToggleFragmentBase {
    @Override
    public void onPermissionDenied() {
        this.sendCameraPermissionResult(false);
    }
    @Override
    public void onPermissionGranted() {
        // The prompt is stored as answered first, then the grant is posted. A denial only posts it.
        this.updateSettingsStore();
        this.sendCameraPermissionResult(true);
    }
}
