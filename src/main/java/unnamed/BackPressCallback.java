/*
 * Back-press handler that clears BTSActivity's selection in place of default back navigation.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;

public final class BackPressCallback
extends OnBackPressedCallback {
    final BTSActivity activity;

    public BackPressCallback(BTSActivity activity) {
        // Enabled from construction, so it handles back presses as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.clearSelection();
    }
}
