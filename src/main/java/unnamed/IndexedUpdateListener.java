package unnamed;

import android.animation.ValueAnimator;

/** Animator update listeners merged into one class; mode picks the target. */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final Object host;
  private final int mode;

  public IndexedUpdateListener(Object host, int mode, Object unused) {
    this.host = host;
    this.mode = mode;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    switch (mode) {
      default:
        // 4: the countdown ring follows the 4 s capture.
        ((MeasureFragment) host).progressIndicator.setProgress(
            (Integer) animation.getAnimatedValue());
    }
  }
}
