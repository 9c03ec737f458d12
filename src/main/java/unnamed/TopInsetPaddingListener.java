/*
 * Pads the held view's top by the status bar height, sets its other padding to zero, and passes
 * the insets on unconsumed.
 */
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
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Insets statusBarInsets = windowInsets.getInsets(WindowInsets.Type.statusBars());
        // Pads this.view, which can differ from the view the listener is attached to.
        this.view.setPadding(0, statusBarInsets.top, 0, 0);

        return windowInsets;
    }
}
