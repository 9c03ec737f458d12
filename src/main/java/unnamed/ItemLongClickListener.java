/*
 * A long press on a history row starts selection mode with that row selected and refreshes every
 * row; while already selecting it does nothing, but the press is still consumed.
 */
package unnamed;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final TrialHistoryAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        if (!adapter.viewModel.hasSelections()) {
            adapter.viewModel.selectItem(this.position);
            adapter.refresh(adapter.getItemCount());
        }
        return true;
    }

    public ItemLongClickListener(TrialHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
