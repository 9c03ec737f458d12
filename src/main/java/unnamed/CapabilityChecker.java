/*
 * Answers three device questions from the system: sensor presence through SensorManager, camera
 * presence through PackageManager, and activation from a private preferences file that BtsManager
 * writes through preferences().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;

/**
 * What this device can do: the body-temperature sensor (type 131089), a camera, and whether body
 * temperature (BTS) has been activated (BtsManager.activate writes that flag).
 */
public final class CapabilityChecker {
    public static final int THERMOMETER_SENSOR_TYPE = 131089;
    static final String PREFS = "bts_state";
    /**
     * The file name and key are shared with BtsManager, which writes this key as true; renaming
     * either would hide earlier activations.
     */
    static final String KEY_ACTIVATED = "bts_activated";

    private final Context context;

    public CapabilityChecker(Context context) {
        this.context = context;
    }

    /** The thermometer sensor is present. */
    public boolean isSupported() {
        SensorManager sensorManager = context.getSystemService(SensorManager.class);
        // A missing SensorManager is treated the same as a missing sensor.
        return sensorManager != null && sensorManager.getDefaultSensor(THERMOMETER_SENSOR_TYPE) != null;
    }

    /** Body temperature has been activated on this device. */
    public boolean isEnabled() {
        // Before anything is written, the answer is false.
        return preferences().getBoolean(KEY_ACTIVATED, false);
    }

    /** A camera is present (the distance check needs it). */
    public boolean isAvailable() {
        // FEATURE_CAMERA_ANY counts any camera: front, back or external.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * With camera access granted, an activated device opens on its history rather than on a new
     * trial.
     */
    public boolean isSupportedAndEnabled() {
        // Checks the sensor first; with no sensor, the preferences are never read.
        return isSupported() && isEnabled();
    }

    SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
