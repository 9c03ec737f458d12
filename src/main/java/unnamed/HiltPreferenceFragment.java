package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Same attach and component rules as the other fragment bases; injection here serves
 * ManageSensorDataFragment.
 */
abstract class HiltPreferenceFragment extends avl implements cnk {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltPreferenceFragment() {}

    private final void initializeComponent() {
        if (this.contextWrapper == null) {
            this.contextWrapper = cne.c(super.u(), this);
            this.disableGetContext = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        super.Q(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds only when no wrapper exists yet or it belongs to this activity; a
        // fragment reattached elsewhere makes it false.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }

    @Override // unnamed.cnk
    public final Object a() {
        // Double-checked creation; volatile makes the unlocked read safe to publish.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new cne(this);
                }
            }
        }
        return this.componentManager.a();
    }

    protected final void inject() {
        // Both Q and d call this; the flag keeps the fields from being set twice.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = a();
            // Only ManageSensorDataFragment may extend this class; any other subclass fails the
            // cast.
            ManageSensorDataFragment manageSensorDataFragment = (ManageSensorDataFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent;
            // The consent repository comes from the activity component; flags and the data store
            // come from singleton providers.
            manageSensorDataFragment.sensorConsentStore = component.activityComponent.sensorConsentRepository();
            manageSensorDataFragment.featureFlags = (FeatureFlags) component.singletonComponent.featureFlagsProvider.a();
            manageSensorDataFragment.dataSharingStore = (SensorDataStore) component.singletonComponent.sensorDataStoreProvider.a();
        }
    }

    @Override
    public final LayoutInflater c(Bundle bundle) {
        LayoutInflater inflater = aj();
        return inflater.cloneInContext(cne.d(inflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        initializeComponent();
        inject();
    }

    @Override
    public final Context u() {
        // Null only when the superclass has no context and disableGetContext is false.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponent();
        return this.contextWrapper;
    }
}
