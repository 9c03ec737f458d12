/*
 * Runs one of two MeasureFragment actions after a delay, chosen by the mode given at construction.
 */
package unnamed;

import android.view.View;

/** Delayed runnables of MeasureFragment, merged into one class; mode picks the action. */
public final class FragmentRunnable implements Runnable {
  private final MeasureFragment fragment;
  private final int mode;

  public FragmentRunnable(MeasureFragment fragment, int mode) {
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override
  public void run() {
    switch (mode) {
      case 18:
        // After a failed warm-up the hint has been shown for 3 s: back to the ready screen.
        fragment.reset();
        return;
      // Any mode other than 18 takes this branch.
      default:
        // 19: the hint shown by the thermometer icon closes after 3 s.
        fragment.hintGroup.setVisibility(View.GONE);
    }
  }
}
