/*
 * Routes a click to one behaviour chosen by an integer fixed when the listener is built, and acts
 * on the host fragment it was given. Each case casts host to the one fragment type it expects, so
 * pairing an id with the wrong host throws ClassCastException on click. Ids 0 to 5 serve
 * HelpLinksFragment, 6 and 7 step a segmented how-to video in HowToMeasureDialogFragment, 8 and 9
 * answer TrialInstructionsFragment, and 10 to 19 drive MeasureFragment; every other id finishes
 * the activity of an ErrorHelpFragment. The video cases read and write the dialog's
 * currentSegment, segmentCompleted and lastPlayed directly, so they share that state with the
 * dialog's own methods.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.apps.pixel.health.thermometer.bts.ResultGuideActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.protobuf.Timestamp;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick. It is set once in the constructor and never changed.
     */
    private final int actionId;

    /**
     * Fragment the click acts on. Its runtime type must match what the case for actionId casts it
     * to.
     */
    public final Fragment host;

    public ActionClickListener(Fragment host, int actionId){

        this.actionId = actionId;
        this.host = host;


    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch(actionId) {
            // Shows the how-to dialog through the activity's fragment manager. requireActivity
            // throws IllegalStateException if the host is not attached.
            case 0:
                new HowToMeasureDialogFragment().show(((HelpLinksFragment)host).requireActivity().getSupportFragmentManager(), HowToMeasureDialogFragment.TAG);
                return;
            // Cases 1 to 5 each open a fixed web address with ACTION_VIEW. startActivity throws
            // ActivityNotFoundException when no installed app can handle the intent.
            case 1:
                ((HelpLinksFragment)host).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.vendor.example/manuals/manual_bts_en_US.pdf#nameddest=Expectations")));
                return;
            case 2:
                ((HelpLinksFragment)host).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.vendor.example/articles/en_US/Help_article/2483.htm")));
                return;
            case 3:
                ((HelpLinksFragment)host).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.vendor.example/manuals/manual_bts_en_US.pdf")));
                return;
            case 4:
                ((HelpLinksFragment)host).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.vendor.example/manuals/manual_bts_en_US.pdf#nameddest=General%20Warnings%20and%20Precautions")));
                return;
            case 5:
                ((HelpLinksFragment)host).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.vendor.example/privacy")));
                return;
            // Forward step. segmentEnds[i] is the position where segment i ends and segment i+1
            // starts, so segment 0 runs from 0 to segmentEnds[0] and segment 1 from there to
            // segmentEnds[1].
            case 6: {
                // Example with three segments: from an unfinished segment 0, a tap seeks to
                // segmentEnds[0], moves to segment 1 and plays. On an unfinished segment 2, it
                // seeks to segmentEnds[2], pauses, fills the bar and shows the finish label, and
                // the next tap dismisses the dialog.
                HowToMeasureDialogFragment fragment = (HowToMeasureDialogFragment) host;
                ArrayList progressIndicators = fragment.progressIndicators;

                int segmentIndex = fragment.currentSegment;
                // A finished last segment raises hasPendingFlag and dismisses the dialog. This
                // test has to come before the advance below, which would otherwise run off the end
                // of the list.
                if (fragment.currentSegment == progressIndicators.size() - 1 && fragment.segmentCompleted) {
                    fragment.viewModel.hasPendingFlag.setValue(true);

                    fragment.requireDialog().dismiss();
                    return;
                }

                if (fragment.segmentCompleted) {
                    if (segmentIndex == fragment.progressIndicators.size() - 1) {
                        return;
                    }
                    // The index moves before start() so that the step counter shows the new
                    // segment. If start() throws, the method returns with the index already
                    // advanced and updateStepCounter skipped.
                    fragment.currentSegment++;
                    fragment.segmentCompleted = false;

                    try {
                        fragment.mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        HowToMeasureDialogFragment.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/HowToMeasureDialogFragment", "videoGoForward", 397, "HowToMeasureDialogFragment.java").log("failed to start mediaplayer in videoGoForward()");
                        return;
                    }
                } else {
                    // An incomplete segment is skipped by jumping to its end bound.
                    try {
                        fragment.mediaPlayer.seekTo(HowToMeasureDialogFragment.segmentEnds.get(fragment.currentSegment), MediaPlayer.SEEK_NEXT_SYNC);
                    } catch (IllegalStateException e) {
                        HowToMeasureDialogFragment.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/HowToMeasureDialogFragment", "videoGoForward", 405, "HowToMeasureDialogFragment.java").log("failed to seekTo mediaplayer in videoGoForward()");
                        return;
                    }

                    // The last segment has no successor, so playback pauses and segmentCompleted
                    // is set. That routes the next forward tap into the dismiss branch above.
                    if (fragment.currentSegment == fragment.progressIndicators.size() - 1) {
                        fragment.mediaPlayer.pause();
                        ((LinearProgressIndicator) fragment.progressIndicators.get(fragment.currentSegment)).setProgress(100);
                        fragment.nextButton.setText(R.string.finish_text);
                        fragment.segmentCompleted = true;
                    } else {
                        fragment.mediaPlayer.seekTo(HowToMeasureDialogFragment.segmentEnds.get(fragment.currentSegment), MediaPlayer.SEEK_NEXT_SYNC);
                        fragment.currentSegment++;
                        fragment.segmentCompleted = false;
                        // start() is called only when the player is paused, so a tap during
                        // playback does not call start() on a running player.
                        if (!fragment.mediaPlayer.isPlaying()) {
                            fragment.mediaPlayer.start();
                        }
                    }
                }
                fragment.updateStepCounter();
                return;
            }
            case 7: {
                // Back tap. While touch exploration is on, the quick double-tap shortcut is
                // disabled and every tap restarts the current segment.
                HowToMeasureDialogFragment fragment = (HowToMeasureDialogFragment) host;
                boolean touchExplorationEnabled = BtsUtils.isTouchExplorationEnabled(fragment.requireContext());
                // A second tap within the delay jumps to the previous segment instead of restarting the current one
                if (!touchExplorationEnabled && Instant.now().isBefore(fragment.lastPlayed.plus(HowToMeasureDialogFragment.seekDelay))) {
                    // Resetting lastPlayed to Instant.MIN makes the tap after a jump count as a
                    // first tap, so three quick taps do not skip back two segments.
                    fragment.lastPlayed = Instant.MIN;
                    fragment.previousSegment();
                    return;
                }
                // Records the time that the next tap is compared with. A second tap sooner than
                // seekDelay after this one takes the previousSegment branch.
                fragment.lastPlayed = Instant.now();
                fragment.playbackTracker.notifyUserAction();
                try {
                    // Segment 0 restarts at 0 and hides the previous button, since there is
                    // nothing before it. Segment n restarts at segmentEnds[n-1]; for n = 2 that
                    // is segmentEnds[1].
                    if (fragment.currentSegment == 0) {
                        fragment.mediaPlayer.seekTo(0);
                        ((LinearProgressIndicator) fragment.progressIndicators.get(fragment.currentSegment)).setProgress(0);
                        fragment.previousButton.setVisibility(View.INVISIBLE);
                    } else {
                        fragment.mediaPlayer.seekTo(HowToMeasureDialogFragment.segmentEnds.get(fragment.currentSegment - 1), MediaPlayer.SEEK_CLOSEST_SYNC);
                        ((LinearProgressIndicator) fragment.progressIndicators.get(fragment.currentSegment)).setProgress(0);
                    }
                } catch (IllegalStateException e) {
                    HowToMeasureDialogFragment.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/HowToMeasureDialogFragment", "videoGoBack", 467, "HowToMeasureDialogFragment.java").log("failed to seekTo mediaplayer in videoGoBack()");
                    return;
                }
                // A seek back always leaves the current segment unfinished, so a finish label set
                // by the forward step is replaced.
                fragment.nextButton.setText(R.string.next_text);
                // segmentCompleted is cleared only when playback has to be restarted. While the
                // player is running, the flag is left as it was.
                if (!fragment.mediaPlayer.isPlaying()) {
                    fragment.segmentCompleted = false;
                    fragment.mediaPlayer.start();
                }
                fragment.updateStepCounter();
                return;
            }
            // Cases 8 and 9 only record the user's choice in the trial view model.
            case 8:
                ((TrialInstructionsFragment)host).viewModel.setActionAvailability(ConfirmAction.ACTION_CANCELLED);
                return;
            case 9:
                ((TrialInstructionsFragment)host).viewModel.setActionAvailability(ConfirmAction.ACTION_CONFIRMED);
                return;
            // Saves a measurement. It reads the current sensor set, builds a temperature sample
            // stamped with the time of the tap, puts the sample first and stores the rebuilt set.
            case 10: {
                MetricsLogger.logScreen(4005);
                // The time comes from milliseconds, so nanos is always a whole number of
                // milliseconds. For example, 1500 ms gives seconds 1 and nanos 500000000.
                Instant instant = Instant.ofEpochMilli(System.currentTimeMillis());

                MeasureFragment fragment = (MeasureFragment) host;

                SensorSetProto sensorAlreadyInQueue = fragment.viewModel.trialResult.getValue();
                // getClass() is called only so that a missing trial result throws
                // NullPointerException here.
                sensorAlreadyInQueue.getClass();
                // Copies the existing sensors into a new list, so the new sample can be inserted
                // without changing the stored message's list.
                List sensorList = new ArrayList(sensorAlreadyInQueue.sensors);
                MessageBuilder<TemperatureSampleProto> tempSampleBuilder = TemperatureSampleProto.newBuilder();
                // The builder's message must be made writable before each field write. Each write
                // therefore asks for the mutable instance again.
                TemperatureSampleProto tempSample = tempSampleBuilder.mutableInstance();
                // version gets one bit for each field written: temperature sets 1, timestamp 2 and
                // age group 4. A sample is therefore 3 without an age group and 7 with one.
                tempSample.version |= 1;
                tempSample.temperature = fragment.temperature;
                Timestamp.Builder timestampBuilder = Timestamp.newBuilder();
                timestampBuilder.setSeconds(instant.getEpochSecond());
                timestampBuilder.setNanos(instant.getNano());

                Timestamp timestamp = timestampBuilder.build();
                TimestampChecks.checkValid(timestamp);
                tempSample = tempSampleBuilder.mutableInstance();
                tempSample.timestamp = timestamp;
                tempSample.version |= 2;
                // The age group is stored only when the feature is on. Otherwise bit 4 stays clear
                // and ageGroup is not written.
                if (Boolean.TRUE.equals(fragment.viewModel.guideToggle.getValue())) {
                    tempSample = tempSampleBuilder.mutableInstance();
                    tempSample.version |= 4;
                    tempSample.ageGroup = fragment.ageGroupIndex;
                }
                // Index 0 puts the newest sample ahead of all earlier ones.
                sensorList.add(0, tempSampleBuilder.build());
                MessageBuilder<SensorSetProto> setBuilder = SensorSetProto.newBuilder();
                setBuilder.addAllSensors(sensorList);
                fragment.viewModel.setTrialResult(setBuilder.build());
                // In trial mode the result is passed on as a pending export intent. The method
                // then returns before the toast, reset and navigation below.
                if (Boolean.TRUE.equals(fragment.viewModel.trialMode.getValue())) {
                    fragment.viewModel.setPendingIntent(BtsUtils.buildExportIntent(fragment.getContext(), fragment.requireActivity().getComponentName(), "", fragment.viewModel, fragment.temperature, instant.toEpochMilli(), fragment.ageGroupIndex));
                    return;
                }
                Toast.makeText(fragment.requireContext(), R.string.result_saved, Toast.LENGTH_SHORT).show();
                // Reset and age group 0 prepare the screen for the next reading before moving to
                // the recent results.
                fragment.reset();
                fragment.viewModel.setAgeGroup(0);
                fragment.requestNavigation("REQUEST_RECENT_RESULTS");
                return;
            }
            case 11: {
                // Hides the tooltip and then opens the dropdown by a simulated click. Case 12 only
                // hides the tooltip.
                MetricsLogger.logScreen(4007);
                MeasureFragment fragment = (MeasureFragment) host;
                fragment.ageGroupTooltip.setVisibility(View.GONE);
                fragment.ageDropdown.performClick();
                return;
            }
            case 12:
                ((MeasureFragment)host).ageGroupTooltip.setVisibility(View.GONE);
                return;
            case 13:
                ((MeasureFragment)host).startActivity(new Intent(host.getContext(), ResultGuideActivity.class));
                return;
            case 14:
                MetricsLogger.logScreen(4001);
                ((MeasureFragment)host).showInfoDialog(false);
                return;
            case 15:
                MetricsLogger.logScreen(4004);
                ((MeasureFragment)host).toggleSensorListening();
                return;
            case 16: {
                // Toggles listening like case 15 and also speaks the start prompt when voice
                // assistance is on. Boolean.TRUE.equals treats a null value as off.
                MetricsLogger.logScreen(4003);
                MeasureFragment fragment = (MeasureFragment) host;
                fragment.toggleSensorListening();
                if (Boolean.TRUE.equals(fragment.viewModel.voiceAssist.getValue())) {
                    TtsManager.getInstance().speak(fragment.getString(R.string.tts_measure_start));
                }
                return;
            }
            case 17: {
                MetricsLogger.logScreen(4006);
                MeasureFragment fragment = (MeasureFragment) host;
                fragment.reset();
                fragment.startMeasuring();
                return;
            }
            case 18:
                ((MeasureFragment)host).showHint();
                return;
            case 19:
                ((MeasureFragment)host).requestNavigation("REQUEST_RECENT_RESULTS");
                return;
            // Any id not listed, including negative ones, lands here and requires host to be an
            // ErrorHelpFragment.
            default:
                ((ErrorHelpFragment)host).requireActivity().finish();
                return;
        }
    }
}
