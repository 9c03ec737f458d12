package unnamed;

import com.google.common.flogger.FluentLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * App metrics: screen and interaction events (4000 measure screen, 4001 how-to, 4003 start, 4004
 * cancel, 4005 save, 4006 retake, 4007 age hint) and errors (2001 too many samples out of range,
 * 3000 result out of range). They go to the log and to a short in-memory record.
 */
public final class MetricsLogger {
  private static final FluentLogger logger = FluentLogger.forEnclosingClass();
  private static final int MAX_RECORDED = 100;
  private static final List<Integer> recorded = new ArrayList<>();

  private MetricsLogger() {}

  public static void logScreen(int code) {
    record(code);
    logger.atInfo().log("event %d", code);
  }

  public static void logError(int code) {
    record(code);
    logger.atWarning().log("error %d", code);
  }

  /** A shown result with the failed attempts before it. */
  public static void logResult(float temperature, int failedAttempts, Object flag) {
    logger.atInfo().log("result %.1f after %d failed attempts (flag %s)", temperature,
        failedAttempts, flag);
  }

  /** The recorded codes, oldest first. */
  public static synchronized List<Integer> recorded() {
    return Collections.unmodifiableList(new ArrayList<>(recorded));
  }

  private static synchronized void record(int code) {
    if (recorded.size() == MAX_RECORDED) {
      recorded.remove(0);
    }
    recorded.add(code);
  }
}
