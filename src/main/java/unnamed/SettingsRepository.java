package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the system settings of this app, where a permission that can no longer be
 * requested in the app (the camera) can be granted.
 */
public final class SettingsRepository {
    private final Activity activity;

    public SettingsRepository(Activity activity) {
        this.activity = activity;
    }

    /** Opens the app's details page in the system settings. */
    public void c() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
