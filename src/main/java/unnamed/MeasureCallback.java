/*
 * Turns one proximity verdict into MeasureFragment's next step. NEAR starts the capture.
 * TEMPERATURE_ERROR and a timed-out search go to an error page. Anything else retries the
 * detection. It reads and writes the fragment's state, startTime and timers directly.
 */
package unnamed;

import android.os.VibrationEffect;
import android.view.View;

import java.time.Duration;
import java.time.Instant;

/** Receives the proximity verdict of one detection window and moves MeasureFragment on. */
public final class MeasureCallback {
  private final MeasureFragment fragment;

  public MeasureCallback(MeasureFragment fragment) {
    this.fragment = fragment;
  }

  public void onProximityResult(ProximityState proximityState) {
    // A cancelled run (reset back to state 0) or a left screen takes no verdict.
    if (fragment.state != 1 || !fragment.isAdded()) {
      return;
    }
    switch (proximityState) {
      case NEAR:
        // Held in place: the 4 s capture starts and the samples go to the result.
        fragment.state = 2;
        fragment.progressIndicator.setVisibility(View.VISIBLE);
        fragment.countDownTimer.start();
        fragment.progressAnimator.start();
        // Without a vibrator the capture starts silently; nothing else changes.
        if (fragment.vibrator != null) {
          fragment.vibrator.vibrate(
              VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        return;
      // The sensor reading was outside range. The out-of-range page is requested, then the run is
      // reset and a failed attempt is counted.
      case TEMPERATURE_ERROR:
        fragment.requestNavigation("REQUEST_SENSOR_OUT_OF_RANGE");
        fragment.reset();
        fragment.increaseAttempts();
        return;
      default:
        // Not close enough yet: retry with the short window until MEASURE_TIMEOUT has passed
        // since the first start.
        if (Duration.between(fragment.startTime, Instant.now())
            .compareTo(MeasureFragment.MEASURE_TIMEOUT) < 0) {
          // false asks startTimedMeasurement for another detection window; the elapsed-time check
          // above caps how many retries happen.
          fragment.startTimedMeasurement(false);
        } else {
          // Same ending as the temperature error but to the generic error page; the reset puts
          // state back so late verdicts are ignored.
          fragment.requestNavigation("REQUEST_ERROR_STATE");
          fragment.reset();
          fragment.increaseAttempts();
        }
    }
  }
}
