/*
 * Tests a double value against inclusive float bounds.
 */
package unnamed;

/** Range test shared by the measurement checks. */
public final class RangeChecks {
  private RangeChecks() {}

  /** True when value is below low, above high, or NaN. */
  public static boolean isOutOfRange(double value, float low, float high) {
    // Bounds are inclusive: 40.0 with high 40f is in range, while 40.1 is out.
    return Double.isNaN(value) || value < low || value > high;
  }
}
