/*
 * Fifteen-second countdown that rewrites a dialog's message every second and, at zero, dismisses
 * the dialog and finishes the activity.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;

final class ProgressCountdownTimer extends CountDownTimer {
    final OTSMainActivity activity;
    final AlertDialog dialog;


    public ProgressCountdownTimer(OTSMainActivity activity, AlertDialog dialog) {
        super(15000, 1000);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Skips the dismiss when the user has already closed the dialog.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.activity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 14,500 ms left gives 14 + 1 = 15.
        this.dialog.setMessage(this.activity.getCountText((int) (millisUntilFinished / 1000 + 1)));
    }
}
