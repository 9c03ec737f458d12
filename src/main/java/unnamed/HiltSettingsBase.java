/*
 * Fragment base that gives the sensor permission prompt its own Hilt component and a wrapped
 * context. Both onAttach overloads attach the superclass, build the wrapper once from the
 * superclass context, then call inject(), which a subclass overrides to fill its fields.
 * getContext and onGetLayoutInflater return wrapped contexts, so view-level lookups reach this
 * fragment's component. The manager is created lazily and only once, guarded by componentLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltSettingsBase extends PermissionPromptFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or getContext call, then fixed for the fragment's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured with the wrapper; later changes to the flag are not seen.
     */
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    public HiltSettingsBase(){}

    private void initializeComponent() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check only matters on a repeat attach: the kept wrapper must point at the same
        // activity, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read, then a second check under the lock, so only one manager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets a fresh wrapper around itself, so inflated views reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached with the fix enabled gives null; otherwise the kept or newly built wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponent();
        return this.contextWrapper;
    }

    public void inject() {
        throw null;
    }
}
