/*
 * Times a proximity detection window and hands the end of it back to the detector.
 */
package unnamed;

import android.os.CountDownTimer;

/** One detection window of the proximity detector; the verdict is taken when it runs out. */
public final class MeasurementTimer extends CountDownTimer {
  private final ProximityDetectorLdafImpl detector;

  public MeasurementTimer(ProximityDetectorLdafImpl detector, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.detector = detector;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Logged at the finest level only, so it normally stays silent; it shows the last distance the
    // detector recorded.
    ProximityDetectorLdafImpl.logger.atFinest().log(
        "distance %d mm, %d ms left", detector.latestDistanceMm, millisUntilFinished);
  }

  @Override
  public void onFinish() {
    // All of the verdict logic lives in the detector; the timer only reports that the window
    // ended.
    detector.onTimerFinished();
  }
}
