/*
 * Counts down a fixed length in one-second ticks, writing the remaining whole seconds into the
 * fragment's countdown text, and reruns the sensor self-check when time runs out.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.Locale;

final class CountdownTextTimer extends CountDownTimer {
    final ThermometerHomeFragment fragment;

    public CountdownTextTimer(ThermometerHomeFragment fragment, long length) {
        super(length, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        // The sensor check is restarted only while the fragment is added.
        if (fragment.isAdded()) {
            fragment.sensorSelfCheck();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so a tick with 2500 ms left shows 2.
        fragment.countdownText.setText(
            String.format(Locale.getDefault(), fragment.getString(R.string.home_countdown_text), millisUntilFinished / 1000L)
        );
    }
}
