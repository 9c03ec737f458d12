/*
 * Gives the OTS temperature page a Hilt component holder, one context wrapper and a single
 * injection. Either onAttach overload builds the wrapper through initContext and then calls
 * inject, which makes the first generatedComponent call. generatedComponent creates the
 * FragmentComponentManager lazily under componentLock. getContext returns the wrapper built from
 * the first attached context, and onGetLayoutInflater wraps each inflater separately. The class is
 * not abstract, but inject casts this to OtsTemperatureFragment, so an instance of any other type
 * fails on attach.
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
 * Fragment that lazily owns a FragmentComponentManager, wraps its host context once and injects
 * once on the first attach.
 */
class HiltOtsTemperatureFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Private lock object used only by generatedComponent, so no outside code can contend for it.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager generatedComponent;
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Holds isFragmentGetContextFixDisabled for the first context; it decides whether getContext
     * returns null once the host context is gone.
     */
    private boolean contextInitialized;

    public HiltOtsTemperatureFragmentBase() {
        super();
    }

    /**
     * Guarded by contextWrapper being null; the wrapper and flag reflect the first attached
     * context and stay fixed after that.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the same activity the wrapper was built on; otherwise
        // checkState fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with a volatile field yields a single holder per fragment, even
        // if the first calls race.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Only the holder is created here; every call, including later ones, asks the holder for
        // the component.
        return generatedComponent.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapped fresh on each call from the inflater itself rather than from contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No same-activity check on this path; the wrapper still comes from the first context
        // only.
        initContext();
        inject();
    }

    protected final void inject() {
        // Both onAttach overloads reach this, so the flag limits component creation to one call.
        if (!injected) {
            injected = true;
            generatedComponent();
            OtsTemperatureFragment hiltViewPagerFragmentBase = (OtsTemperatureFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, the wrapper is returned only if the flag captured in initContext is true;
        // otherwise this returns null.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        // After the first attach this is always the same wrapper object, even if
        // super.getContext() has since changed.
        return contextWrapper;
    }
}
