package unnamed;

import java.util.List;

/**
 * Checks a window of thermometer sensor events (each the event's whole values array) before a
 * measurement: the sensor's own temperature, values[0], must lie in its working range. The
 * average over the window is used, so one noisy event does not decide.
 */
public final class SensorReadingValidator {
    public static final int OK = 0;
    public static final int TOO_HOT = 1;
    public static final int TOO_COLD = 2;
    /** Working range of the sensor, in degrees Celsius. */
    static final float MIN_SENSOR_CELSIUS = 10f;
    static final float MAX_SENSOR_CELSIUS = 40f;

    private SensorReadingValidator() {}

    /** 0 when the sensor is usable, 1 when it is too hot, 2 when it is too cold. */
    public static int validate(List<? extends List<Float>> readings) {
        if (readings.isEmpty()) {
            throw new IllegalArgumentException("No sensor readings to validate");
        }
        double sum = 0;
        for (List<Float> reading : readings) {
            sum += reading.get(0);
        }
        double average = sum / readings.size();
        if (average > MAX_SENSOR_CELSIUS) {
            return TOO_HOT;
        }
        if (average < MIN_SENSOR_CELSIUS) {
            return TOO_COLD;
        }
        return OK;
    }
}
