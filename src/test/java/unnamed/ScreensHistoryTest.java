package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.protobuf.Timestamp;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensHistoryTest {

    private static TemperatureSampleProto sample(float celsius, int ageGroup) {
        cju<TemperatureSampleProto> builder = TemperatureSampleProto.newBuilder();
        TemperatureSampleProto sample = builder.mutableInstance();
        sample.temperature = celsius;
        sample.sensor = Timestamp.newBuilder().setSeconds(Instant.now().getEpochSecond()).build();
        sample.version = 1 | 2 | (ageGroup != 0 ? 4 : 0);
        sample.count = ageGroup;
        return builder.build();
    }

    private static TrialViewModel modelWith(TemperatureSampleProto... samples) {
        TrialViewModel viewModel = new TrialViewModel();
        cju<SensorSetProto> builder = SensorSetProto.newBuilder();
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
        ViewHolder row = (ViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(row, 0); // no age group stored: line hidden
        assertEquals(View.GONE, row.dateView.getVisibility());
        adapter.onBindViewHolder(row, 1); // the same row reused for a sample with an age group
        assertEquals(View.VISIBLE, row.dateView.getVisibility());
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

        new HistoryDeleteClickListener(swipe, row, 0).onClick(null, 0);
        // the dialog's dismissal runs afterwards; it must not touch a row past the end
        new HistoryDismissListener(swipe, 1).onDismiss(null);

        assertEquals(1, adapter.getItemCount());
        assertEquals(1, viewModel.trialResult.getValue().sensors.size());
        assertEquals(38.0f, viewModel.trialResult.getValue().sensors.get(0).temperature, 0.001f);
        assertEquals(1, viewModel.getSelections().size());
    }
}
