/*
 * Gives ErrorFragment Hilt injection. On attach, it wraps the host context in a component context
 * and sets the fragment's screen-state model from the singleton component, reached through a
 * lazily created fragment component manager. Both onAttach overloads and getContext go through
 * initContext, which builds the wrapper once and records whether the get-context fix is off.
 * Layout inflaters are cloned over a component context wrapper for this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for ErrorFragment. inject assigns its model, so only that type may extend this class.
 */
class HiltErrorFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContext and then reused; being non-null also shows that the fragment has
     * been attached before.
     */
    private ContextWrapper componentContext;

    /**
     * Read once, together with the context; when true, getContext returns the wrapper even after
     * the base context is gone.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject so the model is set once, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    public HiltErrorFragmentBase() {}

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fragment.onAttach(Context) calls this overload when the host is an activity, so on the first
     * attach this runs inside the other overload's super call and does the injection there.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The first attach passes with no context. Re-attaching to a different activity fails this
        // check.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field. The manager is created once and is visible
        // to every thread.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Uses super.onGetLayoutInflater(savedInstanceState) as the base inflater and then clones it over the component context.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper tied to this fragment, so views inflated for the
        // fragment get it rather than the bare host context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // When the nested onAttach(Activity) has already run, initContext and inject do nothing
        // here; they still act if that overload did not run.
        initContext();

        inject();
    }

    /**
     * The two onAttach overloads both reach here. Because of the injected flag, model is set from the provider only
     * once.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;

            // The component is cast to FragmentComponentImpl, so any other component type fails
            // here; the model comes from the singleton provider, so every error fragment shares
            // one ScreenStateModel.
            Object component = generatedComponent();

            ((ErrorFragment) this).model = (ScreenStateModel) ((FragmentComponentImpl) component).singletonComponent.modelProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context, unless disableGetContext is set. The wrapper
        // is created once on demand.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        // Also reached when disableGetContext is true and the base context is null; in that case
        // the existing wrapper is returned.
        initContext();
        return this.componentContext;
    }
}
