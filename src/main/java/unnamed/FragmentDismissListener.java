package unnamed;

import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final MeasureFragment injector;
    public final HowToMeasureDialogFragment owner;

    public FragmentDismissListener(MeasureFragment injector, HowToMeasureDialogFragment owner) {
        this.injector = injector;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Owner is finished or removed first, then measuring starts.
        this.owner.initContext();
        this.injector.startMeasuring();
    }
}
