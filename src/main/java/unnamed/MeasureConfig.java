/*
 * An immutable holder for the three limits the proximity detector checks against. It does no
 * validation, so a minimum above the maximum is accepted as given.
 */
package unnamed;

/**
 * Limits the proximity detector decides with: how close the laser distance must be for the phone to
 * count as held against the forehead, and the range a settled sensor reading (values[1], °C) must
 * fall in.
 */
public final class MeasureConfig {
  /**
   * Millimetres, compared with the detector's latest distance reading.
   */
  public final int nearDistanceMm;
  /**
   * Bounds in °C, passed as given; MeasureControllerDefaults uses 30 and 40.
   */
  public final float minSensorTemperature;
  public final float maxSensorTemperature;

  public MeasureConfig(int nearDistanceMm, float minSensorTemperature, float maxSensorTemperature) {
    this.nearDistanceMm = nearDistanceMm;
    this.minSensorTemperature = minSensorTemperature;
    this.maxSensorTemperature = maxSensorTemperature;
  }
}
