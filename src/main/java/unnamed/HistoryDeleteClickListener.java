package unnamed;

import android.content.DialogInterface;
import android.view.ViewOutlineProvider;

/** OnClickListener for history delete button */
public final class HistoryDeleteClickListener implements DialogInterface.OnClickListener {
    public final SwipeCallback swipeCallback;
    public final RecyclerViewHolder holder;
    public final int position;

    public HistoryDeleteClickListener(SwipeCallback swipeCallback, RecyclerViewHolder holder, int position) {
        this.swipeCallback = swipeCallback;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Before any list is built there is no adapter, and the click does nothing. The position
        // is fixed when the listener is made.
        if (swipeCallback.adapter != null) {
            swipeCallback.adapter.removeItem(position);
            swipeCallback.adapter.refresh(swipeCallback.adapter.getItemCount());
            holder.itemView.setClipToOutline(false);
            holder.itemView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
    }
}
