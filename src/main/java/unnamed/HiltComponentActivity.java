/*
 * Activity base that supplies a Hilt activity component. The component manager is created on first
 * use, view models get Hilt's default factory, and saved-state holders are set up in onCreate and
 * cleared in onDestroy.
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
 * An activity that owns one lazily built component manager and hands out its component through
 * generatedComponent().
 */
public class HiltComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        // Registered in the constructor, so the listener is in place when the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextReadyListener(this, 5, null));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock, with a volatile field, creates at most one
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory returned by super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is set up only when the application is a component manager.
        // Otherwise it stays unset, and onDestroy's clear does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // componentManager() builds a manager if none exists yet, so this call never meets a null
        // field.
        componentManager().clearSavedStateHandleHolders();
    }
}
