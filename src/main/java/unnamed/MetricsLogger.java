/*
 * Writes app event and error codes to the log through Flogger.
 */
package unnamed;

import com.google.common.flogger.FluentLogger;

/**
 * App metrics: screen and interaction events (4000 measure screen, 4001 how-to, 4003 start, 4004
 * cancel, 4005 save, 4006 retake, 4007 age hint) and errors (2001 too many samples out of range,
 * 3000 result out of range). They go to the log.
 */
public final class MetricsLogger {
  private static final FluentLogger logger = FluentLogger.forEnclosingClass();

  private MetricsLogger() {}

  public static void logScreen(int code) {
    // Events go out at info level and errors at warning level, so the two can be filtered apart.
    logger.atInfo().log("event %d", code);
  }

  public static void logError(int code) {
    logger.atWarning().log("error %d", code);
  }

  /** A shown result with the failed attempts before it. */
  public static void logResult(float temperature, int failedAttempts, Object flag) {
    // %.1f keeps one decimal, so 36.66 is logged as 36.7; flag is printed through its string form.
    logger.atInfo().log("result %.1f after %d failed attempts (flag %s)", temperature,
        failedAttempts, flag);
  }
}
