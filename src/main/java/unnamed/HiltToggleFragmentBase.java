/*
 * Builds the toggle fragment's Hilt context wrapper once and sets its sensorSettings field on the
 * first attach, on top of PermissionRequestFragment. Either onAttach overload calls initContext
 * and then inject, and inject fills the field from the component's activity component. getContext
 * returns the wrapper initContext built. The inflater is wrapped anew on every onGetLayoutInflater
 * call.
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
 * inject casts this to ToggleFragment, so only that type may extend this base.
 */
abstract class HiltToggleFragmentBase extends PermissionRequestFragment {
    /**
     * Built from the first context super.getContext() returns and kept for the fragment's
     * lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Stores isFragmentGetContextFixDisabled; when true, getContext keeps returning the old
     * wrapper after the host context is gone.
     */
    private boolean disableGetContext;
    /**
     * Set to true before the component is requested, so even a failing first injection is not
     * repeated.
     */
    private boolean injected = false;

    public HiltToggleFragmentBase() {}

    private final void initContext() {
        // Builds the wrapper and reads the flag only while componentContext is null; later calls
        // keep both, even if super.getContext() has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // The first attach passes because no context exists yet. A later attach to a different
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    /**
     * Both onAttach overloads call inject. The injected flag makes the body run only once.
     */
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;

            // The component must be a FragmentComponentImpl. Its activity component's
            // sensorConsentRepository is stored in ToggleFragment.sensorSettings during attach,
            // which comes before the fragment's view callbacks.
            Object component = generatedComponent();

            ((ToggleFragment) this).sensorSettings = ((FragmentComponentImpl) component).activityComponent.sensorConsentRepository();

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the component context, so inflated views resolve through it.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No same-activity check on this overload; otherwise the same order of wrapper first, then
        // inject.
        initContext();

        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless disableGetContext was set. Otherwise
        // the wrapped context is built on first use.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
