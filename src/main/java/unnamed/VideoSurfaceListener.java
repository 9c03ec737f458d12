/*
 * Connects the how-to video to the dialog's texture view and, on every rendered frame, maps the
 * player position onto the owner fragment's state. Each frame updates segment completion and the
 * Next button, the step caption and its announcement, which hint image shows, and which final step
 * is spoken. All of this reads and writes HowToMeasureDialogFragment's public fields and static
 * timing tables, so those tables and this listener must change together. When the surface goes
 * away, the player is stopped and released.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.time.Duration;

/**
 * Drives the how-to video: playback pauses at each segmentEnds entry, and step text, hint
 * images and spoken steps follow the player position in ms.
 */
public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final HowToMeasureDialogFragment owner;

    public VideoSurfaceListener(HowToMeasureDialogFragment howToMeasureDialogFragment) {
        this.owner = howToMeasureDialogFragment;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new player is created each time the surface appears, and onSurfaceTextureDestroyed
        // releases it.
        this.owner.mediaPlayer = MediaPlayer.create(this.owner.requireContext(), R.raw.bondi_human_how_to_measure);
        this.owner.mediaPlayer.setOnPreparedListener(new PreparedSurfaceListener(this, surfaceTexture));
        this.owner.requireActivity().runOnUiThread(new VideoPlaybackRunnable(this, 17));
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Resets the tracker before teardown. stop can throw in some player states, so the
        // exception is caught and release still runs. Returning true lets the TextureView release
        // the surface texture.
        this.owner.playbackTracker.reset();
        try {
            this.owner.mediaPlayer.stop();
        } catch (IllegalStateException e) {
            HowToMeasureDialogFragment.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/HowToMeasureDialogFragment$1", "onSurfaceTextureDestroyed", 226, "HowToMeasureDialogFragment.java").log("failed to stop mediaplayer");
        }
        this.owner.mediaPlayer.release();
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        HowToMeasureDialogFragment owner = this.owner;
        // While paused at a segment end, the whole frame is ignored until something clears the
        // flag, as previousSegment does.
        if (owner.segmentCompleted) {
            return;
        }
        int currentPosition = owner.mediaPlayer.getCurrentPosition();
        owner.requireActivity().runOnUiThread(new VideoPositionRunnable(this, currentPosition, 2));

        // Pause at the end of the current segment until the user moves on.
        if (currentPosition > HowToMeasureDialogFragment.segmentEnds.get(owner.currentSegment)) {
            try {
                if (owner.mediaPlayer.isPlaying()) {
                    owner.mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                HowToMeasureDialogFragment.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/HowToMeasureDialogFragment$1", "onSurfaceTextureUpdated", 245, "HowToMeasureDialogFragment.java").log("failed to call isPlaying/pause on mediaplayer");
            }
            // Next is enabled at every segment end, including on first use, where it was held
            // disabled while the segment played. For example, with segment 1 ending at 16000, a
            // frame at 16040 pauses and enables Next.
            owner.nextButton.setEnabled(true);
            owner.segmentCompleted = true;
        } else {
            if (owner.firstUse) {
                owner.nextButton.setEnabled(false);
            }
            owner.segmentCompleted = false;
        }
        owner.requireActivity().runOnUiThread(new VideoPositionRunnable(this, currentPosition, 3));

        // Find the instruction step whose time window contains the current position.
        int step = -1;
        // First match wins; loop length comes from stepStarts, so the touch-exploration lists must
        // be at least as long. Example: 27000 ms is step 3 (26500 to 30500). Under touch
        // exploration their windows apply, moving the last two steps.
        for (int i = 0; i < HowToMeasureDialogFragment.stepStarts.size(); i++) {
            // Touch exploration is checked on each iteration, so turning it on or off switches
            // window sets from the next frame.
            boolean inStep = BtsUtils.isTouchExplorationEnabled(owner.getContext())
                    ? currentPosition >= HowToMeasureDialogFragment.touchExplorationStepStarts.get(i)
                            && currentPosition < HowToMeasureDialogFragment.touchExplorationStepEnds.get(i)
                    : currentPosition >= HowToMeasureDialogFragment.stepStarts.get(i)
                            && currentPosition < HowToMeasureDialogFragment.stepEnds.get(i);
            if (inStep) {
                step = i;
                break;
            }
        }
        // Between windows, for example at 6500 ms, the caption hides and stepAnnounced clears, so
        // the next step is announced when entered.
        if (step == -1) {
            owner.stepText.setVisibility(View.INVISIBLE);
            owner.stepAnnounced = false;
        } else {
            owner.stepText.setText(owner.stepTexts.get(step));
            owner.stepText.setVisibility(View.VISIBLE);
            // Announces each step once on entry. Under touch exploration it also pauses for 3 s at
            // the third-from-last step and 5 s at the second-from-last. With six step texts those
            // are steps 3 and 4, so entering step 4 at 30000 ms pauses for 5 s.
            if (!owner.stepAnnounced) {
                owner.stepText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                owner.stepAnnounced = true;
                if (BtsUtils.isTouchExplorationEnabled(owner.requireContext())) {
                    if (step == owner.stepTexts.size() - 3) {
                        owner.pauseForDuration(HowToMeasureDialogFragment.pauseDurations.get(0));
                    } else if (step == owner.stepTexts.size() - 2) {
                        owner.pauseForDuration(HowToMeasureDialogFragment.pauseDurations.get(1));
                    }
                }
            }
        }

        // For example, 16000 ms is hint 0 (15000 to 17000) and shows only firstImage, and 28000 ms
        // is hint 1 and shows only secondImage. Any other position hides both.
        int hint = -1;
        for (int i = 0; i < HowToMeasureDialogFragment.hintStarts.size(); i++) {
            if (currentPosition >= HowToMeasureDialogFragment.hintStarts.get(i)
                    && currentPosition < HowToMeasureDialogFragment.hintEnds.get(i)) {
                hint = i;
                break;
            }
        }
        if (hint == 0) {
            owner.firstImage.setVisibility(View.VISIBLE);
            owner.secondImage.setVisibility(View.INVISIBLE);
        } else if (hint == 1) {
            owner.firstImage.setVisibility(View.INVISIBLE);
            owner.secondImage.setVisibility(View.VISIBLE);
        } else {
            owner.firstImage.setVisibility(View.INVISIBLE);
            owner.secondImage.setVisibility(View.INVISIBLE);
        }

        // Latest final step reached so far; never drops below the step already announced.
        int reachedStep;
        if (currentPosition >= HowToMeasureDialogFragment.finalSegmentStarts.get(0)) {
            // Searches down from the last start, stopping at the first start already passed or at
            // currentStep. At 32000 ms with currentStep -1, index 1 fails (32000 < 35800) and
            // index 0 passes, giving 0. At 36000 with currentStep 0, the result is 1.
            reachedStep = HowToMeasureDialogFragment.finalSegmentStarts.size() - 1;
            while (true) {
                if (reachedStep <= owner.currentStep) {
                    reachedStep = owner.currentStep;
                    break;
                }
                if (currentPosition >= HowToMeasureDialogFragment.finalSegmentStarts.get(reachedStep)) {
                    break;
                }
                reachedStep--;
            }
        } else {
            // Before 30500 ms, for example after seeking back, the result is -1 and the switch's
            // default resets currentStep without speaking.
            reachedStep = -1;
        }
        if (reachedStep != owner.currentStep) {
            // A change to step 0 or 1 marks the one-based step with the tracker and passes its
            // string to TtsManager once. The returns only end this frame's handling, since this is
            // the method's last work.
            switch (reachedStep) {
                case 0:
                    owner.currentStep = 0;
                    owner.playbackTracker.markStep(1);
                    TtsManager.getInstance().speak(owner.getString(R.string.hypem_playback_same_temp_step));
                    return;
                case 1:
                    owner.currentStep = 1;
                    owner.playbackTracker.markStep(2);
                    TtsManager.getInstance().speak(owner.getString(R.string.hypem_playback_curved_backs_step));
                    return;
                default:
                    owner.currentStep = -1;
                    return;
            }
        }
    }
}
