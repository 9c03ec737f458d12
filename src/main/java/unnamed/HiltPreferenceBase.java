package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Component base whose inject casts to ThermometerHomeFragment, so that is the only valid
 * subclass.
 */
class HiltPreferenceBase extends af implements cnk {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltPreferenceBase() {}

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
        // The condition holds only when no wrapper exists yet or it belongs to this activity;
        // reattaching elsewhere makes it false.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }

    @Override // unnamed.cnk
    public final Object a() {
        // Double-checked creation; volatile makes the unlocked read see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new cne(this);
                }
            }
        }
        return this.componentManager.a();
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

    protected final void inject() {
        // Both Q and d call this; the flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = a();
            ThermometerHomeFragment thermometerHomeFragment = (ThermometerHomeFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent;
            // Flags come from the singleton component's provider.
            thermometerHomeFragment.settingsProvider = (FeatureFlags) component.singletonComponent.featureFlagsProvider.a();
            lq lifecycleOwner = (lq) component.singletonComponent.lifecycleOwnerProvider.a();
        }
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
