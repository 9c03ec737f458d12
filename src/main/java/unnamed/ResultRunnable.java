/*
 * Logs the result metric for a measurement once the flag read and the attempt-count read have
 * completed, pairing them with the fragment's temperature.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Runs once the reads behind a shown result have succeeded, and logs the result metric. */
public final class ResultRunnable implements Runnable {
  /**
   * fragment.temperature is read when run executes, not at construction.
   */
  private final MeasureFragment fragment;
  private final ListenableFuture<?> flagFuture;
  private final ListenableFuture<Integer> attemptsFuture;

  public ResultRunnable(MeasureFragment fragment, ListenableFuture<?> flagFuture,
      ListenableFuture<Integer> attemptsFuture, int mode) {
    this.fragment = fragment;
    this.flagFuture = flagFuture;
    this.attemptsFuture = attemptsFuture;
  }

  @Override
  public void run() {
    // Both futures are done here (whenAllSucceed runs this only after they succeeded).
    Object flag = Futures.getUnchecked(flagFuture);
    // Unboxed to int; getUnchecked returns at once because the future has already completed.
    int attempts = Futures.getUnchecked(attemptsFuture);
    MetricsLogger.logResult(fragment.temperature, attempts, flag);
  }
}
