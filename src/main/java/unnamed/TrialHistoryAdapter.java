/*
 * Backs the history list with a copy of the sensors in the view model's trial result, taken once
 * at construction. Each sample is bound as a row with its time, temperature view, optional age and
 * fever line, selection marks and optional share button. Selection state lives in the view model
 * as booleans indexed by row position; removeItem and resetSelection keep that list sized to match
 * the rows, and binding reads it by position. A removal is written back to the view model as a new
 * SensorSetProto. SwipeCallback's dialog listeners call removeItem, refresh and restoreItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.pixel.health.thermometer.bts.TemperatureResultView;
import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.protobuf.Timestamp;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Adapter for History list */
public final class TrialHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<TemperatureSampleProto> items;
    public final TrialViewModel viewModel;
    public final Context context;
    /**
     * TrialHistoryFragment passes 2 for Celsius and 1 otherwise; the value goes straight to
     * updateResult.
     */
    private final int mode;
    public final boolean canShowDetails;
    private final boolean isEditable;

    public TrialHistoryAdapter(
        TrialViewModel viewModel,
        int mode,
        Context context,
        boolean isEditable,
        boolean canShowDetails) {
        this.context = context;
        this.viewModel = viewModel;
        this.mode = mode;
        // The trial result must hold a value when the adapter is built; the copy is the list that
        // removeItem edits before writing back.
        items = new ArrayList<>(viewModel.trialResult.getValue().sensors);
        this.isEditable = isEditable;
        this.canShowDetails = canShowDetails;
    }

    // Number of trials
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.trial_history_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TemperatureSampleProto trial = items.get(position);
        ZoneId zoneId = ZoneId.systemDefault();
        Timestamp timestamp = trial.timestamp;
        LocalDateTime localTimestamp = TimestampChecks.toInstant(
            timestamp == null ? Timestamp.getDefaultInstance() : timestamp).atZone(zoneId).toLocalDateTime();
        LocalDateTime localNow = Instant.now().atZone(zoneId).toLocalDateTime();
        // A day is matched by year and day of year in the system zone. A sample from today shows
        // only a short time inside time_subtext; older samples show a medium date with a short
        // time.
        if (localTimestamp.getYear() == localNow.getYear()
            && localTimestamp.getDayOfYear() == localNow.getDayOfYear()) {
            String time = localTimestamp.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
            viewHolder.valueView.setText(
                String.format(
                    Locale.getDefault(), context.getString(R.string.time_subtext), time));
        } else {
            String time =
                localTimestamp.format(
                    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT));
            viewHolder.valueView.setText(String.format(Locale.getDefault(), time));
        }
        // A null guide toggle counts as off, which hides the age and fever line.
        boolean guideToggle = Boolean.TRUE.equals(viewModel.guideToggle.getValue());
        ((TemperatureResultView) viewHolder.titleView).updateResult(
            trial.temperature, mode, guideToggle, trial.ageGroup, 1);
        // Show age and fever level if the result guide setting is toggled on and the ageGroup is set
        if (guideToggle && (trial.version & 4) != 0) {
            // A recycled row may come back hidden from an earlier bind.
            viewHolder.dateView.setVisibility(View.VISIBLE);
            viewHolder.dateView.setText(
                String.format(
                    Locale.getDefault(),
                    "%s \u2022 %s",
                    MeasureFragment.ageGroupLabel(context, trial.ageGroup),
                    ResultGuideSettingsFragment.getResultLabel(
                        this.context,
                        ResultGuideSettingsFragment.getFeverLevel(trial.temperature, trial.ageGroup))));
        } else {
            viewHolder.dateView.setVisibility(View.GONE);
        }

        viewHolder.itemView.setSelected(true);
        View itemView = viewHolder.itemView;
        // While any row is selected, rows get a plain click listener; otherwise they get a
        // long-click listener.
        if (viewModel.hasSelections()) {
            itemView.setOnClickListener(new ItemClickListener(this, position));
        } else {
            itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        }
        if (viewModel.hasSelections()) {
            itemView.findViewById(R.id.select_container).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.select_container).setVisibility(View.INVISIBLE);
        }
        // The selection list must have an entry for every bound position, which resetSelection
        // provides by sizing it to the trial count.
        if (viewModel.getSelections().get(position)) {
            itemView.findViewById(R.id.select_view).setVisibility(View.VISIBLE);
            itemView
                .findViewById(R.id.select_container)
                .setContentDescription(context.getString(R.string.history_deselect_temp));
        } else {
            itemView.findViewById(R.id.select_view).setVisibility(View.INVISIBLE);
            itemView
                .findViewById(R.id.select_container)
                .setContentDescription(context.getString(R.string.history_select_temp));
        }

        Button actionButton = viewHolder.actionButton;
        if (isEditable) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new ThermometerClickListener(this, trial, 1));
            // The share label is filled into the cancel_button_formatter string to make the button
            // text.
            actionButton.setText(context.getString(R.string.cancel_button_formatter, context.getText(R.string.share)));
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the item at the given position together with its selection state, notifies the list
     * and stores the remaining items in the view model.
     *
     * @param position The position to remove at.
     */
    public void removeItem(int position) {
        // Rows and selections are removed at the same index so that they stay aligned. Removing
        // row 2 from selections [F, F, T, F], for example, lowers the count by one and leaves [F,
        // F, F].
        items.remove(position);
        List<Boolean> selections = new ArrayList<>(viewModel.getSelections());
        if (Boolean.TRUE.equals(selections.get(position))) {
            viewModel.selectedCount.setValue(viewModel.getSelectedCount() - 1);
        }
        selections.remove(position);
        viewModel.selections.setValue(selections);
        // Rows after the removed one shift down one position; their stored positions go stale
        // until HistoryDeleteClickListener calls refresh.
        notifyItemRangeRemoved(position, 1);
        MessageBuilder<SensorSetProto> builder = SensorSetProto.newBuilder();
        builder.addAllSensors(items);
        // The remaining items become the new trial result, which TrialHistoryFragment's observer
        // picks up.
        viewModel.setTrialResult(builder.build());
    }

    public void resetSelection() {
        List<Boolean> selections = new ArrayList<>();
        // With no trial result the selection list stays empty.
        if (viewModel.trialResult.getValue() != null) {
            selections.addAll(Collections.nCopies(viewModel.trialResult.getValue().sensors.size(), false));
        }
        viewModel.selections.setValue(selections);
        viewModel.selectedCount.setValue(0);
        // Every row is rebound so that stale selection marks are cleared.
        refresh(getItemCount());
    }

    /** Redraws the first count rows. */
    public void refresh(int count) {
        // Rows at position count and above are not touched.
        notifyItemRangeChanged(0, count);
    }

    /**
     * Puts a row that was swiped away back in place. After a confirmed delete the position may
     * name the next row or lie past the end; a row past the end is left alone.
     */
    public void restoreItem(int position) {
        // A position at or past the end, such as the old last row after a delete, is skipped.
        if (position < getItemCount()) {
            notifyItemChanged(position);
        }
    }
}
