/*
 * Plain Fragment base that supplies a Hilt component and a wrapped context, and on attach injects
 * feature flags into the ThermometerHomeFragment built on it. Attach runs the superclass, builds
 * the wrapper once from the superclass context, then injects. inject casts this to
 * ThermometerHomeFragment and the component to FragmentComponentImpl, so any other subclass fails
 * there with ClassCastException. The component manager is created lazily, once, under
 * componentLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

class HiltPreferenceBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wraps the superclass context; created on first need and reused for the fragment's lifetime.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltPreferenceBase() {}

    private final void initializeComponent() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is accepted only from the activity the kept wrapper was built for;
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation with a volatile field, so racing first calls end up with one
        // manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a fresh wrapper, so inflated views resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        inject();
    }

    protected final void inject() {
        // Both onAttach overloads call this; the flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = generatedComponent();
            ThermometerHomeFragment thermometerHomeFragment = (ThermometerHomeFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent;
            // The flags come through the singleton component's provider, not the activity
            // component.
            thermometerHomeFragment.settingsProvider = (FeatureFlags) component.singletonComponent.featureFlagsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless Hilt's context fix is disabled; otherwise builds the
        // wrapper on first use and returns it.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponent();
        return this.contextWrapper;
    }
}
