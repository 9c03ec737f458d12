/*
 * Exercises the trial history list and its share action under Robolectric. sample builds
 * temperature readings, and modelWith wraps them into a TrialViewModel. The adapter tests bind and
 * delete rows directly on that model. The share test instead seeds the persisted flag and history
 * stores, opens History from the BTS activity menu, and inspects the next started activity.
 * settle, shared from HomeAndOtsTest, runs after each UI step so that posted work finishes before
 * the next view lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HomeAndOtsTest.settle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.apps.pixel.health.thermometer.bts.BTSActivity;
import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.Timestamp;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScreensHistoryTest {

    /**
     * Stamps the sample with the current time. version always has bits 1 and 2 and gains 4 only
     * for a nonzero ageGroup, so sample(37.0f, 0) gets 3 and sample(38.5f, 3) gets 7.
     */
    private static TemperatureSampleProto sample(float celsius, int ageGroup) {
        MessageBuilder<TemperatureSampleProto> builder = TemperatureSampleProto.newBuilder();
        TemperatureSampleProto sample = builder.mutableInstance();
        sample.temperature = celsius;
        sample.timestamp = Timestamp.newBuilder().setSeconds(Instant.now().getEpochSecond()).build();
        sample.version = 1 | 2 | (ageGroup != 0 ? 4 : 0);
        sample.ageGroup = ageGroup;
        return builder.build();
    }

    /**
     * Stores the samples as the trial result in the given order and turns the guide toggle on
     * before the adapter reads the model.
     */
    private static TrialViewModel modelWith(TemperatureSampleProto... samples) {
        TrialViewModel viewModel = new TrialViewModel();
        MessageBuilder<SensorSetProto> builder = SensorSetProto.newBuilder();
        builder.addAllSensors(java.util.Arrays.asList(samples));
        viewModel.setTrialResult(builder.build());
        viewModel.setGuideToggle(true);
        return viewModel;
    }

    @Test
    public void aRecycledRowShowsTheAgeLineAgain() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.Theme_Thermometer);
        TrialViewModel viewModel = modelWith(sample(37.0f, 0), sample(38.5f, 3));
        TrialHistoryAdapter adapter = new TrialHistoryAdapter(viewModel, 2, context, false, false);
        adapter.resetSelection();
        // One holder is created and bound twice, as RecyclerView does when it reuses a row. The
        // age line hidden for row 0 would stay hidden for row 1 unless binding sets visibility
        // both ways.
        ViewHolder row = (ViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(row, 0); // no age group stored: line hidden
        assertEquals(View.GONE, row.dateView.getVisibility());
        adapter.onBindViewHolder(row, 1); // the same row reused for a sample with an age group
        assertEquals(View.VISIBLE, row.dateView.getVisibility());
        // The title for 38.5 shows one decimal place followed by °C.
        assertEquals("38.5°C", row.titleView.getText().toString());
    }

    @Test
    public void aConfirmedSwipeDeletesTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.Theme_Thermometer);
        TrialViewModel viewModel = modelWith(sample(37.0f, 1), sample(38.0f, 2));
        TrialHistoryAdapter adapter = new TrialHistoryAdapter(viewModel, 1, context, false, false);
        adapter.resetSelection();
        SwipeCallback swipe = new SwipeCallback(context);
        swipe.adapter = adapter;
        ViewHolder row = (ViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);

        // Confirming deletion of row 0 removes the 37.0 sample. The dismissal then arrives for
        // position 1, which after the delete is one past the last index of a one-item list.
        new HistoryDeleteClickListener(swipe, row, 0).onClick(null, 0);
        // the dialog's dismissal runs afterwards; it must not touch a row past the end
        new HistoryDismissListener(swipe, 1).onDismiss(null);

        // After the delete the adapter, the stored sensors and the selections each hold one entry,
        // and the remaining sample is the 38.0 one.
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, viewModel.trialResult.getValue().sensors.size());
        assertEquals(38.0f, viewModel.trialResult.getValue().sensors.get(0).temperature, 0.001f);
        assertEquals(1, viewModel.getSelections().size());
    }

    /** Opens History from the BTS menu and taps Share on its first row. */
    private static Intent shareFromHistory() throws Exception {
        // Each call builds a fresh activity, so the stored flags and history are read again. The
        // bookmarks menu item opens History, and child 0 of the list is the row for the single
        // stored sample.
        BTSActivity activity = Robolectric.buildActivity(BTSActivity.class).setup().get();
        settle();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.bookmarks));
        settle();
        ViewGroup list = activity.currentFragment().requireView().findViewById(R.id.trial_result_history);
        list.getChildAt(0).findViewById(R.id.arrow_button).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shareSendsToThePartnerAppOrElseOpensItsStorePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds the files the activity reads, so that it opens with both consents granted,
        // instructions and video done, and one history sample stored.
        ProtoStore<FlagSettings> flags = new ProtoStore<>(context, "flag_settings.pb", FlagSettings.getDefaultInstance());
        SensorConsentRepository consents = new SensorConsentRepository(flags);
        consents.setSensorPermissionGranted(true).get();
        consents.setDataSharingConsentGranted(true).get();
        // instructions confirmed and the how-to video watched
        flags.update(SettingsFieldFunction.setInstructionsCompleted, MoreExecutors.directExecutor()).get();
        flags.update(SettingsFieldFunction.setHowToVideoWatched, MoreExecutors.directExecutor()).get();
        MessageBuilder<SensorSetProto> history = SensorSetProto.newBuilder();
        history.addAllSensors(java.util.Collections.singletonList(sample(37.0f, 1)));
        new ProtoStore<>(context, "bts_settings.pb", BtsSettingsProto.getDefaultInstance())
            .update(new HistoryFieldSetter(history.build()), MoreExecutors.directExecutor()).get();

        // partner app not installed: its store page
        Intent store = shareFromHistory();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("details?id="));

        // Once an activity is registered for TRIAL_MODE it resolves, so the second share targets
        // that component directly instead of the store page.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(IntentValidator.TRIAL_MODE);
        Intent export = shareFromHistory();
        assertEquals(IntentValidator.TRIAL_MODE, export.getComponent());
    }
}
