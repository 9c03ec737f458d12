package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for ConsentFragment. inject assigns its model, so only that type may extend this class.
 */
class HiltModelInjectFragment extends af implements cnk {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltModelInjectFragment() {}

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = cne.c(super.u(), this);
            this.disableGetContext = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        super.Q(activity);

        // This passes on the first attach. A later attach must wrap the same activity or it fails.
        cff.F(this.componentContext == null || cne.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object a() {
        // The volatile field plus the lock ensure only one manager is created, even under
        // concurrent a() calls.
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
     * Both attach callbacks call this. The injected flag keeps model from being fetched from the
     * provider twice.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;

            Object component = a();

            ((ConsentFragment) this).model = (AppModel) ((FragmentGraph) component).appGraph.modelProvider.a();

        }
    }

    @Override
    public final Context u() {
        // Returns null while there is no base context, unless disableGetContext is set. Otherwise
        // it returns the lazily built wrapper.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
