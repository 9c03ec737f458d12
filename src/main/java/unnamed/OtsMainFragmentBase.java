package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Same context wrapping and manager setup as InjectableFragmentBase, but inject runs only once per
 * instance.
 */
class OtsMainFragmentBase extends af implements cnk {
    private ContextWrapper componentContext;
    private volatile cne componentManager;
    private final Object componentLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public OtsMainFragmentBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void injectIfNecessary() {
        if(this.componentContext == null) {
            this.componentContext = cne.c(super.u(), this);
            this.disableGetContextFix = cff.I(super.u());
        }
    }

    @Override
    public final void Q(Activity activity) {
        boolean sameContext = true;
        super.Q(activity);
        ContextWrapper context = this.componentContext;
        if(context != null && cne.b(context) != activity) {
            sameContext = false;
        }

        cff.F(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking on componentLock. The volatile field lets other threads see the
        // finished manager.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new cne(this);
                }
            }
        }

        return this.componentManager.a();
    }

    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        LayoutInflater inflater = this.aj();
        return inflater.cloneInContext(cne.d(inflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        this.injectIfNecessary();
        this.inject();
    }

    protected final void inject() {
        // Both attach callbacks call this. The flag turns every call after the first into a no-op.
        if(this.injected) {
            return;
        }

        this.injected = true;
        // Creates the component manager on first use.
        this.a();
        // Fails if this base is used by any fragment other than OtsMainFragment.
        OtsMainFragment fragment = (OtsMainFragment) this;
    }

    @Override
    public final Context u() {
        // While detached, returns null unless disableGetContextFix is set. Otherwise returns the
        // wrapper, created on demand.
        if(super.u() == null && !this.disableGetContextFix) {
            return null;
        }

        this.injectIfNecessary();
        return this.componentContext;
    }
}
