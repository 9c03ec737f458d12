package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class HiltSettingsBase extends PermissionPromptFragment implements cnk {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();

    public HiltSettingsBase(){}

    /**
     * Builds the wrapper at most once; the null check makes repeated attach calls harmless.
     */
    private void initializeComponent() {
        if (this.contextWrapper == null) {
            this.contextWrapper = cne.c(super.u(), this);
            this.disableGetContext = cff.I(super.u());
        }
    }

    @Override
    public void Q(Activity activity) {
        super.Q(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds only when no wrapper exists yet or the wrapper's activity is this
        // one; reattaching elsewhere makes it false.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }

    @Override // unnamed.cnk
    public final Object a() {
        // Double-checked creation; the volatile field lets the unlocked read see a fully built
        // manager.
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
    public LayoutInflater c(Bundle bundle) {
        LayoutInflater inflater = aj();
        return inflater.cloneInContext(cne.d(inflater, this));
    }

    @Override
    public void d(Context context) {
        super.d(context);
        initializeComponent();
        inject();
    }

    @Override
    public Context u() {
        // Returns null only when the superclass has no context and disableGetContext is false.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponent();
        return this.contextWrapper;
    }

    public void inject() {
        // Subclasses must override; reaching this base body throws NullPointerException.
        throw null;
    }
}
