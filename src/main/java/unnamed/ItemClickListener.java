/*
 * Handles a tap on one row of the trial history list. While any row is selected, the tap toggles
 * that row in the shared TrialViewModel; otherwise only the row is redrawn.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

    public final TrialHistoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (adapter.viewModel.hasSelections()) {
            if (adapter.viewModel.getSelections().get(position)) {
                TrialViewModel trialViewModel = adapter.viewModel;
                // A copy is edited and then published with setValue, and the selected count is
                // lowered by one to match.
                ArrayList<Boolean> selections = new ArrayList<>(trialViewModel.getSelections());
                if (Boolean.TRUE.equals(selections.get(position))) {
                    selections.set(position, false);
                    trialViewModel.selections.setValue(selections);
                    trialViewModel.selectedCount.setValue(trialViewModel.getSelectedCount() - 1);
                }
                // Clearing the last selection ends selection mode, so all rows are refreshed, not
                // just this one.
                if (!adapter.viewModel.hasSelections()) {
                    adapter.refresh(adapter.getItemCount());
                }
            } else {
                adapter.viewModel.selectItem(position);
            }
        }
        adapter.notifyItemChanged(position);
    }

    public ItemClickListener(TrialHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
