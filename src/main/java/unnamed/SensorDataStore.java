/*
 * Forwards the camera switch's toggle to SettingsRepository, which opens the app's system settings
 * page; the switch state itself is not stored here.
 */
package unnamed;

import android.content.Context;

/**
 * The camera switch of the manage-sensor-data screen. Camera access is the CAMERA permission, which
 * the user changes on this app's page in the system settings.
 */
public final class SensorDataStore {
    private final Context context;

    public SensorDataStore(Context context) {
        this.context = context;
    }

    /** Opens this app's page in the system settings. */
    public void onCameraDataToggled() {
        // A new SettingsRepository is made per toggle; it holds only the context.
        new SettingsRepository(context).openAppSettings();
    }
}
