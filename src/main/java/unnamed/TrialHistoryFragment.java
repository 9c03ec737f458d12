package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.common.util.concurrent.Futures;
import com.google.protobuf.Timestamp;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.List;

/** Implements a fragment to show past measurements */
public final class TrialHistoryFragment extends MeasureResultInjector {
    /**
     * On resume, samples with bit 2 set in version are dropped once they are older than this.
     * Example: a sample from day 0 at noon goes once now passes day 7 at noon.
     */
    public static final Duration HISTORY_WINDOW = Duration.ofDays(7);

    private TrialHistoryAdapter adapter;
    private TrialViewModel viewModel;
    private TextView emptyText;
    private TextView disclaimerText;
    private RecyclerView historyList;
    private SwipeCallback swipeHelper;
    public SensorSetProto trialHistory;
    public ConsentHelper consentHelper;
    public FeatureFlags featureFlags;
    public SettingsSource repository;

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(R.string.history_title);

        // Auto delete trial before the history window time (starting now)
        if (trialHistory != null) {
            // Apply a time-based filter to list of trials to keep
            List<TemperatureSampleProto> trialsToKeep = new ArrayList<>(trialHistory.sensors);
            Instant now = Instant.now();
            boolean isHistoryTrimmed = false;
            // Walking backwards so remove(index) never shifts an entry that has not been checked
            // yet.
            for (int curIndex = trialsToKeep.size() - 1; curIndex >= 0; curIndex--) {
                // Samples without bit 2 are kept whatever their age.
                if ((trialsToKeep.get(curIndex).version & 2) != 0) {
                    Timestamp timestamp = trialsToKeep.get(curIndex).timestamp;
                    if (timestamp == null) {
                        timestamp = Timestamp.getDefaultInstance();
                    }
                    // isAfter is strict, so a sample exactly seven days old is still kept.
                    if (now.isAfter(TimestampChecks.toInstant(timestamp).plus(
                        HISTORY_WINDOW))) {
                        trialsToKeep.remove(curIndex);
                        isHistoryTrimmed = true;
                    }
                }
            }

            // Update the view model if history was trimmed
            if (isHistoryTrimmed) {
                MessageBuilder<SensorSetProto> builder = SensorSetProto.newBuilder();
                builder.addAllSensors(trialsToKeep);
                // The field is replaced so later resumes start from the trimmed set.
                trialHistory = builder.build();
                viewModel.setTrialResult(trialHistory);
            }

        }

        // Without consent the list is built at once with editing off. With consent, building waits
        // for the repository load, whose callback runs on the main thread.
        if (consentHelper.isConsented()) {
            Futures.addCallback(
                repository.loadHistory(),
                new SensorActionHandler(this, 10),
                ContextCompat.getMainExecutor(requireContext()));
        } else {
            updateList(/* isEditable= */ false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel =
            new ViewModelProvider(requireActivity()).get(TrialViewModel.class);
        // A snapshot taken once per view and kept current by the result observer. onResume trims it
        // and only writes it back if something was removed.
        trialHistory = viewModel.trialResult.getValue();
        return inflater.inflate(R.layout.trial_history_overview, container, /* attachToRoot= */ false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        historyList = view.findViewById(R.id.trial_result_history);
        emptyText = view.findViewById(R.id.empty_text);
        disclaimerText = view.findViewById(R.id.disclaimer);
        // Set before the observer is attached, so the first layout already shows the right empty
        // state.
        updateEmptyState();
        getParentFragmentManager().setFragmentResult("SET_DELETE_BUTTON_REQUEST_KEY", new Bundle());
        swipeHelper = new SwipeCallback(requireContext());
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeHelper);
        // Attach the swipe helper to the history list
        touchHelper.attachToRecyclerView(historyList);
        // Keeps the snapshot and the empty text in step with the result, including removals made
        // through the adapter.
        viewModel.trialResult.observe(this, new ThermometerActionConsumer(this, 9));
        // With the guide off, the disclaimer keeps the layout's own text.
        if (Boolean.TRUE.equals(viewModel.guideToggle.getValue())) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.expected_differences_selection_msg));
            ssb.append(getString(R.string.expectation_guidance_msg));
            disclaimerText.setText(ssb);
            BtsUtils.appendLink(disclaimerText, getString(R.string.guidance_link),
                "https://docs.example/manuals/manual_bts_en_US.pdf#nameddest=Expectations");
        }
    }

    /**
     * Unit mode is 2 for Celsius and 1 (Fahrenheit) otherwise, with an unset unit counting as
     * Fahrenheit. Each call builds a new adapter and hands it to the swipe callback, so swipes act on the list
     * being shown.
     */
    public void updateList(boolean isEditable) {
        if (viewModel.hasTrialResult()) {
            int mode = Boolean.TRUE.equals(viewModel.unitCelsius.getValue()) ? 2 : 1;
            adapter = new TrialHistoryAdapter(
                viewModel, mode, requireContext(), isEditable,
                featureFlags.isEnabled(FeatureFlags.FEATURE_FLAG));
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            historyList.setAdapter(adapter);
            swipeHelper.adapter = adapter;
            historyList.setLayoutManager(layoutManager);
            historyList.setVisibility(View.VISIBLE);
            // Runs after the adapter is attached, so its refresh reaches this list.
            adapter.resetSelection();
        } else {
            historyList.setVisibility(View.GONE);
        }
    }

    public void updateEmptyState() {
        if (viewModel.hasTrialResult()) {
            emptyText.setText(R.string.history_empty_detail);
            historyList.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(R.string.history_empty_header);
            historyList.setVisibility(View.GONE);
        }
    }
}
