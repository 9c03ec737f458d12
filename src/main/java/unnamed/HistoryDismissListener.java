/*
 * When the history delete dialog closes, asks the swipe callback's current adapter to redraw the
 * row at the stored position, which draws a swiped-away row back in place; with no adapter
 * attached nothing happens.
 */
package unnamed;

import android.content.DialogInterface;

/** OnDismissListener for history delete button */
public final class HistoryDismissListener implements DialogInterface.OnDismissListener {
    public final SwipeCallback swipeCallback;
    public final int position;

    public HistoryDismissListener(SwipeCallback swipeCallback, int position) {
        this.swipeCallback = swipeCallback;
        this.position = position;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (swipeCallback.adapter != null) {
            swipeCallback.adapter.restoreItem(position);
        }
    }
}
