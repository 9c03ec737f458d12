/*
 * Starts the how-to video once the player is ready by attaching a new Surface built on the
 * TextureView's SurfaceTexture and calling start.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

public final class PreparedSurfaceListener implements MediaPlayer.OnPreparedListener {
    public final VideoSurfaceListener videoListener;
    public final SurfaceTexture surfaceTexture;

    public PreparedSurfaceListener(VideoSurfaceListener videoSurfaceListener, SurfaceTexture surfaceTexture) {
        this.videoListener = videoSurfaceListener;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            // If the player is in a state that rejects setSurface or start, the owner's player is
            // released and the whole activity is finished, so the how-to screen is never left with
            // a broken player.
            HowToMeasureDialogFragment.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/HowToMeasureDialogFragment$1", "lambda$onSurfaceTextureAvailable$0", 208, "HowToMeasureDialogFragment.java").log("failed to initialize mediaplayer");
            videoListener.owner.mediaPlayer.release();
            videoListener.owner.requireActivity().finish();
            return;
        }
    }
}
