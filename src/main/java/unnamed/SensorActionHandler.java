package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.TwoStatePreference;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.common.util.concurrent.FutureCallback;

/**
 * id fixes the target type and action; onSuccess takes a value, onFailure the cause. Cases that unbox obj as
 * Boolean throw NullPointerException on null.
 */
public final class SensorActionHandler implements FutureCallback<Object> {
    private final int id;
    final Object target;

    public SensorActionHandler(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.id) {
            // Passes the value straight to the preference target.
            case 0: {
                boolean booleanValue = (Boolean) obj;
                ((TwoStatePreference) target).setChecked(booleanValue);
                return;
            }
            case 1: {
                boolean booleanValue = (Boolean) obj;
                ((ManageSensorDataFragment) this.target).updateDataUsage(booleanValue);
                return;
            }
            // True loads the result; false registers for "SENSOR_PERMISSION_RESULT_KEY", the key
            // SensorPermissionFragment posts under, then shows the prompt.
            case 2: {
                if ((Boolean) obj) {
                    ((BTSActivity) this.target).loadResult();
                    return;
                }
                Object activityObject = this.target;
                BTSActivity activity = (BTSActivity) activityObject;
                // Registered before the fragment is shown, so the listener exists when that
                // fragment posts its result.
                activity.fragmentManager.setFragmentResultListener("SENSOR_PERMISSION_RESULT_KEY", (LifecycleOwner) activityObject, new ThermometerFragmentResultListener((AppCompatActivity) activityObject, 0));
                activity.showFragment(new DefaultBaseFragment());
                return;
            }
            case 3:
                // False skips the permission check and calls showCameraPermission(true).
                if ((Boolean) obj) {
                    // A 0 result for the camera permission takes the load path; any other value
                    // requests the permission.
                    if (ContextCompat.checkSelfPermission((Context) this.target, "android.permission.CAMERA") == 0) {
                        // capabilityChecker.isSupportedAndEnabled() chooses history over a new trial.
                        if (((BTSActivity) this.target).capabilityChecker.isSupportedAndEnabled()) {
                            ((BTSActivity) this.target).loadHistory();
                            return;
                        }
                        ((BTSActivity) this.target).loadTrial();
                        return;
                    }
                    // pendingResult is stored before the permission request is launched.
                    Object activityObject = this.target;
                    ((BTSActivity) activityObject).pendingResult = ActivityCompat.shouldShowRequestPermissionRationale((Activity) activityObject, "android.permission.CAMERA");
                    ((BTSActivity) this.target).permissionLauncher.launch("android.permission.CAMERA");
                    return;
                }
                ((BTSActivity) this.target).showCameraPermission(true);
                return;
            case 4: {
                SensorSetProto sensorSetProto = (SensorSetProto) obj;
                // A new TrialHistoryFragment is shown on every call.
                TrialHistoryFragment trialHistoryFragment = new TrialHistoryFragment();
                ((BTSActivity) this.target).showFragment(trialHistoryFragment);
                return;
            }
            case 5: {
                Object activityObject = this.target;
                SensorSetProto sensorSetProto = (SensorSetProto) obj;
                ((BTSActivity) activityObject).viewModel.setTrialResult(sensorSetProto);
                return;
            }
            case 6: {
                Object activityObject = this.target;
                Boolean bool = (Boolean) obj;
                TrialViewModel trialViewModel = ((BTSActivity) activityObject).viewModel;
                boolean booleanValue = bool;
                // Stores the value first, then observes hasPendingAction with the activity as
                // owner and a consumer of id 6.
                trialViewModel.hasPendingAction.setValue(booleanValue);
                Object observerOwner = this.target;
                ((BTSActivity) observerOwner).viewModel.hasPendingAction.observe((LifecycleOwner) observerOwner, new ThermometerActionConsumer(observerOwner, 6));
                return;
            }
            case 7:
                if ((Boolean) obj) {
                    ((BTSActivity) this.target).loadTrial();
                    return;
                }
                ((BTSActivity) this.target).showDeleteDialog(false);
                return;
            case 8: {
                Object activityObject = this.target;
                Boolean bool = (Boolean) obj;
                TrialViewModel trialViewModel = ((BTSActivity) activityObject).viewModel;
                boolean booleanValue = bool;
                // Same order for resultVisible, with consumer id 4.
                trialViewModel.resultVisible.setValue(booleanValue);
                Object observerOwner = this.target;
                ((BTSActivity) observerOwner).viewModel.resultVisible.observe((LifecycleOwner) observerOwner, new ThermometerActionConsumer(observerOwner, 4));
                return;
            }
            case 9:
                // Only false shows the info dialog; true does nothing.
                if (!(Boolean) obj) {
                    ((MeasureFragment) this.target).showInfoDialog(true);
                }
                return;
            // Every id from 10 up targets a TrialHistoryFragment.
            default: {
                boolean booleanValue = (Boolean) obj;
                ((TrialHistoryFragment) this.target).updateList(booleanValue);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // Ids 0, 4 and 6 to 9 do nothing here.
        switch (id) {
            case 0:
                break;
            case 1:
                ((ManageSensorDataFragment) target).updateDataUsage(false);
                break;
            // Both 2 and 3 close the activity.
            case 2:
                ((BTSActivity) target).finish();
                return;
            case 3:
                ((BTSActivity) target).finish();
                return;
            // Resets the trial result to the default proto, then falls through to the plain
            // return.
            case 5:
                ((BTSActivity) target).viewModel.setTrialResult(SensorSetProto.DEFAULT_INSTANCE);
                // falls through
            case 4:
                return;
            // Ids 10 and up clear the list, then fall through to return.
            default:
                ((TrialHistoryFragment) target).updateList(false);
                // falls through
            case 6:
            case 7:
            case 8:
            case 9:
                return;
        }
    }
}
