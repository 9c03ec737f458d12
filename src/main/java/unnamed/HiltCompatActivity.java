/*
 * AppCompat activity base that lazily owns a single ActivityComponentManager, plugs Hilt's
 * activity factory into view-model creation, and ties the manager's saved-state holders to
 * onCreate and onDestroy.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Same component ownership as HiltBaseActivity, built on AppCompatActivity and registered with
 * listener kind 7.
 */
public class HiltCompatActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * Volatile for the double-checked locking in componentManager, so a manager built on one
     * thread is seen complete on another.
     */
    private volatile ActivityComponentManager generatedComponentManager;

    public boolean injected = false;

    public HiltCompatActivity() {
        super();
        // The listener runs once a context is available, which ComponentActivity signals during
        // super.onCreate.
        addOnContextAvailableListener(new ContextReadyListener(this, 7, null));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the delegate for view models that the Hilt factory
        // does not build itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the Application is a component manager; otherwise it
        // stays unset and onDestroy's clear does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }


    public final ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    // Built at most once; later calls reuse this same manager, including the one
                    // onDestroy clears.
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }
}
