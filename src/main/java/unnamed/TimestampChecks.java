/*
 * Checks protobuf Timestamps against fixed bounds on seconds and nanos, and converts them to
 * java.time.Instant. toInstant first moves nanos into [0, 1e9) with overflow-checked arithmetic
 * and then runs the same check as checkValid, so both methods reject the same out-of-range
 * moments.
 */
package unnamed;

import com.google.common.math.LongMath;
import com.google.protobuf.Timestamp;

import java.time.Instant;

/**
 * The Timestamp checks and conversions of protobuf's util library, which has no javalite build:
 * a valid Timestamp lies in 0001-01-01T00:00:00Z .. 9999-12-31T23:59:59.999999999Z with nanos in
 * [0, 1e9).
 */
public final class TimestampChecks {
    static final long MIN_SECONDS = -62135596800L;
    static final long MAX_SECONDS = 253402300799L;

    private TimestampChecks() {}

    /** Returns the timestamp unchanged, or throws IllegalArgumentException when it is out of range. */
    public static Timestamp checkValid(Timestamp timestamp) {
        long seconds = timestamp.getSeconds();
        int nanos = timestamp.getNanos();
        // Both second bounds are inclusive; nanos of exactly 1,000,000,000 is rejected here,
        // although toInstant would have carried that value into the next second.
        if (seconds < MIN_SECONDS || seconds > MAX_SECONDS || nanos < 0 || nanos >= 1000000000) {
            throw new IllegalArgumentException(String.format(
                    "Timestamp is not valid. Seconds (%s) must be in range [-62,135,596,800, +253,402,300,799]."
                            + " Nanos (%s) must be in range [0, +999,999,999].", seconds, nanos));
        }
        return timestamp;
    }

    /**
     * The same moment as an Instant. Nanos of a second or more, or below zero, are first carried
     * into seconds (seconds 5 and nanos -1,500,000,000 become 3 and 500,000,000); the result must
     * then be a valid Timestamp.
     */
    public static Instant toInstant(Timestamp timestamp) {
        long seconds = timestamp.getSeconds();
        int nanos = timestamp.getNanos();
        // Java's / and % truncate toward zero, so nanos of -1,500,000,000 carry -1 second and
        // leave -500,000,000, which the next step then fixes.
        if (nanos <= -1000000000 || nanos >= 1000000000) {
            seconds = LongMath.checkedAdd(seconds, nanos / 1000000000);
            nanos %= 1000000000;
        }
        // Borrowing one second makes nanos non-negative; checkedSubtract throws
        // ArithmeticException instead of wrapping past Long.MIN_VALUE.
        if (nanos < 0) {
            nanos += 1000000000;
            seconds = LongMath.checkedSubtract(seconds, 1);
        }
        Timestamp normalized = checkValid(Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build());
        return Instant.ofEpochSecond(normalized.getSeconds(), normalized.getNanos());
    }
}
