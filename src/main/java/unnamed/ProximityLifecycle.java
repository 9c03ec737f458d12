package unnamed;

import java.time.Duration;

/** Lifecycle helper interface providing methods for starting and stopping a detector. */
public interface ProximityLifecycle {
  Duration TIMEOUT = Duration.ofSeconds(6);
  Duration INTERVAL = Duration.ofSeconds(2);
  void start();
  void stop();
}
