/*
 * Captures a listener, a playback position and a mode at construction. When run, mode 3 calls the
 * owner's updateProgress with that position, and every other mode calls updateStepCounter.
 */
package unnamed;

/** Position-driven UI updates of the how-to video, run on the UI thread; mode picks the action. */
public final class VideoPositionRunnable implements Runnable {
  private final VideoSurfaceListener listener;
  private final int position;
  private final int mode;

  public VideoPositionRunnable(VideoSurfaceListener listener, int position, int mode) {
    this.listener = listener;
    this.position = position;
    this.mode = mode;
  }

  @Override
  public void run() {
    switch (mode) {
      case 3:
        listener.owner.updateProgress(position);
        return;
      default:
        // 2: the step counter follows the segment the player is in.
        listener.owner.updateStepCounter();
    }
  }
}
