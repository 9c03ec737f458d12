/*
 * Logs screen events and how-to progress at fine level and counts user taps between resets. All
 * methods share the instance lock.
 */
package unnamed;

import com.google.common.flogger.FluentLogger;

/**
 * Singleton tracker of the BTS screens: lifecycle events of a screen (1 view created, 2 started,
 * 3 stopped), how far the how-to video got (step 1 "same temperature", 2 "curved backs") and the
 * user's taps on its controls.
 */
public final class PlaybackTracker {
  private static final FluentLogger logger = FluentLogger.forEnclosingClass();
  /**
   * Grows with notifyUserAction and is cleared only by reset. After two taps, markStep(1) logs
   * step 1 after 2 user actions.
   */
  private int userActions;

  /**
   * Synchronized like the other methods, so the counter stays consistent across threads.
   */
  public synchronized void logEvent(int event) {
    logger.atFine().log("screen event %d", event);
  }

  public synchronized void markStep(int step) {
    logger.atFine().log("how-to step %d reached after %d user actions", step, userActions);
  }

  public synchronized void notifyUserAction() {
    userActions++;
  }

  /** Starts a new playback: no action counted. */
  public synchronized void reset() {
    userActions = 0;
  }
}
