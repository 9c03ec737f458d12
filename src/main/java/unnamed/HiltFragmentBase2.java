package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * inject casts this to ToggleFragment, so only that type may extend this base.
 */
abstract class HiltFragmentBase2 extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private boolean injected = false;

    public HiltFragmentBase2() {}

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

        // The first attach passes because no context exists yet. A later attach to a different
        // activity fails this check.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    /**
     * Both Q and d call inject. The injected flag makes the body run only once.
     */
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;

            Object component = a();

            ((ToggleFragment) this).eventLogger = ((FragmentGraph) component).activityGraph.eventLogger();

        }
    }

    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.c(savedInstanceState);
        // The inflater is cloned over the component context, so inflated views resolve through it.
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
        // Returns null while there is no base context, unless disableGetContext was set. Otherwise
        // the wrapped context is built on first use.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
