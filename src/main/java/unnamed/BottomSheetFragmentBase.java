/*
 * Gives BottomSheetFragment its Hilt component: on attach the host context is wrapped once in a
 * component-aware ContextWrapper, the component manager is built lazily, and inject does its work
 * only once. getContext and onGetLayoutInflater hand out that wrapper, so callers and inflated
 * views see the fragment's component. A check in onAttach(Activity) rejects a second attach to a
 * different activity.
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

class BottomSheetFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first injectIfNecessary; after that it is reused for the fragment's life.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public BottomSheetFragmentBase() {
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
        // A wrapper from an earlier attach whose activity differs from this one makes checkState
        // throw IllegalStateException.
        if(context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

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
        // The two onAttach overloads both call inject. The flag keeps the work to the first call.
        if(this.injected) {
            return;
        }

        this.injected = true;
        // Builds the component now; the returned object is not kept.
        this.generatedComponent();
        // Fails if this base is used by any fragment other than BottomSheetFragment.
        BottomSheetFragment fragment = (BottomSheetFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component-aware wrapper as their context.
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
        // With no host context this returns null, unless the flag read on the first wrap is set.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.injectIfNecessary();
        return this.componentContext;
    }
}
