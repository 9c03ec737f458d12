package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for MeasureFragment only: inject() casts this to MeasureFragment, so any other subclass
 * fails with a ClassCastException.
 */
class HowToMeasureInjector extends af implements cnk {
    private ContextWrapper contextWrapper;
    private boolean needsWrapper;
    private volatile cne componentManager;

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
        // Built once, from the first base context seen; later calls keep it, which is why Q checks
        // that the activity still matches.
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
        // A null wrapper means this is the first attach; otherwise the wrapper's context must be
        // this same activity.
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
        // Double-checked locking: the volatile read skips the lock once set, and the recheck under
        // the lock keeps a single manager.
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
        // The inflater is cloned around this fragment's context so inflated views resolve against
        // it.
        return baseLayoutInflater.cloneInContext(cne.d(baseLayoutInflater, this));
    }

    /**
     * Get access to the context we should be connected to
     * @param context The context we're connected to
     */
    @Override
    public final void d(Context context) {
        super.d(context);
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
            Object o = a();
            MeasureFragment fragment;
            fragment = (MeasureFragment) this;
            FragmentComponent generatedComponent = (FragmentComponent) o;
            fragment.attemptCounter = generatedComponent.activityComponent.attemptCounter();
            fragment.dataSource = generatedComponent.activityComponent.dataSource();
            fragment.trialManager = (PlaybackTracker) generatedComponent.singletonComponent.playbackTrackerProvider.a();
            fragment.eventLogger = (InstanceHolder) generatedComponent.singletonComponent.eventLoggerProvider.a();
            InstanceHolder contextHolder = generatedComponent.singletonComponent.contextHolder;
            lu scopedValue = (lu) generatedComponent.scopedProvider.a();
            MeasureConfig config = MeasureControllerDefaults.CONFIG;
            // A new controller per injection, with default config and the context held by the
            // singleton component.
            MeasureController controller = new MeasureController(config);
            controller.context = (Context) contextHolder.instance;
            fragment.measureController = controller;
            lu secondScopedValue = (lu) generatedComponent.scopedProvider.a();
            lq sharedState = (lq) generatedComponent.singletonComponent.sharedStateProvider.a();
        }
    }

    /**
     * Get access to the context we should be connected to
     * @return The context we're connected to
     */
    @Override
    public final Context u() {
        // Before initialisation needsWrapper is false, so a missing base context yields null
        // instead of building a wrapper.
        if (super.u() == null && !needsWrapper) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
