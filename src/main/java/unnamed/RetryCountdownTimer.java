/*
 * Two-minute timer that, when it expires, stops the activity's timer and shows an error dialog
 * offering learn-how or retry, with a fifteen-second ProgressCountdownTimer counting down in its
 * message.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;

public final class RetryCountdownTimer extends CountDownTimer {
    final OTSMainActivity activity;

    @Override
    public final void onFinish() {
        activity.stopTimer();
        // A one-slot holder lets the dismiss listener, built before the dialog, reach the timer
        // that can only be made once the dialog exists.
        final CountDownTimer[] timers = {null};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ots_measure_error_title);
        builder.setMessage(activity.getCountText(16));
        builder.setPositiveButton(R.string.learn_how_button, new DialogClickListener(activity, 5));
        builder.setNegativeButton(R.string.retry_button, new DialogClickListener(activity, 6));
        ActivityCancelListener cancelListener = new ActivityCancelListener(activity);
        builder.setOnCancelListener(cancelListener);
        builder.setOnDismissListener(new DismissListener(timers, 0));
        final AlertDialog dialog = builder.create();
        // Filled before show, so any dismissal finds slot 0 set and cancels that timer.
        timers[0] = new ProgressCountdownTimer(activity, dialog);
        dialog.show();
        timers[0].start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public RetryCountdownTimer(OTSMainActivity activity) {
        super(120000, 120000);
        this.activity = activity;
    }
}
