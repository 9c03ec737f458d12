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
 * Base for TrialHistoryFragment only: inject() casts this to it, so any other subclass fails with
 * a ClassCastException.
 */
class MeasureResultInjector extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean needsWrapper;
    private volatile FragmentComponentManager componentManager;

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
        // Only the first call builds the wrapper; onAttach(Activity) relies on this to detect attachment to a
        // second activity.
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
        // Passes on first attach (no wrapper yet) or when the wrapper still belongs to the same
        // activity.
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
        // Double-checked locking on the volatile field creates exactly one manager across threads.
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
        // Views inflated through the clone see this fragment's wrapped context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /**
     * Get access to the context we should be connected to
     * @param context The context we're connected to
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The two onAttach overloads both call this pair; injection still happens once.
        initializeContext();
        inject();
    }

    /**
     * Inject the fragment's fields from the generated component, once the Fragment is attached.
     */
    protected final void inject() {
        if (!injected) {
            injected = true;
            Object o = generatedComponent();
            TrialHistoryFragment fragment;
            fragment = (TrialHistoryFragment) this;
            FragmentComponentImpl generatedComponent = (FragmentComponentImpl) o;
            fragment.repository = generatedComponent.activityComponent.dataSource();
            fragment.featureFlags = (FeatureFlags) generatedComponent.singletonComponent.featureFlagsProvider.get();
            fragment.consentHelper = (ConsentHelper) generatedComponent.singletonComponent.consentHelperProvider.get();
        }
    }

    /**
     * Get access to the context we should be connected to
     * @return The context we're connected to
     */
    @Override
    public final Context getContext() {
        // With no base context and needsWrapper still false, null is returned rather than a
        // wrapper.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
