/*
 * A per-activity injection component, tied to the singleton component, the retained component and
 * the activity it was built for. The inject overloads fill each activity type's fields: singletons
 * come from the singleton component's providers, and small repository wrappers are built fresh on
 * every call. Fragment components built here get this component as their parent, so the fragment
 * bases read activity-level bindings through it. It also gives Hilt a view-model factory that
 * routes two view-model keys to ThermometerViewModels.Builder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.apps.pixel.health.thermometer.ThermometerHomeActivity;
import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

/**
 * The activity component, written by hand in place of Dagger's generated one: one per activity,
 * built by Hilt's ActivityComponentManager from the retained component. It injects the activities
 * (Injector calls inject) and hands out the activity-level bindings the fragment bases read
 * (FragmentComponentImpl.activityComponent).
 */
public final class ActivityComponentImpl
        implements ActivityComponent,
                GeneratedComponent,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                DefaultViewModelFactories.ActivityEntryPoint {
    /**
     * All three are fixed at construction; activity holds whatever the builder's activity()
     * received, and stays null if that was never called.
     */
    public final AppComponent singletonComponent;
    public final AppComponent.RetainedComponent retainedComponent;
    public final Activity activity;

    ActivityComponentImpl(AppComponent singletonComponent, AppComponent.RetainedComponent retainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    // Activity-level bindings: a new wrapper over the singleton store on each call.

    public SensorConsentRepository sensorConsentRepository() {
        return new SensorConsentRepository(singletonComponent.flagStoreProvider.get());
    }

    public ValueHolder flagStore() {
        return new ValueHolder(singletonComponent.flagStoreProvider.get());
    }

    public StoreField attemptCounter() {
        return new StoreField(singletonComponent.settingsStoreProvider.get());
    }

    public SettingsSource dataSource() {
        return new SettingsSource(singletonComponent.flagStoreProvider.get());
    }

    // Activity injection (Injector runs these once per activity).

    void inject(BTSActivity activity) {
        // activityTracker is the app-wide singleton, while resultSource and recentResultSource are
        // two separate ResultSource objects over the same settings store singleton.
        activity.capabilityChecker = singletonComponent.capabilityCheckerProvider.get();
        activity.intentValidator = new IntentValidator(singletonComponent.packageCheckerProvider.get());
        activity.activityTracker = singletonComponent.activityTrackerProvider.get();
        activity.resultSource = new ResultSource(singletonComponent.settingsStoreProvider.get());
        activity.recentResultSource = new ResultSource(singletonComponent.settingsStoreProvider.get());
        activity.trialRepository = new TrialRepository(singletonComponent.flagStoreProvider.get());
    }

    void inject(ThermometerHomeActivity activity) {
        activity.capabilityChecker = singletonComponent.capabilityCheckerProvider.get();
        // The repository wraps a fresh SensorConsentRepository from sensorConsentRepository(),
        // which reads the same flag store as every other consent wrapper.
        activity.thermometerRepository = new ThermometerRepository(sensorConsentRepository());
        // Built over the activity being injected (the parameter), not over the component's
        // activity field.
        activity.settingsRepository = new SettingsRepository(activity);
    }

    void inject(OTSMainActivity activity) {
        activity.messageHelper = new MessageHelper();
    }

    /**
     * The map values only mark presence, and every call builds a new key map and factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The Hilt view-model factory serves the view models ThermometerViewModels maps; any other
        // class goes to the activity's default factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                LazyClassKeyMap.of(ImmutableMap.of(
                        ThermometerViewModels.OTS_MAIN_VIEW_MODEL, Boolean.TRUE,
                        ThermometerViewModels.TRIAL_VIEW_MODEL, Boolean.TRUE)),
                new ThermometerViewModels.Builder(singletonComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment passed to fragment() is ignored, so each build() returns a new component
        // that shares this activity component and the singleton one.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponentImpl(singletonComponent, ActivityComponentImpl.this);
            }
        };
    }
}
