/*
 * Hilt base for TrialInstructionsFragment, which ActionClickListener cases 8 and 9 use as their
 * host. The first attach wraps the context and calls inject, which only builds the component and
 * sets the injected flag. getContext and the layout inflater then hand out the wrapped context.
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

class HiltTrialInstructionsInjectFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by initContext and kept for the fragment's life.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltTrialInstructionsInjectFragment() {}

    /**
     * Guarded by the null check, so the second onAttach path does not build a second wrapper.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // A later attach to an activity other than the stored wrapper's fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock give a single manager instance, even when generatedComponent() races.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Begins from super.onGetLayoutInflater(savedInstanceState) and then clones over the component context, so inflated views resolve
        // through it.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();

        inject();
    }

    protected final void inject() {
        // Runs only once, because the flag is set before the component is requested.
        if (!this.injected) {
            this.injected = true;

            // generatedComponent() runs only for its effect. The component it returns is discarded.
            generatedComponent();

            // Nothing is injected; the cast only checks the concrete fragment type
            TrialInstructionsFragment trialInstructionsFragment = (TrialInstructionsFragment) this;

        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContext is set.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
