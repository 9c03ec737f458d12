/*
 * Hilt base for HelpLinksFragment. The first onAttach builds a context wrapper bound to this
 * fragment and runs inject once, and the component manager is created lazily on the first
 * generatedComponent() call. getContext and onGetLayoutInflater hand out the wrapped context
 * instead of the plain one, so views resolve through the component.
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

class HiltHelpFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set by the first initContext call and kept for the fragment's life.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the context in that same initContext call. It decides what getContext returns once
     * the fragment has no context.
     */
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltHelpFragmentBase() {}

    /**
     * Repeated calls do nothing, so both onAttach overloads can call it.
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

        // A second attach must come from the same activity as the stored wrapper. Attaching to any
        // other activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile manager is created at most once. The lock makes sure a concurrent generatedComponent() call
        // never builds a second one.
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
        // Starts from the fragment's own inflater, then clones the inflater over the component
        // context.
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
        if (!this.injected) {
            this.injected = true;

            // Only the effect of generatedComponent() matters here. Its return value is not kept.
            generatedComponent();

            // Nothing is injected; the cast only checks the concrete fragment type
            HelpLinksFragment helpLinksFragment = (HelpLinksFragment) this;

        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no context, unless disableGetContext is set. In that
        // case the stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
