package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Applies the choice from the permission prompt. finishOnDeny decides whether a denial leaves the
 * screen or continues to the trial.
 */
public final class ActionSelectionListener implements Observer<PermissionAction> {
    public final BTSActivity activity;
    public final boolean finishOnDeny;

    @Override
    public final void onChanged(PermissionAction permissionAction) {
        // The initial "no answer yet" value, delivered as soon as the observer is added, is not an
        // answer: the prompt is stored as answered only on a real choice.
        if (permissionAction == PermissionAction.ACTION_UNAVAILABLE) {
            return;
        }
        activity.trialRepository.store.update(new SettingsFieldFunction(4), MoreExecutors.directExecutor());
        if (permissionAction == PermissionAction.ACTION_ALLOW) {
            activity.trialRepository.setAllowed(true);
            activity.loadTrial();
            return;
        }
        // Any other action changes nothing beyond the store update.
        if (permissionAction == PermissionAction.ACTION_NO_ALLOW) {
            if (finishOnDeny) {
                activity.getOnBackPressedDispatcher().onBackPressed();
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
