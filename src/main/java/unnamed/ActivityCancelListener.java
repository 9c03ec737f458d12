/*
 * Dialog cancel listener that restarts the activity's timer when the user cancels the dialog
 * instead of pressing one of its buttons.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;

final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    final OTSMainActivity activity;

    public ActivityCancelListener(OTSMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.startTimer();
    }
}
