/*
 * Injection layer for SensorPermissionScreen over the settings-prompt base. inject takes the
 * consent repository from the activity-level component and stores it in the screen's sensorConsent
 * field. Attach order is: superclass first, then the activity check, this layer's wrapper and a
 * final inject. getContext and onGetLayoutInflater add this layer's wrapping on top of what the
 * superclass returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Keeps its own wrapper on top of the one HiltSettingsBase.getContext() returns, since super.getContext() resolves
 * there.
 */
class HiltSensorFragment extends SensorPermissionFragment {
    private ContextWrapper contextWrapper3;
    private boolean disableGetContext3;
    /**
     * Per-instance; once true, inject never assigns sensorConsent again, even on a later attach.
     */
    private boolean injected = false;

    public HiltSensorFragment() {}

    /**
     * The wrapper and flag are set together once; a later attach reuses both.
     */
    private final void initializeComponent() {
        if (this.contextWrapper3 == null) {
            this.contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach already calls inject(), which dispatches to the override below; the injected
        // flag stops a second run.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper3;
        // Checked after super.onAttach, against this layer's own wrapper rather than the
        // superclass's.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast to SensorPermissionScreen below means this class only works as that
            // screen's superclass.
            Object generatedComponent = generatedComponent();
            ((SensorPermissionScreen) this).sensorConsent = ((FragmentComponentImpl) generatedComponent).activityComponent.sensorConsentRepository();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater that the superclass already wrapped, so inflation sees both layers.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        inject();
    }

    @Override
    public final Context getContext() {
        // Null while detached with the fix on; otherwise the wrapper built over the superclass's
        // context.
        if (super.getContext() == null && !this.disableGetContext3) {
            return null;
        }
        initializeComponent();
        return this.contextWrapper3;
    }
}
