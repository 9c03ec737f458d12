package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * inject casts this to DefaultBaseFragment, so only that type may extend this base.
 */
class HiltFragmentWrapperBase extends BaseScreenFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private boolean injected = false;

    public HiltFragmentWrapperBase() {}

    private final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = cne.c(super.u(), this);
            this.disableGetContext = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        super.Q(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // The first attach passes because no context exists yet. Attaching again to a different
        // activity fails this check.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    /**
     * Reached from both Q and d. The injected flag limits the body to a single run.
     */
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;

            Object component = a();

            ((DefaultBaseFragment) this).eventLogger = ((FragmentGraph) component).activityGraph.eventLogger();

        }
    }

    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.c(savedInstanceState);
        // Inflated views get the component context through this cloned inflater.
        return baseLayoutInflater.cloneInContext(cne.d(baseLayoutInflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        initContext();

        inject();
    }

    @Override
    public final Context u() {
        // With no base context this returns null, unless disableGetContext is set. Otherwise it
        // returns the wrapper, built once.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
