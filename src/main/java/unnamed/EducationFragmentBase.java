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
 * Overrides the throwing inject of InjectableFragmentBase, so these fragments attach normally.
 */
abstract class EducationFragmentBase extends TabbedPagerFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected;

    public EducationFragmentBase() {
        super();
        this.injected = false;
    }

    private void injectIfNecessary() {
        if(this.componentContext == null) {
            // super.getContext() is already InjectableFragmentBase's wrapper, so this wraps it a
            // second time.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        // super.onAttach already calls inject through dynamic dispatch. The injected flag stops the
        // second call here from repeating it.
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        if(context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // super.onGetLayoutInflater already returns a cloned inflater. This clones it again with a
        // context built on top.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    protected final void inject() {
        if(this.injected) {
            return;
        }

        this.injected = true;
        this.generatedComponent();
        // Fails if this base is used by any fragment other than EducationFragment.
        EducationFragment fragment = (EducationFragment) this;
    }

    @Override
    public final Context getContext() {
        // While detached, returns null unless disableGetContextFix is set. Otherwise returns the
        // outer wrapper.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.injectIfNecessary();
        return this.componentContext;
    }
}
