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
 * Base for GuideStepFragment only: inject() casts this to it, so any other subclass fails with a
 * ClassCastException.
 */
class SummaryInjector extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean needsWrapper;
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock guarding the lazy creation of the component manager
     */
    private final Object componentLock = new Object();
    /**
     * Set on first inject so the component is resolved only once.
     */
    private boolean injected = false;

    /**
     * The constructor to call in the implementing class's constructor
     */
    public SummaryInjector() {
        // Intentionally Empty
    }

    /**
     * Initialize the context wrapper on first use
     */
    private final void initializeContext() {
        // The first call fixes the wrapper; later calls leave it unchanged.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Get access to the associated Activity
     *
     * @param activity The activity we are connected to
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when it was built for this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    /**
     * Get the generated component, creating the component manager on first use
     * @return the generated component
     */
    @Override
    public final Object generatedComponent() {
        // The volatile read plus a recheck under the lock guarantees a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Overrides to create a context-aware LayoutInflater.
     *
     * @param savedInstanceState a bundle possibly containing prior config
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries this fragment's wrapped context into inflated views.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /**
     * Get access to the context we should be connected to
     * @param context The context we're connected to
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Either attach path may come first; only one resolves the component.
        initializeContext();
        inject();
    }

    /**
     * Resolve the generated component once the Fragment is attached; nothing is injected.
     */
    protected final void inject() {
        if (!injected) {
            injected = true;
            // Called for its side effect of creating the component manager.
            generatedComponent();
            GuideStepFragment fragment;
            fragment = (GuideStepFragment) this;
        }
    }

    /**
     * Get access to the context we should be connected to
     * @return The context we're connected to
     */
    @Override
    public final Context getContext() {
        // Returns null when the base has no context and needsWrapper was never set.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
