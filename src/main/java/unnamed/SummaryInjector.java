package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for GuideStepFragment only: inject() casts this to it, so any other subclass fails with a
 * ClassCastException.
 */
class SummaryInjector extends af implements cnk {
    private ContextWrapper contextWrapper;
    private boolean needsWrapper;
    private volatile cne componentManager;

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
            this.contextWrapper = cne.c(super.u(), this);
            this.needsWrapper = cff.I(super.u());
        }
    }

    /**
     * Get access to the associated Activity
     *
     * @param activity The activity we are connected to
     */
    @Override
    public final void Q(Activity activity) {
        super.Q(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when it was built for this same activity.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    /**
     * Get the generated component, creating the component manager on first use
     * @return the generated component
     */
    @Override
    public final Object a() {
        // The volatile read plus a recheck under the lock guarantees a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new cne(this);
                }
            }
        }
        return componentManager.a();
    }

    /**
     * Overrides to create a context-aware LayoutInflater.
     *
     * @param savedInstanceState a bundle possibly containing prior config
     */
    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = aj();
        // The cloned inflater carries this fragment's wrapped context into inflated views.
        return baseLayoutInflater.cloneInContext(cne.d(baseLayoutInflater, this));
    }

    /**
     * Get access to the context we should be connected to
     * @param context The context we're connected to
     */
    @Override
    public final void d(Context context) {
        super.d(context);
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
            a();
            GuideStepFragment fragment;
            fragment = (GuideStepFragment) this;
        }
    }

    /**
     * Get access to the context we should be connected to
     * @return The context we're connected to
     */
    @Override
    public final Context u() {
        // Returns null when the base has no context and needsWrapper was never set.
        if (super.u() == null && !needsWrapper) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
