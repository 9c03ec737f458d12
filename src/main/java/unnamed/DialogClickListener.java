/*
 * Dialog button handler whose action kind picks, with target cast to the type that kind needs; a
 * target of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.TwoStatePreference;

import com.google.android.apps.pixel.health.thermometer.ots.OTSMainActivity;

import java.util.List;

// OnClickListener with different implementations
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    private final int kind;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind 0 clears the history, 2 deletes the selected items, 3 turns voice_assist off, 4
        // updates the TwoStatePreference and 5 starts the timer. Any other value finishes the
        // activity.
        switch (kind) {
            case 0: {
                // The count is read before clearing, so notifyItemRangeRemoved gets the old size:
                // with 5 items it removes positions 0 to 4. The stored trial result is then reset
                // to the default.
                TrialHistoryAdapter adapter = (TrialHistoryAdapter) target;
                List list = adapter.items;
                int count = adapter.getItemCount();
                list.clear();
                adapter.notifyItemRangeRemoved(0, count);
                adapter.viewModel.setTrialResult(SensorSetProto.DEFAULT_INSTANCE);
                return;
            }
            case 2: {
                TrialHistoryAdapter adapter = (TrialHistoryAdapter) target;
                List<Boolean> list = adapter.viewModel.getSelections();
                // Walks from the end so that removing an item does not shift the indices still to
                // be checked: selections [true, false, true] remove index 2, then 0. The
                // selections list must line up with the adapter's items.
                for (int i = list.size() - 1; i >= 0; --i) {
                    if (!list.get(i)) continue;
                    adapter.removeItem(i);
                }
                // Passes the count left after all removals.
                adapter.refresh(adapter.getItemCount());
                return;
            }
            case 3:
                ((SharedPreferences) target).edit().putBoolean("voice_assist", false).apply();
                return;
            case 4:
                ((TwoStatePreference) target).setChecked(true);
                return;
            case 5:
                ((OTSMainActivity)target).startTimer();
                return;
            default:
                ((OTSMainActivity)target).finish();
        }
    }

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
