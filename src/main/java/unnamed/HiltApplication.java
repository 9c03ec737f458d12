/*
 * Application that acts as the root Hilt component manager. Its component comes from an
 * ApplicationComponentManager fed by AppComponentSupplier, and onCreate requests it once before
 * the superclass body runs.
 */
package unnamed;

import android.app.Application;

import com.google.android.apps.pixel.health.HealthApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class HiltApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Per-instance guard, so a repeated onCreate does not request the component again.
     */
    private boolean injected = false;
    /**
     * Set by the field initializer, so the manager exists before onCreate and before any
     * generatedComponent call.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Runs generatedComponent() once, before super.onCreate, so the component is requested
        // before the superclass's onCreate body runs.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            HealthApplication application = (HealthApplication) this;
        }
        super.onCreate();
    }
}
