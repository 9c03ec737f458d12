/*
 * Hilt base for TrialInfoFragment. It wraps the context on first attach, creates the component
 * manager on first use, and marks injection as done without assigning any field. getContext and
 * the layout inflater hand out the wrapped context.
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

class HiltNoInjectFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created by the first initContext call; later calls keep it.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltNoInjectFragment() {}

    /**
     * Both onAttach overloads call this, but only the first call builds the wrapper and reads the
     * flag.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // A later attach to a different activity than the stored wrapper's fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile manager is created at most once, even when generatedComponent() is
        // called from several threads.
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
        // Starts from the fragment's own inflater and then clones over the component context.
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
        // The flag makes a repeated attach skip this block.
        if (!this.injected) {
            this.injected = true;


            // generatedComponent() is called only for its effect. The returned component is dropped.
            generatedComponent();

            // Nothing is injected; the cast only checks the concrete fragment type
            TrialInfoFragment trialInfoFragment = (TrialInfoFragment) this;

        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless disableGetContext is set. In that
        // case the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
