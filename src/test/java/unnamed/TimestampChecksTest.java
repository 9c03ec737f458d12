package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.Timestamp;
import java.time.Instant;
import org.junit.Test;

public class TimestampChecksTest {

    @Test
    public void convertsAndNormalises() {
        Timestamp t = Timestamp.newBuilder().setSeconds(1).setNanos(500000000).build();
        assertEquals(1500L, TimestampChecks.toMillis(t));
        // seconds 5 and nanos -1.5 s carry into 3.5 s
        assertEquals(Instant.ofEpochSecond(3, 500000000),
                TimestampChecks.toInstant(Timestamp.newBuilder().setSeconds(5).setNanos(-1500000000).build()));
    }

    @Test
    public void rejectsTimestampsOutOfRange() {
        try {
            TimestampChecks.toMillis(Timestamp.newBuilder().setSeconds(253402300800L).build());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            TimestampChecks.checkValid(Timestamp.newBuilder().setNanos(-1).build());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
