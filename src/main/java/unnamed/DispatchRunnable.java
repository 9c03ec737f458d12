package unnamed;

import android.view.View;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One Runnable for several posted tasks. action picks the branch, and target must have that
 * branch's type or the cast throws.
 */
public final class DispatchRunnable implements Runnable {
    private final int action;
    public final Object target;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                BottomSheetFragment fragment = (BottomSheetFragment) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) fragment.requireDialog();
                BottomSheetBehavior behavior = dialog.getBehavior();
                behavior.setSkipCollapsed(true);
                // 3 is BottomSheetBehavior.STATE_EXPANDED. Case 2 does the same for
                // CookwareFragment.
                behavior.setState(3);
                return;
            }
            case 1: {
                OtsMainFragment fragment = (OtsMainFragment) this.target;
                View loadingContainer = fragment.loadingContainer;
                // Both views keep their layout space.
                loadingContainer.setVisibility(View.INVISIBLE);
                fragment.statusText.setVisibility(View.INVISIBLE);
                return;
            }
            case 2: {
                CookwareFragment fragment = (CookwareFragment) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) fragment.requireDialog();
                BottomSheetBehavior behavior = dialog.getBehavior();
                behavior.setSkipCollapsed(true);
                behavior.setState(3);
                return;
            }
            case 3: {
                OTSMainActivity activity = (OTSMainActivity) this.target;
                activity.setPanelsVisible(false);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown action " + action);
        }
    }

    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The marker is ignored, so this behaves exactly like the two-argument constructor.
     */
    public DispatchRunnable(Object target, int action, byte[] overloadMarker) {
        this.action = action;
        this.target = target;
    }
}
