package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for ErrorFragment. inject assigns its model, so only that type may extend this class.
 */
class HiltModelInjectFragmentAlt extends af implements cnk {

    private ContextWrapper componentContext;

    private boolean disableGetContext;

    private volatile cne componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    public HiltModelInjectFragmentAlt() {}

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = cne.c(super.u(), this);
            this.disableGetContext = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        super.Q(activity);

        // The first attach passes with no context. Re-attaching to a different activity fails this
        // check.
        cff.F(this.componentContext == null || cne.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking on a volatile field. The manager is created once and is visible
        // to every thread.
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
    public final LayoutInflater c(Bundle savedInstanceState) {
        // Uses aj() as the base inflater and then clones it over the component context.
        LayoutInflater baseLayoutInflater = aj();
        return baseLayoutInflater.cloneInContext(cne.d(baseLayoutInflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        initContext();

        inject();
    }

    /**
     * Q and d both reach here. Because of the injected flag, model is set from the provider only
     * once.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;

            Object component = a();

            ((ErrorFragment) this).model = (AppModel) ((FragmentGraph) component).appGraph.modelProvider.a();
        }
    }

    @Override
    public final Context u() {
        // Returns null when there is no base context, unless disableGetContext is set. The wrapper
        // is created once on demand.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
