package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class TopInsetPaddingListener implements View.OnApplyWindowInsetsListener {
    public final View view;

    public TopInsetPaddingListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view2, WindowInsets windowInsets) {
        Insets oldInsets = windowInsets.getInsets(WindowInsets.Type.statusBars());
        int padding = oldInsets.top;
        View view3 = this.view;
        // Left, right and bottom padding are reset to 0. The insets are returned unconsumed, so
        // children still receive them.
        view3.setPadding(0, padding, 0, 0);

        return windowInsets;
    }
}
