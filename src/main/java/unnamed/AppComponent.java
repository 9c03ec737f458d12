/*
 * The root of the app's object graph: it holds the application context and one provider per
 * binding, and builds the retained components Hilt asks for. Providers reach one another only
 * inside get(), so nothing is built until it is first requested, and singletons are then reused
 * for this component's lifetime. The two proto stores are the shared state that the consent,
 * settings and result wrappers elsewhere all read and write. It also serves the checker entry
 * points and Hilt's get-context flag.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The singleton component, written by hand in place of Dagger's generated one. HiltApplication
 * builds it lazily through AppComponentSupplier. Singletons are DoubleCheck providers; unscoped bindings build a
 * new object on every get().
 */
public final class AppComponent
        implements GeneratedComponent,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                CheckerComponent {
    /** The application context (ApplicationContextModule). */
    public final Context context;

    /**
     * Always returns the same application context; the package-checker provider below receives it.
     */
    public final Provider<Context> contextProvider;
    public final Provider<CapabilityChecker> capabilityCheckerProvider;
    public final Provider<BtsManager> btsManagerProvider;
    public final Provider<ConsentHelper> consentHelperProvider;
    public final Provider<FeatureFlags> featureFlagsProvider;
    public final Provider<SensorDataStore> sensorDataStoreProvider;
    public final Provider<CertificateAllowlist> certificateAllowlistProvider;
    /**
     * This one is not wrapped in singleton(), so how often a checker is built depends on
     * TrustedComponentCheckerProvider.
     */
    public final Provider<PackageChecker> packageCheckerProvider;

    // The two proto stores (data area): FlagSettings and BtsSettingsProto, one file each.
    public final Provider<ProtoStore<FlagSettings>> flagStoreProvider;
    public final Provider<ProtoStore<BtsSettingsProto>> settingsStoreProvider;

    // The screens' event logger and how-to playback tracker (one for the app, under both names),
    // and the screen-state model of the consent and error screens.
    public final Provider<PlaybackTracker> playbackTrackerProvider;
    /**
     * The same provider object as playbackTrackerProvider, so both names yield the single
     * PlaybackTracker.
     */
    public final Provider<PlaybackTracker> eventLoggerProvider;
    public final Provider<ScreenStateModel> modelProvider;
    /** The BTS screens resumed right now (its data set), shared by every BTSActivity. */
    public final Provider<ResultSource> activityTrackerProvider;

    /**
     * Each provider is assigned after every provider that its factory or constructor reads; keep
     * that order when adding bindings, because the fields are final.
     */
    public AppComponent(Application application) {
        this.context = application;
        this.contextProvider = () -> context;
        // For example, the first btsManagerProvider.get() builds this CapabilityChecker and then
        // the BtsManager over it, and later calls return both cached objects.
        this.capabilityCheckerProvider = singleton(() -> new CapabilityChecker(context));
        this.btsManagerProvider = singleton(() -> new BtsManager(capabilityCheckerProvider.get()));
        // Each store gets its own file name and its message's default instance.
        this.flagStoreProvider = singleton(() -> new ProtoStore<>(context, "flag_settings.pb", FlagSettings.getDefaultInstance()));
        // This ConsentHelper gets its own SensorConsentRepository, apart from the per-call ones in
        // ActivityComponentImpl but over the same flag-store singleton.
        this.consentHelperProvider = singleton(() -> new ConsentHelper(new SensorConsentRepository(flagStoreProvider.get())));
        this.featureFlagsProvider = singleton(() -> new FeatureFlags(context, consentHelperProvider.get()));
        this.sensorDataStoreProvider = singleton(() -> new SensorDataStore(context));
        this.certificateAllowlistProvider = singleton(() -> new CertificateAllowlist(context));
        // Receives the provider objects themselves, so contextProvider and
        // certificateAllowlistProvider must already be assigned here.
        this.packageCheckerProvider = new TrustedComponentCheckerProvider(contextProvider, certificateAllowlistProvider);
        this.settingsStoreProvider = singleton(() -> new ProtoStore<>(context, "bts_settings.pb", BtsSettingsProto.getDefaultInstance()));
        this.playbackTrackerProvider = singleton(() -> new PlaybackTracker());
        // One tracker logs the screen events and the how-to playback (bts area).
        this.eventLoggerProvider = playbackTrackerProvider;
        this.modelProvider = singleton(() -> new ScreenStateModel());
        // One ResultSource for the whole app, distinct from the ResultSource objects that
        // ActivityComponentImpl builds on each injection.
        this.activityTrackerProvider = singleton(() -> new ResultSource(settingsStoreProvider.get()));
    }

    /** One instance for the component's lifetime, built on first get(). */
    static <T> Provider<T> singleton(Provider<T> provider) {
        // DoubleCheck memoizes the first result under a lock, so concurrent first calls still
        // build one instance per AppComponent; a second AppComponent would get its own.
        return DoubleCheck.provider(provider);
    }

    /**
     * The checker entry points hand out the shared singletons.
     */
    @Override
    public BtsManager getBtsManager() {
        return btsManagerProvider.get();
    }

    @Override
    public PackageChecker getPackageChecker() {
        return packageCheckerProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // The @DisableFragmentGetContextFix flag is not bound: Fragment.getContext() keeps Hilt's
        // default behaviour.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The saved-state holder is ignored, and each build() makes a new RetainedComponent whose
        // lifetime Hilt manages.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent(AppComponent.this);
            }
        };
    }

    /**
     * Lives as long as the activity across configuration changes (kept in a ViewModel by Hilt's
     * ActivityRetainedComponentManager); parent of the activity and view-model components.
     */
    public static final class RetainedComponent
            implements ActivityRetainedComponent,
                    GeneratedComponent,
                    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        public final AppComponent singletonComponent;
        /**
         * Each retained component owns one lifecycle object and returns it to Hilt unchanged.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        RetainedComponent(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
                // Set by activity(); if build() runs without that call, the activity component
                // holds null.
                private android.app.Activity activity;

                @Override
                public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ActivityComponent build() {
                    // Builds a new activity component on every call, parented to this retained
                    // component and the singleton component.
                    return new ActivityComponentImpl(singletonComponent, RetainedComponent.this, activity);
                }
            };
        }
    }
}
