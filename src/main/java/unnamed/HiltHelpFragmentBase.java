package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for HelpLinksFragment. It injects no fields but builds its component on attach.
 */
class HiltHelpFragmentBase extends af implements cnk {
    private ContextWrapper componentContext;

    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltHelpFragmentBase() {}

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

        // This passes on the first attach. Any later attach must wrap the same activity.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object a() {
        // The volatile manager is created at most once. The lock makes sure a concurrent a() call
        // never builds a second one.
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
        // Starts from aj() rather than super.c, then clones the inflater over the component
        // context.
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

            // Only the effect of a() matters here. Its return value is not kept.
            a();

            // Nothing is injected; the cast only checks the concrete fragment type
            HelpLinksFragment helpLinksFragment = (HelpLinksFragment) this;

        }
    }

    @Override
    public final Context u() {
        // With no base context this returns null, unless disableGetContext is set. Otherwise it
        // returns the wrapper built on first use.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
