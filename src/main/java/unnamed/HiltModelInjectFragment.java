/*
 * Hilt base for ConsentFragment. The first onAttach wraps the context and runs inject, which takes
 * a ScreenStateModel from the singleton component's provider and stores it in the fragment's model
 * field, only once. The lazily built component manager supplies that component, and getContext and
 * onGetLayoutInflater hand out the wrapped context.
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

class HiltModelInjectFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once in initContext and not cleared afterwards.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltModelInjectFragment() {}

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when the fragment is attached again to an activity other than the one behind the
        // stored wrapper.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock ensure only one manager is created, even under
        // concurrent generatedComponent() calls.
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
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();

        inject();
    }

    protected final void inject() {
        if (!this.injected) {
            this.injected = true;

            // The provider's result is cast to ScreenStateModel and this object to
            // ConsentFragment. A mismatch in either throws ClassCastException.
            Object component = generatedComponent();

            ((ConsentFragment) this).model = (ScreenStateModel) ((FragmentComponentImpl) component).singletonComponent.modelProvider.get();

        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless disableGetContext is set.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
