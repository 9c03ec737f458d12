/*
 * Hilt plumbing for a sensor-permission fragment. On attach it wraps the fragment's context and
 * then, only once, injects sensorConsent from the activity component. getContext and the layout
 * inflater both hand out the wrapped context, so views and callers resolve through the component.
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

class HiltFragmentWrapperBase extends SensorPermissionFragment {
    /**
     * Created once by initContext and never cleared.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private boolean injected = false;

    public HiltFragmentWrapperBase() {}

    private final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // The stored wrapper, if there is one, must belong to the same activity. Attaching again
        // to another activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    /**
     * Reached from both onAttach overloads. The injected flag limits the body to a single run.
     */
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;

            // The component must be the generated FragmentComponentImpl and this object a
            // DefaultBaseFragment, or the casts below throw ClassCastException.
            Object component = generatedComponent();

            ((DefaultBaseFragment) this).sensorConsent = ((FragmentComponentImpl) component).activityComponent.sensorConsentRepository();

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();

        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach, this returns null unless the context-fix flag is
        // disabled. With the flag disabled, a wrapper built earlier is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
