package unnamed;

import android.view.View;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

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
                brt dialog = (brt) fragment.aY();
                BottomSheetBehavior behavior = dialog.a();
                behavior.v = true;
                // 3 is BottomSheetBehavior.STATE_EXPANDED. Case 2 does the same for
                // ThermometerFragment.
                behavior.D(3);
                return;
            }
            case 1: {
                OtsMainFragment fragment = (OtsMainFragment) this.target;
                View loadingContainer = fragment.loadingContainer;
                // 4 is View.INVISIBLE, so both views keep their layout space.
                loadingContainer.setVisibility(4);
                fragment.statusText.setVisibility(4);
                return;
            }
            case 2: {
                ThermometerFragment fragment = (ThermometerFragment) this.target;
                brt dialog = (brt) fragment.aY();
                BottomSheetBehavior behavior = dialog.a();
                behavior.v = true;
                behavior.D(3);
                return;
            }
            case 3: {
                OTSMainActivity activity = (OTSMainActivity) this.target;
                activity.setPanelsVisible(false);
                return;
            }
            case 4: {
                bzy pending = (bzy) this.target;
                // Runs only while the flag is still set.
                if(pending.a) {
                    pending.a();
                }

                return;
            }
            case 5: {
                bro tracker = (bro) this.target;
                tracker.b = false;
                aqi dragHelper = tracker.c.x;
                if(dragHelper != null && dragHelper.l()) {
                    bro settlingTracker = (bro) this.target;
                    settlingTracker.a(settlingTracker.a);
                    return;
                }

                bro stateTracker = (bro) this.target;
                BottomSheetBehavior behavior = stateTracker.c;
                if(behavior.w == 2) {
                    behavior.E(stateTracker.a);
                }
                return;
            }
            case 6: {
                bun indicator = (bun) this.target;
                indicator.e();
                return;
            }
            case 7: {
                bun indicator = (bun) this.target;
                bvb drawable = (bvb) indicator.getCurrentDrawable();
                drawable.i(false, false, true);
                // Hide the indicator only when neither its progress drawable nor its indeterminate
                // drawable is still visible.
                if((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
                    indicator.setVisibility(4);
                }

                return;
            }
            case 8: {
                bxq endIcon = (bxq) this.target;
                endIcon.f(true);
                return;
            }
            case 9: {
                bxz dropdown = (bxz) this.target;
                boolean popupShowing = dropdown.a.isPopupShowing();
                dropdown.f(popupShowing);
                // Saved after f() so c holds the popup state just applied.
                dropdown.c = popupShowing;
                return;
            }
            case 10: {
                TextInputLayout layout = (TextInputLayout) this.target;
                layout.c.requestLayout();
                return;
            }
            case 11: {
                TextInputLayout layout = (TextInputLayout) this.target;
                byc endLayout = layout.b;
                endLayout.d.performClick();
                endLayout.d.jumpDrawablesToCurrentState();
                return;
            }
            default: {
                // Reached for every action outside 0 to 11. The handle is reset to 0 after the
                // instance is deleted.
                ciq instance = (ciq) this.target;
                long handle = instance.b;
                instance.a.deleteInstance(handle);
                instance.b = 0L;
                return;
            }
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
