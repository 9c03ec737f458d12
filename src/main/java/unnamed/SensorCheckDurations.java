/*
 * Two fixed durations that pace the home screen's sensor self-check: the wait before a recheck and
 * the wait for a sensor event.
 */
package unnamed;

import java.time.Duration;

/** Timing of the home screen's sensor self-check. */
public final class SensorCheckDurations {
    /** A new check runs only this long after the last one; also the error countdown's length. */
    public static final Duration RECHECK_DELAY = Duration.ofSeconds(30);
    /** With no sensor event within this time the check fails and the retry card shows. */
    public static final Duration SENSOR_TIMEOUT = Duration.ofSeconds(5);

    /**
     * Holds constants only, so it is never instantiated.
     */
    private SensorCheckDurations() {}
}
