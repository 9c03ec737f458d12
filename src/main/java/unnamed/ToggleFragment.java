package unnamed;

public final class ToggleFragment extends HiltFragmentBase2 {
    @Override
    public void onPermissionDenied() {
        this.setToggleChecked(false);
    }
    @Override
    public void onPermissionGranted() {
        // The toggle is prepared first, then checked. A denial only unchecks it.
        this.prepareToggle();
        this.setToggleChecked(true);
    }
}
