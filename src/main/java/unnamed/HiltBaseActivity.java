package unnamed;

import android.os.Bundle;

/**
 * Activity that owns one lazily built ActivityComponentHolder and gives its saved-state holder the
 * default view-model extras.
 */
public class HiltBaseActivity extends ComponentHostActivity implements ComponentOwner {
    private final Object componentLock = new Object();
    private volatile ActivityComponentHolder generatedComponentManager;
    private SavedStateHolder activityComponentManager;
    public boolean injected = false;

    public HiltBaseActivity() {
        super();
        addContextReadyListener(new ContextReadyListener(this, 6, null));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelFactory() {
        return Platform.createBinding(this, super.getDefaultViewModelFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().component();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentOwner) {
            // The holder is fetched only when the Application is itself a ComponentOwner;
            // otherwise it stays null and onDestroy skips clear().
            activityComponentManager = componentManager().savedStateHolder();

            // Extras are filled only while the holder reports itself invalid.
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.extras = getDefaultViewModelExtras();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) activityComponentManager.clear();
    }


    /**
     * Double-checked locking on the volatile field and componentLock yields a single holder per
     * activity, even if the first calls race.
     */
    public final ActivityComponentHolder componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return generatedComponentManager;
    }


}
