package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for TrialInfoFragment. It injects no fields but still builds its component on attach.
 */
class HiltNoInjectFragment extends af implements cnk {
    private ContextWrapper componentContext;

    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltNoInjectFragment() {}

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = cne.c(super.u(), this);
            this.disableGetContext = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        super.Q(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // A null componentContext means this is the first attach. After that, the wrapped activity
        // must be the same one.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking. The volatile manager is created at most once, even when a() is
        // called from several threads.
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
        // Starts from aj(), not super.c, and then clones over the component context.
        LayoutInflater baseLayoutInflater = aj();
        return baseLayoutInflater.cloneInContext(cne.d(baseLayoutInflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        initContext();

        inject();
    }

    protected final void inject() {
        if (!this.injected) {
            this.injected = true;


            // a() is called only for its effect. The returned component is dropped.
            a();

            // Nothing is injected; the cast only checks the concrete fragment type
            TrialInfoFragment trialInfoFragment = (TrialInfoFragment) this;

        }
    }

    @Override
    public final Context u() {
        // With no base context this returns null, unless disableGetContext is set. The wrapper is
        // built on first use.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
