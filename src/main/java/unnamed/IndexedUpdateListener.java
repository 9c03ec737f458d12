/*
 * Drives MeasureFragment's progress ring from an animator's current value.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Animator update listener of mode 4: the countdown ring follows the 4 s capture. */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  /**
   * Stored as Object and cast to MeasureFragment on every update, so only that fragment may be
   * passed.
   */
  private final Object host;

  public IndexedUpdateListener(Object host, int mode, Object unused) {
    this.host = host;
  }

  /**
   * The animator must produce Integer values; a float animator fails the cast here.
   */
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    ((MeasureFragment) host).progressIndicator.setProgress((Integer) animation.getAnimatedValue());
  }
}
