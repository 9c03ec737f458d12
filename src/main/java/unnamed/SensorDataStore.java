package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's choice to share camera (distance) data, flipped by the camera switch of the
 * manage-sensor-data screen.
 */
public final class SensorDataStore {
    static final String PREFS = "sensor_data";
    static final String KEY_CAMERA_DATA_SHARED = "camera_data_shared";

    private final Context context;

    public SensorDataStore(Context context) {
        this.context = context;
    }

    public boolean isCameraDataShared() {
        return preferences().getBoolean(KEY_CAMERA_DATA_SHARED, false);
    }

    /** Flips the stored choice and returns the new value. */
    public boolean onCameraDataToggled() {
        boolean shared = !isCameraDataShared();
        preferences().edit().putBoolean(KEY_CAMERA_DATA_SHARED, shared).apply();
        return shared;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
