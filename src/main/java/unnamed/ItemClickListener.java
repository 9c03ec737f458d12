package unnamed;

import android.view.View;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;

import java.util.ArrayList;

/**
 * Click handler bound to one row position. Clicks toggle selection only while selection mode is
 * on, and the clicked row is always redrawn.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final TrialHistoryAdapter holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        TrialHistoryAdapter trialHistoryAdapter = this.holder;
        int index = this.position;
        if (trialHistoryAdapter.viewModel.hasSelections()) {
            if (((Boolean) trialHistoryAdapter.viewModel.getSelections().get(index)).booleanValue()) {
                TrialViewModel trialViewModel = trialHistoryAdapter.viewModel;
                // The list is copied before the change, so LiveData observers receive a new value.
                ArrayList arrayList = new ArrayList(trialViewModel.getSelections());
                if (Boolean.TRUE.equals(arrayList.get(index))) {
                    arrayList.set(index, false);
                    trialViewModel.selections.setValue(arrayList);
                    trialViewModel.selectedCount.setValue(Integer.valueOf(trialViewModel.getSelectedCount().intValue() - 1));
                }
                // Deselecting the last item rebinds every row to leave selection mode.
                if (!trialHistoryAdapter.viewModel.hasSelections()) {
                    trialHistoryAdapter.refresh(trialHistoryAdapter.getItemCount());
                }
            } else {
                trialHistoryAdapter.viewModel.selectItem(index);
            }
        }
        trialHistoryAdapter.notifyItemChanged(index);
    }

    public ItemClickListener(TrialHistoryAdapter trialHistoryAdapter, int i) {
        this.holder = trialHistoryAdapter;
        this.position = i;
    }
}
