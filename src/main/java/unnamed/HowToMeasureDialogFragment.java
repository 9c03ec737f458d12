/*
 * Shows a how-to video in an expanded bottom-sheet dialog that is split into four timed segments,
 * each with its own progress bar. onCreateView reads the first-use argument, the shared
 * TrialViewModel and a main-thread Handler. onViewCreated then binds the views and hands video
 * setup to VideoSurfaceListener, which drives playback from frame callbacks using this fragment's
 * public fields and timing tables. All positions are milliseconds of video time. A long press on
 * back steps one segment back through previousSegment, and finishHowTo chooses between recording
 * completion, finishing the activity or only removing the fragment.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.common.collect.ImmutableList;
import com.google.common.flogger.FluentLogger;
import com.google.common.util.concurrent.MoreExecutors;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class HowToMeasureDialogFragment extends HiltMeasureDialogBase {

    public Button nextButton;
    public TextView stepText;
    public TextView firstImage;
    public TextView secondImage;
    private Handler handler;
    public MediaPlayer mediaPlayer;
    public ValueHolder flagStore;


    public TrialViewModel viewModel;
    public static final FluentLogger logger = FluentLogger.forEnclosingClass();
    public static final Duration seekDelay = Duration.ofMillis(500);
    public Button previousButton;
    /**
     * Pauses used under touch exploration when the third-from-last and second-from-last step texts
     * are announced: 3 s and 5 s respectively.
     */
    static final ImmutableList<Duration> pauseDurations = ImmutableList.of(Duration.ofSeconds(3), Duration.ofSeconds(5));
    private TextView stepCounter;
    public PlaybackTracker playbackTracker;
    /**
     * Read from the "first_use" argument in onCreateView. When set, the sheet can't be dragged and
     * Next stays disabled while a segment plays.
     */
    public boolean firstUse = false;
    /**
     * Set by VideoSurfaceListener once playback passes the current segment's end. While true,
     * frame updates are skipped and the current bar is no longer recomputed. previousSegment
     * clears it when it restarts playback.
     */
    boolean segmentCompleted = false;
    /**
     * Whether the visible step text has already been announced. It is cleared only when the
     * position falls between step windows.
     */
    public boolean stepAnnounced = false;
    public Instant lastPlayed = Instant.MIN;
    /**
     * Playing segment, 0 to 3; indexes both segmentEnds and progressIndicators.
     */
    int currentSegment = 0;
    /**
     * Is -1 until playback reaches finalSegmentStarts[0], then 0 or 1 for the spoken final steps.
     * Each frame compares against it, so each final step is spoken once per change.
     */
    public int currentStep = -1;
    /**
     * End of each segment in ms. Segment n runs from the previous end (0 for n = 0) up to
     * segmentEnds[n]; for example, segment 1 runs from 7000 to 16000.
     */
    static final ImmutableList<Integer> segmentEnds = ImmutableList.of(7000, 16000, 26000, 40000);
    public final ArrayList<LinearProgressIndicator> progressIndicators;
    public final List<String> stepTexts;
    public static final String TAG = HowToMeasureDialogFragment.class.getSimpleName();
    static {
        // Windows are matched index by index and are start-inclusive, end-exclusive: step i spans
        // stepStarts[i] to stepEnds[i]. The touch-exploration set shifts the later steps, so step
        // 4 becomes 30000 to 36500 instead of 31000 to 35000.
        stepStarts = ImmutableList.of(1000, 8000, 17000, 26500, 31000, 35500);
        stepEnds = ImmutableList.of(6000, 16000, 26000, 30500, 35000, 39000);
        touchExplorationStepStarts = ImmutableList.of(1000, 8000, 17000, 26500, 30000, 37000);
        touchExplorationStepEnds = ImmutableList.of(6000, 16000, 26000, 29500, 36500, 40000);
        // Two hint windows; index 0 drives firstImage and index 1 drives secondImage.
        hintStarts = ImmutableList.of(15000, 27700);
        hintEnds = ImmutableList.of(17000, 33500);
        // Positions where the two spoken final steps begin. They must be ascending for the
        // downward search in VideoSurfaceListener.
        finalSegmentStarts = ImmutableList.of(30500, 35800);
    }
    static final ImmutableList<Integer> stepStarts;
    static final ImmutableList<Integer> stepEnds;
    static final ImmutableList<Integer> touchExplorationStepStarts;
    static final ImmutableList<Integer> touchExplorationStepEnds;
    static final ImmutableList<Integer> hintStarts;
    static final ImmutableList<Integer> hintEnds;
    static final ImmutableList<Integer> finalSegmentStarts;
    private static final String KEY_ARGUMENT_FIRST_USE = "first_use";

    public HowToMeasureDialogFragment() {
        progressIndicators = new ArrayList<>();
        stepTexts = new ArrayList<>();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The cast assumes the dialog is a BottomSheetDialog. With no dialog yet, nothing is bound
        // and no listeners are set.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        BottomSheetBehavior behavior = dialog.getBehavior();
        if (firstUse) {
            // On first use the sheet can't be dragged closed.
            behavior.setDraggable(false);
        }
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextureView textureView = view.findViewById(R.id.video_texture);
        // Cleared first so a recreated view doesn't add a second set of bars. The four bars must
        // line up with the four segmentEnds entries.
        progressIndicators.clear();
        progressIndicators.add(view.findViewById(R.id.progress_1));
        progressIndicators.add(view.findViewById(R.id.progress_2));
        progressIndicators.add(view.findViewById(R.id.progress_3));
        progressIndicators.add(view.findViewById(R.id.progress_4));
        nextButton = dialog.requireViewById(R.id.next_button);
        previousButton = dialog.requireViewById(R.id.back_button);
        stepCounter = dialog.requireViewById(R.id.step_counter);
        stepText = dialog.requireViewById(R.id.step_text);
        firstImage = dialog.requireViewById(R.id.step_text_image_1);
        secondImage = dialog.requireViewById(R.id.step_text_image_2);
        dialog.setOnDismissListener(new DismissListener(this, 1));
        // Step texts are indexed by step number in VideoSurfaceListener, so the array needs at
        // least as many entries as stepStarts has, which is six.
        Collections.addAll(stepTexts, getResources().getStringArray(R.array.how_to_measure_steps));
        if (firstUse) {
            nextButton.setEnabled(false);
        }
        nextButton.setOnClickListener(new ActionClickListener(this, 6));
        previousButton.setOnClickListener(new ActionClickListener(this, 7));
        previousButton.setOnLongClickListener(new PreviousSegmentLongClickListener(this));
        // Playback starts only once the texture's surface is available, through
        // VideoSurfaceListener.
        textureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read here, before onViewCreated uses it. With no arguments, firstUse stays false.
            firstUse = arguments.getBoolean(KEY_ARGUMENT_FIRST_USE);
        }
        // Scoped to the activity, so this is the same TrialViewModel instance that other fragments
        // of that activity obtain.
        viewModel = new ViewModelProvider(requireActivity()).get(TrialViewModel.class);
        // Main-thread handler used by pauseForDuration. Because it is created here, that method
        // can't run before the view is created.
        handler = new Handler(Looper.getMainLooper());
        return inflater.inflate(R.layout.fragment_how_to_measure_video, container, false);
    }

    /**
     * On first use, records completion if the trial flag is set (otherwise finishes the
     * activity), then removes this fragment.
     */
    public final void finishHowTo() {
        if (firstUse) {
            // On first use, a null or false pending flag finishes the whole activity and returns
            // without removing the fragment. Only a TRUE value records that the video was watched.
            if (Boolean.TRUE.equals(viewModel.hasPendingFlag.getValue())) {
                flagStore.value.update(SettingsFieldFunction.setHowToVideoWatched, MoreExecutors.directExecutor());
            } else {
                requireActivity().finish();
                return;
            }
        }
        // Reached when this isn't first use, or after completion has been recorded.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    public final void previousSegment() {
        try {
            // Segments 0 and 1 both rewind to the start of the video. From segment 1, its bar is
            // cleared as well, and the back button is hidden again.
            if (currentSegment < 2) {
                if (currentSegment == 1) {
                    progressIndicators.get(1).setProgress(0);
                }
                mediaPlayer.seekTo(0, MediaPlayer.SEEK_CLOSEST_SYNC);
                progressIndicators.get(0).setProgress(0);
                previousButton.setVisibility(View.INVISIBLE);
                currentSegment = 0;
            } else {
                // From segment n >= 2, seeks to segmentEnds[n-2], which is the start of segment
                // n-1, and clears bars n and n-1 so both refill. For example, from segment 3 it
                // seeks to 16000 and becomes segment 2.
                mediaPlayer.seekTo(segmentEnds.get(currentSegment - 2),
                        MediaPlayer.SEEK_CLOSEST_SYNC);
                progressIndicators.get(currentSegment).setProgress(0);
                progressIndicators.get(currentSegment - 1).setProgress(0);
                currentSegment--;
            }
        } catch (IllegalStateException e) {
            // A failed seek exits here, skipping the label update, the restart and the counter
            // update below.
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/HowToMeasureDialogFragment", "videoToPreviousSegment", 444, "HowToMeasureDialogFragment.java").log("failed to seekTo mediaplayer in onLongPressBack()");
            return;
        }
        // After stepping back there is always at least one segment ahead, so the label returns to
        // Next.
        nextButton.setText(R.string.next_text);
        // Restarts playback if it was paused at a segment end. Clearing segmentCompleted lets
        // frame updates track the position again.
        if (!mediaPlayer.isPlaying()) {
            segmentCompleted = false;
            mediaPlayer.start();
        }
        updateStepCounter();
    }

    public final void pauseForDuration(Duration duration) {
        mediaPlayer.pause();
        // The delayed task runs on the main-thread handler made in onCreateView.
        handler.postDelayed(new VideoPlaybackRunnable(this, 16), duration.toMillis());
    }

    public final void updateProgress(int currentPosition) {
        // Bars before the current segment are shown full.
        for (int i = 0; i < currentSegment; i++) {
            progressIndicators.get(i).setProgress(100);
        }
        if (!segmentCompleted) {
            // Percent of the current segment played, in integer math with the multiply done first.
            // At 11500 ms in segment 1: 100*(11500-7000)/(16000-7000) = 50.
            progressIndicators.get(currentSegment).setProgress(
                    100 * ((currentSegment == 0) ? currentPosition :
                            (currentPosition - segmentEnds.get(currentSegment - 1))) / (
                            currentSegment == 0 ? segmentEnds.get(0)
                                    : segmentEnds.get(currentSegment)
                                    - segmentEnds.get(currentSegment - 1)));
        }
        // Shows Finish only after the last segment, index 3, has completed.
        nextButton.setText((currentSegment >= progressIndicators.size() - 1 && segmentCompleted)
                ? R.string.finish_text : R.string.next_text);

        // Back appears once playback passes 500 ms; previousSegment hides it again on return to
        // segment 0.
        if (currentPosition > 500) {
            previousButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateStepCounter() {
        // Passes the one-based segment number and the bar count, four, to the localized format
        // string.
        stepCounter.setText(
                String.format(Locale.getDefault(), getString(R.string.hypem_step_counter_text),
                        currentSegment + 1, progressIndicators.size()));
    }
}
