/*
 * Holds one shared, immutable MeasureConfig; the private constructor prevents instances.
 */
package unnamed;

/** The detector settings MeasureFragment's controller is built with. */
public final class MeasureControllerDefaults {
  /** Near within 50 mm; the sensor range is the same 30–40 °C MeasureFragment accepts. */
  public static final MeasureConfig CONFIG = new MeasureConfig(50, 30.0f, 40.0f);

  private MeasureControllerDefaults() {}
}
