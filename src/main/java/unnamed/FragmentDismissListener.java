/*
 * Relays a dialog's dismissal. It first calls the owner's finishHowTo and then calls
 * startMeasuring on the measure fragment, in that order, so measuring begins only after the how-to
 * screen has been handled.
 */
package unnamed;

import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final MeasureFragment measureFragment;
    public final HowToMeasureDialogFragment owner;

    public FragmentDismissListener(MeasureFragment measureFragment, HowToMeasureDialogFragment owner) {
        this.measureFragment = measureFragment;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.finishHowTo();
        this.measureFragment.startMeasuring();
    }
}
