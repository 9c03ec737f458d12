/*
 * Gives the temperature-sensor fragment a lazily created Hilt component holder, a single context
 * wrapper and a single injection. The flow starts in onAttach: initContext builds the wrapper from
 * super.getContext(), then inject sets its flag and calls generatedComponent. generatedComponent
 * creates the FragmentComponentManager under componentLock and delegates to it. getContext later
 * serves the same wrapper, while onGetLayoutInflater builds its own wrapper around each inflater.
 * Only a TempSensorFragment can get through inject, because of the cast there.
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

/**
 * Fragment that lazily owns a FragmentComponentManager, wraps its context a single time and injects
 * on the first attach.
 */
class HiltTempSensorFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Dedicated lock, used only by generatedComponent's slow path.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check is valid: a non-null read implies the manager's
     * construction is visible.
     */
    private volatile FragmentComponentManager generatedComponent;
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Not an "initialised" marker: it stores isFragmentGetContextFixDisabled, read once from the
     * first context.
     */
    private boolean contextInitialized;

    public HiltTempSensorFragmentBase() {
        super();
    }

    /**
     * Runs only while contextWrapper is null, so the wrapper and flag always come from the first
     * attached context.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the activity the existing wrapper was built on; a
        // different one fails checkState.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures one holder per fragment, even if
        // the first calls race.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The lock guards only creation of the holder; the component itself is obtained from the
        // holder on every call.
        return generatedComponent.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call creates a new wrapper over the inflater; contextWrapper is not involved.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Context overload: no activity check, then the same wrapper-then-inject order as the
        // Activity overload.
        initContext();
        inject();
    }

    protected final void inject() {
        // Called from both onAttach overloads; the flag keeps component creation to exactly one
        // call.
        if (!injected) {
            injected = true;
            generatedComponent();
            TempSensorFragment hiltViewPagerFragmentBase = (TempSensorFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, this returns null unless the flag captured in initContext is
        // true, in which case the old wrapper is returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        // The same wrapper instance every time after the first attach.
        return contextWrapper;
    }
}
