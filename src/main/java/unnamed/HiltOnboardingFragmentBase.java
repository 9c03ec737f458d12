/*
 * Adds one-time context wrapping and one-time injection on top of TabbedPagerFragment. Both
 * onAttach overloads run initContext and then inject, so the wrapper exists before injection
 * starts. initContext writes attachedContext and contextInitialized together; getContext reads
 * both and hands back that same wrapper from then on. injectionDone is shared by the two attach
 * paths. The layout inflater is wrapped separately on every call and does not use attachedContext.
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
 * Wraps the host context once and injects once, on the first attach.
 */
abstract class HiltOnboardingFragmentBase extends TabbedPagerFragment {
    /**
     * Set to true before generatedComponent runs, so a failure there is not retried on a later
     * attach.
     */
    private boolean injectionDone = false;
    private ContextWrapper attachedContext;
    /**
     * Holds isFragmentGetContextFixDisabled for the first context, not whether initContext has
     * run; getContext reads it only when the host context is gone.
     */
    private boolean contextInitialized;

    public HiltOnboardingFragmentBase() {
        super();
    }

    /**
     * Runs only while attachedContext is null, so the wrapper is built from the first context;
     * later attaches keep it.
     */
    private void initContext() {
        if (attachedContext == null) {
            attachedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = attachedContext;
        // Any later attach must come from the same activity the wrapper was built on. A fragment
        // reattached to a different one fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built from the inflater on every call, so this path does not depend on
        // initContext having run.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload, wrapper first and then inject, but with no
        // same-activity check.
        initContext();
        inject();
    }

    @Override
    protected final void inject() {
        // The flag makes injection happen only once across both onAttach overloads.
        if (!injectionDone) {
            injectionDone = true;
            generatedComponent();
            OnboardingFragment onboardingFragment = (OnboardingFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null. The old wrapper is returned then only if the
        // flag captured in initContext is true.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return attachedContext;
    }
}
