package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** Keeps a running sum of the queued samples and returns their average. */
public final class TemperatureAverager {
  public float sum = 0.0f;

  public final Queue<Float> samples = new ArrayDeque<>();

  public final float average() {
    if (samples.isEmpty()) {
      return 0.0f;
    }
    return sum / samples.size();
  }
}
