/*
 * Runs one of four small UI actions chosen by an integer code against an untyped target. The code
 * decides the cast, so a target of the wrong class for its code throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DispatchRunnable implements Runnable {
    private final int action;
    public final Object target;

    @Override
    public final void run() {
        // Codes 0 and 2 open a bottom sheet fully, 1 hides two loading views, 3 hides the
        // activity's panels, and any other code throws.
        switch (this.action) {
            case 0: {
                BottomSheetFragment fragment = (BottomSheetFragment) this.target;
                BottomSheetBehavior behavior = ((BottomSheetDialog) fragment.requireDialog()).getBehavior();
                // With collapsing skipped, dragging the sheet down hides it instead of stopping at
                // the peek height.
                behavior.setSkipCollapsed(true);
                // Case 2 does the same for CookwareFragment.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 1: {
                OtsMainFragment fragment = (OtsMainFragment) this.target;
                // Both views keep their layout space.
                fragment.loadingContainer.setVisibility(View.INVISIBLE);
                fragment.statusText.setVisibility(View.INVISIBLE);
                return;
            }
            case 2: {
                CookwareFragment fragment = (CookwareFragment) this.target;
                BottomSheetBehavior behavior = ((BottomSheetDialog) fragment.requireDialog()).getBehavior();
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 3: {
                ((OTSMainActivity) this.target).setPanelsVisible(false);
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
}
