package unnamed;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;

/**
 * Applies the choice from the permission prompt. finishOnDeny decides whether a denial leaves the
 * screen or continues to the trial.
 */
public final class ActionSelectionListener
implements ValueObserver {
    public final BTSActivity activity;
    public final boolean finishOnDeny;

    @Override
    public final void onChanged(Object value) {
        BTSActivity activity = this.activity;
        boolean finish = this.finishOnDeny;
        PermissionAction permissionAction = (PermissionAction)value;
        ((SettingsStore)activity.trialRepository.store).update(new SettingsFieldFunction(4), EmptyContext.INSTANCE);
        if (permissionAction == PermissionAction.ACTION_ALLOW) {
            activity.trialRepository.setAllowed(true);
            activity.loadTrial();
            return;
        }
        // Any other action changes nothing beyond the store update.
        if (permissionAction == PermissionAction.ACTION_NO_ALLOW) {
            if (finish) {
                activity.getBackNavigator().navigateBack();
                return;
            }
            activity.loadTrial();
        }
    }

    public ActionSelectionListener(BTSActivity activity, boolean finishOnDeny) {
        this.activity = activity;
        this.finishOnDeny = finishOnDeny;
    }
}
