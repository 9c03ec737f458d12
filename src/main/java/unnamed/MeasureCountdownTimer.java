/*
 * Runs MeasureFragment's capture countdown and updates the ring's accessibility text on each tick.
 */
package unnamed;

import android.os.CountDownTimer;

/** The 4 s capture of MeasureFragment; the result is computed when it runs out. */
public final class MeasureCountdownTimer extends CountDownTimer {
  private final MeasureFragment fragment;

  public MeasureCountdownTimer(MeasureFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  /**
   * Rounds up to whole seconds: 3500 ms left gives (3500 + 999) / 1000 = 4, 3000 gives 3 and 1
   * gives 1, so the text never reads 0 while time remains.
   */
  @Override
  public void onTick(long millisUntilFinished) {
    // Whole seconds left, for accessibility on the progress ring.
    fragment.progressIndicator.setContentDescription(
        String.valueOf((millisUntilFinished + 999) / 1000));
  }

  @Override
  public void onFinish() {
    // A finish that arrives after the run was cancelled and reset finds another state, so no
    // result is computed then.
    if (fragment.state == 2) {
      fragment.computeTemperature();
    }
  }
}
