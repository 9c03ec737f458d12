package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for TrialInstructionsFragment. It injects no fields but builds its component on attach.
 */
class HiltTrialInstructionsInjectFragment extends af implements cnk {
    private ContextWrapper componentContext;

    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltTrialInstructionsInjectFragment() {}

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

        // This passes on the first attach. Re-attaching must wrap the same activity or the check
        // fails.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object a() {
        // The volatile field plus the lock give a single manager instance, even when a() races.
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
        // Begins from aj() and then clones over the component context, so inflated views resolve
        // through it.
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

            // a() runs only for its effect. The component it returns is discarded.
            a();

            // Nothing is injected; the cast only checks the concrete fragment type
            TrialInstructionsFragment trialInstructionsFragment = (TrialInstructionsFragment) this;

        }
    }

    @Override
    public final Context u() {
        // Returns null while there is no base context, unless disableGetContext is set. Otherwise
        // it returns the wrapper built on first use.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
