/*
 * Holds the banner view and the runnable that hides it, and tracks whether it is showing.
 */
package unnamed;

import android.view.View;

/**
 * The banner of the OTS screen: the activity sets textView and shows a message in it for a few
 * seconds; hideRunnable hides it again.
 */
public final class MessageHelper {
    public View textView;
    public Runnable hideRunnable;
    public boolean showing;

    /** Hides the banner and prepares the runnable that hides it after a message. */
    public void initialize() {
        // textView must be set before this call, or it throws NullPointerException.
        textView.setVisibility(View.GONE);
        showing = false;
        // The lambda reads textView when it runs, so replacing the view later changes which view
        // gets hidden.
        hideRunnable = () -> {
            textView.setVisibility(View.GONE);
            showing = false;
        };
    }
}
