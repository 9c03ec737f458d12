/*
 * AppCompat activity base that owns a Hilt activity component manager, installs Hilt's view-model
 * factory as the default, and shows settings pages under a toolbar. The constructor registers a
 * context-ready listener with id 3 before onCreate. onCreate sets up the saved-state holders only
 * when the application implements GeneratedComponentManager, and onDestroy clears them.
 * componentManager() creates the manager once under lock, and every component access goes through
 * it.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public class InjectableComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    public boolean injected = false;

    public InjectableComponentActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextReadyListener(this, 3, null));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models come from this activity's component and
        // the rest from the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation; the volatile field lets every thread see the single manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is set up only when the application is a component manager.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            componentManager().initSavedStateHandleHolders();
        }
    }

    /** Shows page under the settings toolbar, whose up button closes the activity. */
    protected final void showSettingsPage(Bundle savedInstanceState, Fragment page) {
        setContentView(R.layout.activity_settings);
        setSupportActionBar((MaterialToolbar) findViewById(R.id.settings_toolbar));
        // getSupportActionBar() is non-null here because the toolbar was just set as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, page).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; handling it here ends the activity
        // instead of passing the item on.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Does nothing when onCreate skipped setup because the application was not a component
        // manager.
        componentManager().clearSavedStateHandleHolders();
    }
}
