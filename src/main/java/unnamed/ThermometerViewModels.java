/*
 * Hilt view-model component: the factory asks it for a map from view-model class to provider, with
 * two entries. OTSMainViewModel gets a fresh instance per request from a constructor reference,
 * and the trial view model comes from the factory held in TrialFactoryHolder. The Builder accepts
 * a saved-state handle and a lifecycle but keeps neither, so neither reaches these view models.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: maps view-model class names to their providers;
 * getHiltViewModelAssistedMap() returns an empty map.
 */
public final class ThermometerViewModels implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    /**
     * Keys are class names as strings; LazyClassKeyMap resolves them to classes on lookup.
     */
    static final String OTS_MAIN_VIEW_MODEL = "com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel";
    static final String TRIAL_VIEW_MODEL = "com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel";

    private AppComponent sensorModule;
    private Provider<ViewModel> viewModelProvider;

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Built per call; each get reads the holder's factory again.
        Provider<ViewModel> trialFactory = () -> (ViewModel) TrialFactoryHolder.trialFactory.get();
        // Two pairs of class name and provider; the Hilt factory looks them up by class.
        return LazyClassKeyMap.of(ImmutableMap.of(OTS_MAIN_VIEW_MODEL, viewModelProvider, TRIAL_VIEW_MODEL, trialFactory));
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    public ThermometerViewModels(AppComponent sensorModule) {
        this.sensorModule = sensorModule;
        // A constructor reference, so every get on this provider builds a new OTSMainViewModel.
        this.viewModelProvider = OTSMainViewModel::new;
    }

    /** Builds one component per view model; Hilt's factory calls it. */
    static final class Builder implements ViewModelComponentBuilder {
        private final AppComponent singletonComponent;

        Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build returns a new component around the same singleton component.
            return new ThermometerViewModels(singletonComponent);
        }
    }
}
