/*
 * Confirms swipe-to-delete on history rows with a dialog and draws a rounded, coloured background
 * under a row while it is swiped. onSwiped only shows the dialog. HistoryDeleteClickListener and
 * HistoryDismissListener receive this callback and the row position and act on confirm and on
 * close. adapter is a public field assigned from outside.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-delete for the history list: a swiped row asks for confirmation before it is removed
 * from the adapter shown at the time (set by TrialHistoryFragment.updateList).
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    private final Context context;
    private final Paint deletePaint = new Paint();
    private final float cornerRadius;
    private final ViewOutlineProvider roundedOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };
    public TrialHistoryAdapter adapter;

    public SwipeCallback(Context context) {
        // No drag directions, so rows cannot be dragged; a swipe either way counts.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
        // The colour and the corner radius are read once from resources at construction.
        deletePaint.setColor(context.getColor(R.color.history_swipe_delete_background));
        cornerRadius = context.getResources().getDimension(R.dimen.history_swipe_corner_radius);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
        RecyclerView.ViewHolder target) {
        // Rows are not reordered.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is taken now and handed to both dialog listeners.
        int position = viewHolder.getBindingAdapterPosition();
        // Any button closes the dialog, so the dismiss listener also runs after a confirmed
        // delete.
        new AlertDialog.Builder(context)
            .setTitle(R.string.history_delete_title)
            .setMessage(R.string.history_delete_message)
            .setPositiveButton(R.string.history_delete_confirm,
                new HistoryDeleteClickListener(this, viewHolder, position))
            .setNegativeButton(android.R.string.cancel, null)
            // Cancelling, or dismissing the dialog any other way, puts the row back.
            .setOnDismissListener(new HistoryDismissListener(this, position))
            .show();
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
        boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // Applies only in the swipe state while the row is off its place; dX is negative for left
        // swipes and positive for right swipes.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            // The row is drawn with rounded corners over the delete colour it uncovers.
            itemView.setOutlineProvider(roundedOutline);
            itemView.setClipToOutline(true);
            // Drawn over the row's layout bounds, not its translated ones, so the colour fills the
            // space the moving row leaves behind.
            canvas.drawRoundRect(itemView.getLeft(), itemView.getTop(), itemView.getRight(),
                itemView.getBottom(), cornerRadius, cornerRadius, deletePaint);
        }
        // The superclass moves the row by dX and dY, so it must still run after the background is
        // drawn.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
