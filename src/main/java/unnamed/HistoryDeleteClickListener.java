/*
 * Handles the confirm button of the swipe-to-delete dialog in the history list. Through the swipe
 * callback's current adapter it removes the row at the stored position, rebinds the rest and
 * resets the row's outline. With no adapter attached the click does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

/** OnClickListener for history delete button */
public final class HistoryDeleteClickListener implements DialogInterface.OnClickListener {
    public final SwipeCallback swipeCallback;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public HistoryDeleteClickListener(SwipeCallback swipeCallback, RecyclerView.ViewHolder holder, int position) {
        this.swipeCallback = swipeCallback;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (swipeCallback.adapter != null) {
            swipeCallback.adapter.removeItem(position);
            // Rows keep their position in listeners set at bind time, so every remaining row is
            // rebound. Deleting row 1 of 4, for example, rebinds rows 0 to 2.
            swipeCallback.adapter.refresh(swipeCallback.adapter.getItemCount());
            holder.itemView.setClipToOutline(false);
            holder.itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
    }
}
