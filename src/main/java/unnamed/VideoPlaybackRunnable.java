/*
 * Dispatches on mode: 16 restarts the dialog's media player after a pause, and any other value
 * treats host as a VideoSurfaceListener and refreshes its owner's step counter.
 */
package unnamed;

/** Runnables of the how-to video, merged into one class; mode picks the action. */
public final class VideoPlaybackRunnable implements Runnable {
  private final Object host;
  private final int mode;

  /**
   * host must match the mode, a HowToMeasureDialogFragment for 16 and a VideoSurfaceListener
   * otherwise, or run throws ClassCastException.
   */
  public VideoPlaybackRunnable(Object host, int mode) {
    this.host = host;
    this.mode = mode;
  }

  @Override
  public void run() {
    switch (mode) {
      case 16: {
        // End of a touch-exploration pause: playback goes on, unless the dialog is gone.
        HowToMeasureDialogFragment fragment = (HowToMeasureDialogFragment) host;
        if (fragment.isAdded() && fragment.mediaPlayer != null) {
          fragment.mediaPlayer.start();
        }
        return;
      }
      default:
        // 17: first UI update once the player exists.
        ((VideoSurfaceListener) host).owner.updateStepCounter();
    }
  }
}
