/*
 * Waits out the pause after a failed attempt on MeasureFragment, then restarts measuring, but only
 * if the fragment is still resumed and still in state 0.
 */
package unnamed;

import android.os.CountDownTimer;

/** Delay after a failed attempt; once it runs out the ready screen binds the detector again. */
public final class AttemptCountdownTimer extends CountDownTimer {
  private final MeasureFragment fragment;

  public AttemptCountdownTimer(MeasureFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Duration and tick are equal: the one tick comes at the start and only the end matters.
  }

  @Override
  public void onFinish() {
    // A fragment that was paused, or left state 0, while the timer ran is left as it is; this
    // class does not reschedule the timer.
    if (fragment.state == 0 && fragment.isResumed()) {
      fragment.startMeasuring();
    }
  }
}
