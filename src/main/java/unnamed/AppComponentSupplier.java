/*
 * Builds the singleton component from the stored application; each get() makes a new AppComponent
 * with its own singletons.
 */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Supplies the singleton component to HiltApplication's component manager. */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponent(application);
    }
}
