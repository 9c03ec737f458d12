package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Keeps its own wrapper on top of the one HiltFragmentBase.u() returns, since super.u() resolves
 * there.
 */
abstract class InjectedFragmentBase extends PermissionRequestFragment {
    private ContextWrapper contextWrapper2;
    private boolean disableGetContext2;
    private boolean injected = false;

    public InjectedFragmentBase() {}

    private final void initializeComponent2() {
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = cne.c(super.u(), this);
            this.disableGetContext2 = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        // super.Q already calls inject(), which dispatches to the override below; the injected
        // flag stops a second run.
        super.Q(activity);
        ContextWrapper contextWrapper = this.contextWrapper2;
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent2();
        inject();
    }

    @Override // unnamed.HiltFragmentBase
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Only valid for CameraPermissionFragment; any other subclass fails the cast.
            Object generatedComponent = a();
            ((CameraPermissionFragment) this).sensorSettings = ((FragmentComponentImpl) generatedComponent).activityComponent.sensorConsentRepository();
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
        initializeComponent2();
        inject();
    }

    @Override
    public final Context u() {
        if (super.u() == null && !this.disableGetContext2) {
            return null;
        }
        initializeComponent2();
        return this.contextWrapper2;
    }
}
