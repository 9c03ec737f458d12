package unnamed;

import java.util.Map;

/**
 * Maps view-model class names to their providers; a() returns cbo.a unchanged.
 */
public final class ThermometerViewModels implements cmr, cnj {
    private AppComponent sensorModule;
    private cnp viewModelProvider;

    /**
     * The no-argument form leaves both fields null; only the AppComponent constructor fills them.
     */
    public ThermometerViewModels() {
    }

    @Override
    public final Map b() {
        cnp viewModelProvider = this.viewModelProvider;
        SwitchingSupplier trialFactory = TrialFactoryHolder.trialFactory;
        cn.x("com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel", viewModelProvider);
        cn.x("com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel", trialFactory);
        // The array alternates key and value, two pairs; keys must match the names passed to cn.x
        // above.
        return cbo.f(2, new Object[]{"com.google.android.apps.pixel.health.thermometer.ots.OTSMainViewModel", viewModelProvider, "com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel", trialFactory});
    }

    @Override
    public final Map a() {
        return cbo.a;
    }

    public ThermometerViewModels(AppComponent sensorModule) {
        this.sensorModule = sensorModule;
        cnp viewModelProvider = this.sensorModule.dependencyProvider;
        this.viewModelProvider = new IndexedProvider(viewModelProvider, 3);
    }
}
