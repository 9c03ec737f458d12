package unnamed;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final TrialHistoryAdapter holder;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        TrialHistoryAdapter trialHistoryAdapter = this.holder;
        if (!trialHistoryAdapter.viewModel.hasSelections()) {
            trialHistoryAdapter.viewModel.selectItem(this.position);
            trialHistoryAdapter.refresh(trialHistoryAdapter.getItemCount());
            return true;
        }
        return true;
    }

    public ItemLongClickListener(TrialHistoryAdapter trialHistoryAdapter, int i) {
        this.holder = trialHistoryAdapter;
        this.position = i;
    }
}
