/*
 * Attaches a Hilt fragment component to a plain Fragment: on attach it wraps the host context
 * once, builds the component manager lazily under a lock, then calls inject, which a subclass
 * supplies. Unlike the other bases, its lifecycle methods are not final, so a subclass can add its
 * own wrapping on top, and it keeps no injected flag of its own.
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

class InjectableFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Written once under componentLock; volatile lets the unlocked first check see a finished
     * object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean disableGetContextFix;

    public InjectableFragmentBase() {
        super();
        this.componentLock = new Object();
    }

    private void injectIfNecessary() {
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped host context, and only on the first wrap.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Reattaching to another activity after a wrapper exists fails checkState with
        // IllegalStateException.
        if(context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so the inflater passed in is left unchanged, while views from the clone get the
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    /**
     * Called from both onAttach overloads; a subclass overrides it with the real injection.
     */
    protected void inject() {
        throw null;
    }

    @Override
    public Context getContext() {
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.injectIfNecessary();
        return this.componentContext;
    }
}
