package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for TrialHistoryFragment only: inject() casts this to it, so any other subclass fails with
 * a ClassCastException.
 */
class MeasureResultInjector extends af implements cnk {
    private ContextWrapper contextWrapper;
    private boolean needsWrapper;
    private volatile cne componentManager;

    /**
     * Lock guarding the lazy creation of the component manager
     */
    private final Object componentLock = new Object();
    /**
     * Set before the fields are assigned, so a repeated attach callback does not inject twice.
     */
    private boolean injected = false;

    /**
     * The constructor to call in the implementing class's constructor
     */
    public MeasureResultInjector() {
        // Intentionally Empty
    }

    /**
     * Initialize the context wrapper on first use
     */
    private final void initializeContext() {
        // Only the first call builds the wrapper; Q relies on this to detect attachment to a
        // second activity.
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
        // Passes on first attach (no wrapper yet) or when the wrapper still belongs to the same
        // activity.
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
        // Double-checked locking on the volatile field creates exactly one manager across threads.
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
        // Views inflated through the clone see this fragment's wrapped context.
        return baseLayoutInflater.cloneInContext(cne.d(baseLayoutInflater, this));
    }

    /**
     * Get access to the context we should be connected to
     * @param context The context we're connected to
     */
    @Override
    public final void d(Context context) {
        super.d(context);
        // Q and d both call this pair; injection still happens once.
        initializeContext();
        inject();
    }

    /**
     * Inject the fragment's fields from the generated component, once the Fragment is attached.
     */
    protected final void inject() {
        if (!injected) {
            injected = true;
            Object o = a();
            TrialHistoryFragment fragment;
            fragment = (TrialHistoryFragment) this;
            FragmentComponent generatedComponent = (FragmentComponent) o;
            fragment.repository = generatedComponent.activityComponent.dataSource();
            fragment.featureFlags = (FeatureFlags) generatedComponent.singletonComponent.featureFlagsProvider.a();
            fragment.consentHelper = (ConsentHelper) generatedComponent.singletonComponent.consentHelperProvider.a();
        }
    }

    /**
     * Get access to the context we should be connected to
     * @return The context we're connected to
     */
    @Override
    public final Context u() {
        // With no base context and needsWrapper still false, null is returned rather than a
        // wrapper.
        if (super.u() == null && !needsWrapper) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
