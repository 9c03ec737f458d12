package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Keeps its own wrapper on top of the one HiltSettingsBase.u() returns, since super.u() resolves
 * there.
 */
class HiltSensorFragment extends SensorPermissionFragment {
    private ContextWrapper contextWrapper3;
    private boolean disableGetContext3;
    private boolean injected = false;

    public HiltSensorFragment() {}

    private final void initializeComponent3() {
        if (this.contextWrapper3 == null) {
            this.contextWrapper3 = cne.c(super.u(), this);
            this.disableGetContext3 = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        // super.Q already calls inject(), which dispatches to the override below; the injected
        // flag stops a second run.
        super.Q(activity);
        ContextWrapper contextWrapper = this.contextWrapper3;
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent3();
        inject();
    }

    @Override // unnamed.HiltSettingsBase
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Only valid for SensorPermissionScreen; any other subclass fails the cast.
            Object generatedComponent = a();
            ((SensorPermissionScreen) this).sensorConsent = ((FragmentComponentImpl) generatedComponent).activityComponent.sensorConsentRepository();
        }
    }

    @Override
    public final LayoutInflater c(Bundle bundle) {
        LayoutInflater inflater = super.c(bundle);
        // Clones again over the inflater the superclass already cloned.
        return inflater.cloneInContext(cne.d(inflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        initializeComponent3();
        inject();
    }

    @Override
    public final Context u() {
        if (super.u() == null && !this.disableGetContext3) {
            return null;
        }
        initializeComponent3();
        return this.contextWrapper3;
    }
}
