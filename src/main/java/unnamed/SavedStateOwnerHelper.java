/*
 * Gives a fragment a lazily created lifecycle, saved-state registry and view-model store. The
 * first call to getLifecycleTracker, getViewModelStorage or getStateRegistry builds the tracker
 * and the state controller, attaches the controller, then runs the initializer.
 * getDefaultViewModelExtras bundles the Application, the owner, this helper and the owner's
 * arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

final class SavedStateOwnerHelper implements LifecycleSource, SavedStateOwner, ViewModelOwner {
    private final FragmentBase owner;
    private final ViewModelStorage viewModelStore;
    private final Runnable initializer;
    public LifecycleTracker lifecycleRegistry = null;
    public StateRegistryController savedStateController = null;

    public SavedStateOwnerHelper(FragmentBase owner, ViewModelStorage viewModelStore, Runnable initializer) {
        this.owner = owner;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    @Override
    public final LifecycleTracker getLifecycleTracker() {
        ensureInitialized();
        return lifecycleRegistry;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelFactory() {
        throw null;
    }

    /**
     * Uses the tracker directly, so it expects ensureInitialized to have run already.
     */
    final void addLifecycleObserver(LifecycleListener observer) {
        lifecycleRegistry.addObserver(observer);
    }

    @Override
    public final ViewModelExtras getDefaultViewModelExtras() {
        Context applicationContext = owner.requireContext().getApplicationContext();
        Application application = null;
        // Unwrap context wrappers until the Application is found
        while (applicationContext instanceof ContextWrapper) {
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        MutableViewModelExtras extras = new MutableViewModelExtras();
        if (application != null) {
            extras.put(FactoryKeys.applicationKey, application);
        }
        extras.put(SavedStateKeys.ownerKey, owner);
        extras.put(SavedStateKeys.storeOwnerKey, this);
        if (owner.arguments != null) {
            extras.put(SavedStateKeys.defaultArgsKey, owner.arguments);
        }
        return extras;
    }

    @Override
    public final ViewModelStorage getViewModelStorage() {
        ensureInitialized();
        return viewModelStore;
    }

    @Override
    public final StateRegistry getStateRegistry() {
        ensureInitialized();
        return (StateRegistry) savedStateController.registry;
    }

    final void ensureInitialized() {
        // The tracker is assigned first, so a call back into a getter during create or attach sees
        // it set and does not start initialization again; the initializer runs only after the
        // controller is attached.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleTracker(this);
            savedStateController = StateControllers.create(this);
            savedStateController.attach();
            initializer.run();
        }
    }
}
