/*
 * PreferenceFragmentCompat base that supplies a Hilt component and wrapped contexts to
 * ManageSensorDataFragment and fills its three injected fields on attach. Either onAttach overload
 * lets the superclass attach, builds the wrapper once from the superclass context, then calls
 * inject. inject casts this and the component to concrete types, so it works only for
 * ManageSensorDataFragment with a FragmentComponentImpl. The manager behind generatedComponent is
 * created once under componentLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltPreferenceFragment() {}

    private final void initializeComponent() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper's creation and not re-read on later attaches.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach; a later attach from a different activity than the kept
        // wrapper's fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the one manager visible to every
        // thread.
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
        // Both onAttach overloads call this; the flag keeps the fields from being set twice.
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = generatedComponent();
            ManageSensorDataFragment manageSensorDataFragment = (ManageSensorDataFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent;
            // The consent repository comes from the activity-level component; the flags and the
            // data store come from singleton-level providers.
            manageSensorDataFragment.sensorConsentStore = component.activityComponent.sensorConsentRepository();
            manageSensorDataFragment.featureFlags = (FeatureFlags) component.singletonComponent.featureFlagsProvider.get();
            manageSensorDataFragment.dataSharingStore = (SensorDataStore) component.singletonComponent.sensorDataStoreProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps each inflater, so preference views inflated here resolve this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        inject();
    }

    @Override
    public final Context getContext() {
        // Null only while detached with Hilt's context fix enabled; otherwise the wrapper is built
        // if needed and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponent();
        return this.contextWrapper;
    }
}
