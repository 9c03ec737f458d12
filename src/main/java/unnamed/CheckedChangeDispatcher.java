/*
 * A single OnCheckedChangeListener class that serves several switches: the id fixed at
 * construction selects the action, and the root view is searched for the view to update.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Checked-change listeners merged into one class: id picks the action, root is the screen's view.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    private final View root;
    private final int id;

    public CheckedChangeDispatcher(View root, int id) {
        this.root = root;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only id 3 is handled; a dispatcher made with any other id throws on its first toggle,
        // not when it is created.
        switch (id) {
            case 3:
                // The measuring instructions switch shows or hides the range guide image.
                root.findViewById(R.id.maximum_range_guide_image)
                    .setVisibility(isChecked ? View.VISIBLE : View.GONE);
                return;
            default:
                throw new IllegalArgumentException("Unknown change id " + id);
        }
    }
}
