package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Wraps the context lazily and injects once. Only BottomSheetFragment may extend it.
 */
class BottomSheetFragmentBase extends bru implements cnk {
    private ContextWrapper componentContext;
    private volatile cne componentManager;
    private final Object componentLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public BottomSheetFragmentBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void injectIfNecessary() {
        // The wrapper is built once from the parent context. Later calls keep it.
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
        // Fails when reattached to an activity other than the one behind the existing wrapper.
        if(context != null && cne.b(context) != activity) {
            sameContext = false;
        }

        cff.F(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking. The volatile field makes the finished manager visible to other
        // threads.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new cne(this);
                }
            }
        }

        return this.componentManager.a();
    }

    protected final void inject() {
        // Q and d both call inject. The flag keeps the work to the first call.
        if(this.injected) {
            return;
        }

        this.injected = true;
        this.a();
        // Fails if this base is used by any fragment other than BottomSheetFragment.
        BottomSheetFragment fragment = (BottomSheetFragment) this;
    }

    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        // Clones the parent's inflater with a context built from it.
        LayoutInflater inflater = super.c(savedInstanceState);
        return inflater.cloneInContext(cne.d(inflater, this));
    }

    @Override
    public final void d(Context context) {
        super.d(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Context u() {
        // While detached, returns null unless disableGetContextFix is set. Otherwise returns the
        // wrapper, created if absent.
        if(super.u() == null && !this.disableGetContextFix) {
            return null;
        }

        this.injectIfNecessary();
        return this.componentContext;
    }
}
