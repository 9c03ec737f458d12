/*
 * Click handler with two behaviors chosen by kind. Kind 0 moves the selected cookware card and
 * stores the new material; any other kind opens a trial-history sample for export, or calls
 * BtsUtils.openPlayStore when details cannot be shown. The meaning of source and target depends on
 * the constructor: the root view and the CookwareFragment, or the adapter and the sample.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.common.math.LongMath;
import com.google.protobuf.Timestamp;

public final class ThermometerClickListener implements View.OnClickListener {
    public final Object source;
    public final Object target;
    private final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The previous card is unhighlighted first, since the old value must be read
                // before it is replaced; clicking the current card unhighlights it and then
                // highlights it again.
                CookwareFragment fragment = (CookwareFragment) target;
                CookwareMaterial currentMaterial = (CookwareMaterial) fragment.viewModel.material.getValue();
                if (currentMaterial != null) {
                    View rootView = (View) source;
                    fragment.updateCardState(rootView.requireViewById(currentMaterial.viewId), false);
                }
                CookwareMaterial clickedMaterial = (CookwareMaterial) view.getTag();
                // Throws NullPointerException for a card without a material tag, before the view
                // model changes.
                clickedMaterial.getClass();
                fragment.viewModel.material.setValue(clickedMaterial);
                fragment.updateCardState(view, true);
                break;
            default:
                TrialHistoryAdapter adapter = (TrialHistoryAdapter) source;
                if (adapter.canShowDetails) {
                    Context context = adapter.context;
                    TrialViewModel viewModel = adapter.viewModel;
                    ComponentName component = IntentValidator.TRIAL_MODE;
                    TemperatureSampleProto temperatureSample = (TemperatureSampleProto) target;
                    float temperature = temperatureSample.temperature;
                    Timestamp timestamp = temperatureSample.timestamp;
                    // An unset timestamp becomes the default instance, whose seconds and nanos are
                    // 0, giving 0 ms.
                    if (timestamp == null) {
                        timestamp = Timestamp.getDefaultInstance();
                    }
                    TimestampChecks.checkValid(timestamp);
                    long seconds = timestamp.getSeconds();
                    // Builds epoch milliseconds. For example, seconds 5 and nanos 250,000,000 give
                    // 5000 + 250 = 5250.
                    // The seconds-to-milliseconds multiplication throws on overflow.
                    long millis = LongMath.checkedMultiply(seconds, 1000L);
                    // Integer division drops sub-millisecond nanos, so 999,999 nanos add 0 ms;
                    // checkedAdd also throws on overflow.
                    context.startActivity(BtsUtils.buildExportIntent(context, component,
                            "com.google.android.apps.fitbit.app.bodytemperature.thermometer.SEND", viewModel, temperature,
                            LongMath.checkedAdd(millis, timestamp.getNanos() / 1000000), temperatureSample.ageGroup));
                    return;
                } else {
                    BtsUtils.openPlayStore(adapter.context);
                    return;
                }
        }
    }

    public ThermometerClickListener(CookwareFragment fragment, View rootView, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.source = rootView;
    }

    public ThermometerClickListener(TrialHistoryAdapter adapter, TemperatureSampleProto sample, int kind) {
        this.kind = kind;
        this.source = adapter;
        this.target = sample;
    }
}
