package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;

/**
 * With kind 0, target is a CountDownTimer[] and slot 0 is cancelled; it must be filled before
 * dismissal. Any other kind calls finishHowTo on a HowToMeasureDialogFragment.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    private final int kind;
    final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                ((CountDownTimer[]) target)[0].cancel();
                return;
            default:
                ((HowToMeasureDialogFragment) target).finishHowTo();
                return;
        }
    }

    public DismissListener(HowToMeasureDialogFragment dialog, int kind) {
        this.kind = kind;
        this.target = dialog;
    }

    public DismissListener(CountDownTimer[] timers, int kind) {
        this.kind = kind;
        this.target = timers;
    }
}
