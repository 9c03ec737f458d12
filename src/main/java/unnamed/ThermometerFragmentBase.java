/*
 * Hilt plumbing for CookwareFragment as a bottom sheet dialog fragment. A component-aware
 * ContextWrapper around the host context is created on first need, then returned by getContext and
 * used for inflated views. The FragmentComponentManager is created on the first generatedComponent
 * call under componentLock. Both onAttach overloads end in inject, and onAttach(Activity) also
 * checks that a reattach targets the same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Wraps the context lazily and injects once. Only CookwareFragment may extend it.
 */
class ThermometerFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Checked once without the lock and again inside it, so at most one manager is created;
     * volatile makes the unlocked read see it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Read once from the first host context; decides whether getContext returns null while
     * detached.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public ThermometerFragmentBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void injectIfNecessary() {
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        if(context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        // Throws IllegalStateException with the given message when sameContext is false.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    protected final void inject() {
        if(this.injected) {
            return;
        }

        this.injected = true;
        // Forces the component to exist; the result is dropped.
        this.generatedComponent();
        // Fails if this base is used by any fragment other than CookwareFragment.
        CookwareFragment fragment = (CookwareFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is cloned rather than changed; only the clone carries the wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext is null, so with the flag false this returns null
        // rather than the old wrapper.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.injectIfNecessary();
        return this.componentContext;
    }
}
