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
 * Base for MeasureFragment only: inject() casts this to MeasureFragment, so any other subclass
 * fails with a ClassCastException.
 */
class HowToMeasureInjector extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean needsWrapper;
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock guarding the lazy creation of the component manager
     */
    private final Object componentLock = new Object();
    /**
     * Set before any field is assigned, so the second attach callback never injects again.
     */
    private boolean injected = false;

    /**
     * The constructor to call in the implementing class's constructor
     */
    public HowToMeasureInjector() {
        // Intentionally Empty
    }

    /**
     * Initialize the context wrapper on first use
     */
    private final void initializeContext() {
        // Built once, from the first base context seen; later calls keep it, which is why onAttach(Activity) checks
        // that the activity still matches.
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
        // A null wrapper means this is the first attach; otherwise the wrapper's context must be
        // this same activity.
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
        // Double-checked locking: the volatile read skips the lock once set, and the recheck under
        // the lock keeps a single manager.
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
        // The inflater is cloned around this fragment's context so inflated views resolve against
        // it.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /**
     * Get access to the context we should be connected to
     * @param context The context we're connected to
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both attach callbacks run initialisation and injection; the injected flag makes
        // whichever runs second a no-op.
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
            MeasureFragment fragment;
            fragment = (MeasureFragment) this;
            FragmentComponentImpl generatedComponent = (FragmentComponentImpl) o;
            fragment.attemptCounter = generatedComponent.activityComponent.attemptCounter();
            fragment.dataSource = generatedComponent.activityComponent.dataSource();
            fragment.trialManager = (PlaybackTracker) generatedComponent.singletonComponent.playbackTrackerProvider.get();
            fragment.eventLogger = (PlaybackTracker) generatedComponent.singletonComponent.eventLoggerProvider.get();
            Context contextHolder = generatedComponent.singletonComponent.context;
            MeasureConfig config = MeasureControllerDefaults.CONFIG;
            // A new controller per injection, with default config and the context held by the
            // singleton component.
            ProximityDetectorLdafImpl controller = new ProximityDetectorLdafImpl(config);
            controller.context = contextHolder;
            fragment.measureController = controller;
        }
    }

    /**
     * Get access to the context we should be connected to
     * @return The context we're connected to
     */
    @Override
    public final Context getContext() {
        // Before initialisation needsWrapper is false, so a missing base context yields null
        // instead of building a wrapper.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
