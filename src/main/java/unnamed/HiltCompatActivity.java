package unnamed;

import android.os.Bundle;

/**
 * Same component ownership as HiltBaseActivity, built on CompatActivityBase and registered with
 * listener kind 7.
 */
public class HiltCompatActivity extends CompatActivityBase implements ComponentOwner {
    private final Object componentLock = new Object();
    private volatile ActivityComponentHolder generatedComponentManager;
    private SavedStateHolder componentManager;

    public boolean injected = false;

    public HiltCompatActivity() {
        super();
        addContextReadyListener(new ContextReadyListener(this, 7, null));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelFactory() {
        return Platform.createBinding(this, super.getDefaultViewModelFactory());
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().component();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the Application is a ComponentOwner; otherwise
        // componentManager stays null and onDestroy skips clear().
        if (getApplication() instanceof ComponentOwner) {
            componentManager = generatedComponentManager().savedStateHolder();
            // Extras are filled only while the holder reports itself invalid.
            if (componentManager.isInvalid()) componentManager.extras = getDefaultViewModelExtras();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (componentManager != null) componentManager.clear();
    }


    /**
     * Double-checked locking on the volatile field gives a single holder per activity.
     */
    public final ActivityComponentHolder generatedComponentManager() {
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
