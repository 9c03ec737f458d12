package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Wraps the context and creates the component manager lazily. Subclasses must override inject().
 */
class InjectableFragmentBase extends af implements cnk {
    private ContextWrapper componentContext;
    private volatile cne componentManager;
    private final Object componentLock;
    private boolean disableGetContextFix;

    public InjectableFragmentBase() {
        super();
        this.componentLock = new Object();
    }

    private void injectIfNecessary() {
        // The wrapper is created once. Later calls reuse it.
        if(this.componentContext == null) {
            this.componentContext = cne.c(super.u(), this);
            this.disableGetContextFix = cff.I(super.u());
        }
    }

    @Override
    public void Q(Activity activity) {
        boolean sameContext = true;
        super.Q(activity);
        ContextWrapper context = this.componentContext;
        // Fails if the fragment is attached again to an activity other than the one behind the
        // existing wrapper.
        if(context != null && cne.b(context) != activity) {
            sameContext = false;
        }

        cff.F(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking. The volatile field lets other threads see the finished manager.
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
    public LayoutInflater c(Bundle savedInstanceState) {
        LayoutInflater inflater = this.aj();
        return inflater.cloneInContext(cne.d(inflater, this));
    }

    @Override
    public void d(Context context) {
        super.d(context);
        this.injectIfNecessary();
        this.inject();
    }

    protected void inject() {
        // Both attach callbacks call this. A subclass that does not override it throws
        // NullPointerException on attach.
        throw null;
    }

    @Override
    public Context u() {
        // While detached, returns null unless disableGetContextFix is set. Otherwise returns the
        // wrapper, creating it if needed.
        if(super.u() == null && !this.disableGetContextFix) {
            return null;
        }

        this.injectIfNecessary();
        return this.componentContext;
    }
}
