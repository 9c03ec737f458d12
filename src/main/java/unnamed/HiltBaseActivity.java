package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Activity that owns one lazily built ActivityComponentManager and gives its saved-state holder the
 * default view-model extras.
 */
public class HiltBaseActivity extends TemperatureUnitActivity implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager generatedComponentManager;
    public boolean injected = false;

    public HiltBaseActivity() {
        super();
        addOnContextAvailableListener(new ContextReadyListener(this, 6, null));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder is fetched only when the Application is itself a component manager;
            // otherwise it stays unset and onDestroy's clear does nothing. Its extras are filled
            // only while it reports itself invalid.
            componentManager().initSavedStateHandleHolders();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }


    /**
     * Double-checked locking on the volatile field and componentLock yields a single holder per
     * activity, even if the first calls race.
     */
    public final ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }


}
