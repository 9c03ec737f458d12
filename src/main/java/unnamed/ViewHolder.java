/*
 * Holds the views of one trial history row, looking up its title, value, date and arrow button
 * once when the holder is built, so each later binding reuses those references without searching
 * the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView dateView;
    public final Button actionButton;

    public ViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.measure_item_result_title);
        this.valueView = view.findViewById(R.id.measure_item_result_value);
        this.dateView = view.findViewById(R.id.measure_item_date);
        this.actionButton = view.findViewById(R.id.arrow_button);
    }
}
