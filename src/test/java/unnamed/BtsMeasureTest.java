/*
 * Drives BTSActivity under Robolectric from start to end. setUp registers a shadow sensor and
 * stores flags so the screen opens past its instructions; helpers then feed sensor events, post a
 * laser distance and advance the main looper's clock. Each measuring test walks the measure
 * fragment from state 1 to state 2 and on to a result or the error screen. The remaining tests
 * cover the saved history, a rejected launch, the support mail, the first-use instructions and how
 * the how-to video gates the first measurement.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HomeAndOtsTest.settle;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.TextureView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.common.io.ByteStreams;
import com.google.common.primitives.Bytes;
import com.google.common.util.concurrent.MoreExecutors;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.shadows.util.DataSource;

/**
 * The body-temperature measurement in BTSActivity: sensor 131089 through Robolectric's sensor
 * shadows, the laser distance through the CameraX stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BtsMeasureTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened on the file the screens read, so the flags written here decide which fragment
     * BTSActivity shows first.
     */
    private final ProtoStore<FlagSettings> flags =
        new ProtoStore<>(context, "flag_settings.pb", FlagSettings.getDefaultInstance());
    private Sensor sensor;
    /**
     * Advanced by feed for every event, so timestamps keep rising across calls within one test;
     * each test gets a new instance starting at 0.
     */
    private long timestamp;

    @Before
    public void setUp() throws Exception {
        // Animations end at once, so the countdown ring does not run the clock on while idling.
        ValueAnimator.setDurationScale(0f);
        // Added to the shadow SensorManager so the screens can find the sensor when they register
        // their listeners.
        sensor = ShadowSensor.newInstance(131089);
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(sensor);
        // Instructions confirmed (flag 6), guide off.
        flags.update(SettingsFieldFunction.setInstructionsCompleted, MoreExecutors.directExecutor()).get();
        // commit writes synchronously, so both switches are stored off before any activity is
        // built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("result_guide_toggle", false).putBoolean("voice_assist", false).commit();
    }

    /**
     * Sends count events 15,625,000 ns apart (64 per second of sensor time), with 25 in slot 0 and
     * the given value in slot 1. It does not idle the main looper, so work posted by the listeners
     * runs at the next wait or settle.
     */
    private void feed(int count, float skinCelsius) {
        for (int i = 0; i < count; i++) {
            shadowOf(context.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(timestamp += 15_625_000L)
                    .setValues(new float[] {25f, skinCelsius, 0f, 0f, 0f, 0f}).build());
        }
    }

    /**
     * Pushes one capture result with the distance in millimetres through the camera provider;
     * below, 30 counts as near and 300 as too far.
     */
    private static void distance(int millimetres) throws Exception {
        ProcessCameraProvider.getInstance(null).get().deliverCaptureResult(
            TotalCaptureResultBuilder.newBuilder()
                .set(ProximityDetectorLdafImpl.DISTANCE_RESULT, millimetres).build());
    }

    /**
     * Advances the paused main looper's fake clock by duration and runs everything that falls due,
     * including delayed timeouts and retries.
     */
    private static void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Opens the BTS screen with the how-to video already watched (flag 5). */
    private BTSActivity open() throws Exception {
        // Written before the activity is built, so its launch check skips the first-use video.
        flags.update(SettingsFieldFunction.setHowToVideoWatched, MoreExecutors.directExecutor()).get();
        return Robolectric.buildActivity(BTSActivity.class).setup().get();
    }

    /** Taps Start on the measure fragment. */
    private MeasureFragment startMeasuring(BTSActivity activity) throws Exception {
        // settle lets the stores' background reads post back before the current fragment is
        // checked.
        settle();
        Fragment shown = activity.currentFragment();
        assertTrue(String.valueOf(shown), shown instanceof MeasureFragment);
        MeasureFragment measure = (MeasureFragment) shown;
        measure.requireView().findViewById(R.id.start_button).performClick();
        // State 1 right after Start: measuring has begun, but the distance check has not passed
        // yet.
        assertEquals(1, measure.state);
        return measure;
    }

    @Test
    public void heldNearTheForeheadShowsAndSavesTheResult() throws Exception {
        BTSActivity activity = open();
        MeasureFragment measure = startMeasuring(activity);
        // Eight samples, then a near distance; once the first proximity window has passed, the
        // fragment must be in state 2.
        feed(8, 35f);
        distance(30);
        wait(ProximityDetectorLdafImpl.FIRST_RUN_DURATION);
        assertEquals(2, measure.state);
        // Forty more samples at 35 °C, then 4 s of clock so the measurement can finish and format
        // its result.
        feed(40, 35f);
        wait(Duration.ofSeconds(4));
        // 35.0 through the calibration is 37.06 °C, shown in the default unit, Fahrenheit.
        assertEquals("98.7°F",
            ((TextView) measure.requireView().findViewById(R.id.temperature_result_view)).getText().toString());

        // Next saves the result into TrialViewModel as one sensor entry and moves on to the
        // history screen.
        measure.requireView().findViewById(R.id.next_button).performClick();
        settle();
        TrialViewModel model = new ViewModelProvider(activity).get(TrialViewModel.class);
        assertEquals(1, model.trialResult.getValue().sensors.size());
        assertEquals(37.06f, model.trialResult.getValue().sensors.get(0).temperature, 0.01f);
        assertTrue(String.valueOf(activity.currentFragment()), activity.currentFragment() instanceof TrialHistoryFragment);
    }

    @Test
    public void tooFewSamplesGiveTheErrorScreenNotANaNResult() throws Exception {
        BTSActivity activity = open();
        MeasureFragment measure = startMeasuring(activity);
        feed(8, 35f);
        distance(30);
        wait(ProximityDetectorLdafImpl.FIRST_RUN_DURATION);
        // Only 10 samples come after the distance check, too few for a result, so the flow must
        // end on ErrorFragment instead of showing a value computed from them.
        feed(10, 35f);
        wait(Duration.ofSeconds(4));
        settle();
        assertTrue(String.valueOf(activity.currentFragment()), activity.currentFragment() instanceof ErrorFragment);
    }

    @Test
    public void outOfRangeSamplesDoNotCarryOverToTheNextAttempt() throws Exception {
        BTSActivity activity = open();
        MeasureFragment measure = startMeasuring(activity);
        feed(8, 35f);
        distance(30);
        wait(ProximityDetectorLdafImpl.FIRST_RUN_DURATION);
        // Sixty readings at 45 °C arrive during the first attempt, which is then cancelled.
        feed(60, 45f);
        // Cancel, then measure again: the 60 earlier readings must not count any more.
        measure.requireView().findViewById(R.id.info_button).performClick();
        measure.requireView().findViewById(R.id.start_button).performClick();
        feed(8, 35f);
        distance(30);
        wait(ProximityDetectorLdafImpl.FIRST_RUN_DURATION);
        // Ten out-of-range readings come before forty in-range ones, so this attempt counts 10 +
        // 40 = 50; keeping the earlier 60 would give 110.
        feed(10, 45f);
        feed(40, 35f);
        wait(Duration.ofSeconds(4));
        settle();
        assertTrue(activity.currentFragment() instanceof MeasureFragment);
        assertEquals(3, measure.state);
        // Only this attempt's 50 readings reach the result.
        assertEquals(50, new ViewModelProvider(activity).get(TrialViewModel.class).temperatureReadings.getValue().size());
    }

    @Test
    public void tooFarUntilTheTimeoutGivesTheErrorScreen() throws Exception {
        BTSActivity activity = open();
        MeasureFragment measure = startMeasuring(activity);
        feed(8, 35f);
        // 300 mm is too far, so the first window fails and the fragment stays in state 1.
        distance(300);
        wait(ProximityDetectorLdafImpl.FIRST_RUN_DURATION);
        // Still far: it retries with 2 s windows while less than 10 s have passed since the start.
        assertEquals(1, measure.state);
        assertTrue(activity.currentFragment() instanceof MeasureFragment);
        // Setting startTime back by the timeout saves 10 s of idling; the next retry window then
        // finds the limit exceeded and gives up.
        measure.startTime = Instant.now().minus(MeasureFragment.MEASURE_TIMEOUT);
        wait(ProximityDetectorLdafImpl.RETRY_DURATION);
        settle();
        assertTrue(String.valueOf(activity.currentFragment()), activity.currentFragment() instanceof ErrorFragment);
    }

    @Test
    public void openingTheScreenKeepsTheSavedHistory() throws Exception {
        // A separate store on the BTS settings file is seeded with one 36.6 °C history sample
        // before the activity opens.
        ProtoStore<BtsSettingsProto> settings =
            new ProtoStore<>(context, "bts_settings.pb", BtsSettingsProto.getDefaultInstance());
        MessageBuilder<TemperatureSampleProto> sample = TemperatureSampleProto.newBuilder();
        sample.mutableInstance().temperature = 36.6f;
        MessageBuilder<SensorSetProto> history = SensorSetProto.newBuilder();
        history.addAllSensors(java.util.Collections.singletonList(sample.build()));
        settings.update(new HistoryFieldSetter(history.build()), MoreExecutors.directExecutor()).get();

        open();
        settle();
        // A new store instance reads the file again, so the check does not depend on the earlier
        // instance's state.
        BtsSettingsProto stored = new ProtoStore<>(context, "bts_settings.pb",
            BtsSettingsProto.getDefaultInstance()).read().get();
        assertEquals(1, stored.history.sensors.size());
    }

    @Test
    public void trialLaunchWithoutATrustedCallerIsCancelled() {
        // Only create runs: the launch action must already be rejected in onCreate, with the
        // activity finishing and RESULT_CANCELED as its result.
        ActivityController<BTSActivity> controller = Robolectric.buildActivity(BTSActivity.class,
            new Intent("com.google.android.apps.pixel.health.ACTION_LAUNCH_BTS")).create();
        BTSActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Closed before the speech engine finished starting: the engine is shut down all the same.
        controller.destroy();
        assertTrue(shadowOf(TtsManager.getInstance().tts).isShutdown());
    }

    @Test
    public void supportPageMailsTheSupportAddress() throws Exception {
        BTSActivity activity = open();
        settle();
        // The support menu item brings in the support page, whose mail button must start an
        // ACTION_SENDTO intent with the support address as the first recipient.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.support));
        settle();
        activity.currentFragment().requireView().findViewById(R.id.bts_support_email_button).performClick();
        // Robolectric only records the intent the activity tried to start; nothing is launched.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void instructionsBeforeTheFirstMeasurementShowNoAppBar() throws Exception {
        // Resetting FlagSettings to its default clears the instructions flag set in setUp, so the
        // instructions screen comes first and hides the app bar.
        flags.update(f -> FlagSettings.getDefaultInstance(), MoreExecutors.directExecutor()).get();
        BTSActivity activity = Robolectric.buildActivity(BTSActivity.class).setup().get();
        settle();
        assertTrue(String.valueOf(activity.currentFragment()), activity.currentFragment() instanceof TrialInstructionsFragment);
        assertTrue(!activity.getSupportActionBar().isShowing());
        // Each tip is a line of its own, with its own bullet.
        Spanned tips = (Spanned) ((TextView) activity.currentFragment().requireView()
            .findViewById(R.id.tips_text_view)).getText();
        // There is one BulletSpan per entry of the tips array, and each must start a line, either
        // at offset 0 or right after a newline.
        BulletSpan[] bullets = tips.getSpans(0, tips.length(), BulletSpan.class);
        assertEquals(context.getResources().getStringArray(R.array.trial_instruction_tips).length, bullets.length);
        for (BulletSpan bullet : bullets) {
            int start = tips.getSpanStart(bullet);
            assertTrue(tips.toString(), start == 0 || tips.charAt(start - 1) == '\n');
        }
    }

    /** The length of the shipped how-to video in ms, from its movie header (mvhd, version 0). */
    private int shippedVideoMillis() throws Exception {
        byte[] mp4 = ByteStreams.toByteArray(context.getResources().openRawResource(R.raw.bondi_human_how_to_measure));
        // indexOf finds the start of the box type; 16 bytes further on skips the 4-byte type, 4
        // bytes of version and flags, and the 32-bit creation and modification times, which leaves
        // the timescale followed by the duration.
        ByteBuffer header = ByteBuffer.wrap(mp4, Bytes.indexOf(mp4, "mvhd".getBytes(StandardCharsets.US_ASCII)) + 16, 8);
        int timescale = header.getInt();
        // The duration is in timescale units; multiplying by 1000L before dividing avoids int
        // overflow and keeps precision, for example 27,000 units at timescale 600 gives 45,000 ms.
        return (int) (header.getInt() * 1000L / timescale);
    }

    @Test
    public void firstUseVideoPlayedToItsEndUnlocksFinishAndIsStoredAsWatched() throws Exception {
        // Registers the resource URI with the video's real length so the shadow player reports
        // that duration; without the watched flag, the how-to dialog opens in first-use mode.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.bondi_human_how_to_measure),
            new ShadowMediaPlayer.MediaInfo(shippedVideoMillis(), 0));
        BTSActivity activity = Robolectric.buildActivity(BTSActivity.class).setup().get();
        settle();
        HowToMeasureDialogFragment howTo = (HowToMeasureDialogFragment)
            activity.getSupportFragmentManager().findFragmentByTag(HowToMeasureDialogFragment.TAG);
        assertTrue(howTo.firstUse);
        TextView next = howTo.requireDialog().findViewById(R.id.next_button);
        // Next starts disabled and is only enabled once a segment has played to its end.
        assertTrue(!next.isEnabled());
        TextureView video = howTo.requireView().findViewById(R.id.video_texture);
        // Calling the listener by hand makes the surface appear as it would on a device, which
        // starts playback.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 64);
        settle();

        // Frames every 100 ms; Next at each segment end, until the last one offers Finish.
        for (int frame = 0; frame < 600 && !context.getString(R.string.finish_text).contentEquals(next.getText()); frame++) {
            wait(Duration.ofMillis(100));
            // Each surface update lets the listener read the player position and post progress and
            // step-counter updates, which the idle that follows then runs.
            video.getSurfaceTextureListener().onSurfaceTextureUpdated(video.getSurfaceTexture());
            shadowOf(Looper.getMainLooper()).idle();
            if (next.isEnabled() && !context.getString(R.string.finish_text).contentEquals(next.getText())) {
                next.performClick();
            }
        }
        assertTrue(next.isEnabled());
        next.performClick();
        settle();
        // Finish stores the watched flag, so a second launch skips the dialog and opens the
        // measure fragment.
        assertTrue(flags.read().get().howToVideoWatched);

        BTSActivity again = Robolectric.buildActivity(BTSActivity.class).setup().get();
        settle();
        assertTrue(String.valueOf(again.currentFragment()), again.currentFragment() instanceof MeasureFragment);
    }
}
