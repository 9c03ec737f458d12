/*
 * Immutable pair of floats, set once in the constructor; HomeAndOtsTest builds one with 100 °C
 * seen and 25 °C ambient to check the material correction.
 */
package unnamed;

/**
 * One reading of the thermometer sensor: what the sensor sees and the ambient (the sensor's own)
 * temperature, both in degrees Celsius.
 */
public final class TemperatureReading {
    public final float sensorCelsius;
    public final float ambientCelsius;

    public TemperatureReading(float sensorCelsius, float ambientCelsius) {
        this.sensorCelsius = sensorCelsius;
        this.ambientCelsius = ambientCelsius;
    }
}
