/*
 * Hilt base for the bottom-sheet dialog HowToMeasureDialogFragment. On first attach it wraps the
 * context and fills flagStore from the activity component and playbackTracker from the singleton
 * component, each only once. The wrapped context is then what getContext and the dialog's layout
 * inflater hand out.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for HowToMeasureDialogFragment. It fills the fragment's flagStore and playbackTracker.
 */
class HiltMeasureDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built by the first initContext call and kept afterwards.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltMeasureDialogBase() {}

    /**
     * Does nothing once the wrapper exists, so both onAttach paths can call it.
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

        // Attaching again to a different activity than the stored wrapper's fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile manager is built once and then shared by all
        // callers of generatedComponent().
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    protected final void inject() {
        // Called from both onAttach overloads. The flag makes sure the fields are assigned only once.
        if (!this.injected) {
            this.injected = true;

            Object componentObject = generatedComponent();

            // Both casts throw ClassCastException if this is not a HowToMeasureDialogFragment or
            // the component is not a FragmentComponentImpl.
            HowToMeasureDialogFragment fragment = (HowToMeasureDialogFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) componentObject;

            // flagStore is taken from activityComponent, while playbackTracker below comes from
            // singletonComponent's provider.
            fragment.flagStore = component.activityComponent.flagStore();
            // playbackTracker is the app's playback tracker. ActionClickListener's back step calls
            // notifyUserAction on it.
            fragment.playbackTracker = (PlaybackTracker) component.singletonComponent.playbackTrackerProvider.get();

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Starts from the dialog fragment's inflater and then clones it over the component context.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();

        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContext is set. In that case the wrapper
        // already built is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
