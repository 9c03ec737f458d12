package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base for HowToMeasureDialogFragment. It fills the fragment's eventLogger and playbackTracker.
 */
class HiltMeasureDialogBase extends bru implements cnk {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile cne componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltMeasureDialogBase() {}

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

        // The first attach passes with no context. A later attach with a different activity fails
        // this check.
        cff.F(contextWrapper == null || cne.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object a() {
        // Double-checked locking. The volatile manager is built once and then shared by all
        // callers of a().
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new cne(this);
                }
            }
        }
        return this.componentManager.a();
    }

    protected final void inject() {
        // Called from both Q and d. The flag makes sure the fields are assigned only once.
        if (!this.injected) {
            this.injected = true;

            Object componentObject = a();

            HowToMeasureDialogFragment fragment = (HowToMeasureDialogFragment) this;
            FragmentGraph component = (FragmentGraph) componentObject;

            fragment.eventLogger = component.activityGraph.eventLogger();
            // playbackTracker is filled from the model provider. ActionClickListener's back step
            // calls notifyUserAction on it.
            fragment.playbackTracker = (AppModel) component.appGraph.modelProvider.a();

        }
    }

    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        // Unlike the sibling bases, this one starts from super.c and then clones over the
        // component context.
        LayoutInflater baseLayoutInflater = super.c(savedInstanceState);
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
        // Returns null with no base context, unless disableGetContext is set. The wrapper is built
        // lazily.
        if (super.u() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
