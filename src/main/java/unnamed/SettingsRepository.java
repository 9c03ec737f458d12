/*
 * Builds and starts the intent for this app's details page in the system settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the system settings of this app, where a permission that can no longer be
 * requested in the app (the camera) can be granted.
 */
public final class SettingsRepository {
    private final Context context;

    public SettingsRepository(Context context) {
        this.context = context;
    }

    /** Opens the app's details page in the system settings, in a task of its own. */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the start succeed even when context is not an Activity, such as an
        // application context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
