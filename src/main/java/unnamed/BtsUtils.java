package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.text.method.LinkMovementMethodCompat;
import androidx.lifecycle.LiveData;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;
import com.google.common.flogger.FluentLogger;
import com.google.common.io.BaseEncoding;

import java.util.Locale;

/**
 * Static helpers for the thermometer export intent, link text, accessibility checks and unit
 * conversion.
 */
public final class BtsUtils {
    private static final FluentLogger logger = FluentLogger.forEnclosingClass();

    /**
     * Rounds half up to one decimal: 36.75 becomes 367.5, then 368, then 36.8. NaN gives 0.0, and
     * a value whose tenfold exceeds the int range is clamped by Math.round.
     */
    public static float roundToTenth(float f) {
        return Math.round(f * 10.0f) / 10.0f;
    }

    /**
     * Builds an intent for componentName whose "TemperatureExportResult" extra is the session
     * message, serialized and then Base64-encoded. The session holds proximity, timestamp, result
     * and reading, plus a trial part only when the guide is on.
     */
    public static Intent buildExportIntent(Context context, ComponentName componentName, String action, TrialViewModel trialViewModel, float temperature, long timestamp, int trialMode) {
        MessageBuilder sessionBuilder = ThermometerSessionProto.newBuilder();
        Intent intent = new Intent();
        intent.setComponent(componentName);
        // A null or empty action leaves the intent with no action.
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        MessageBuilder proximityBuilder = ProximityReadingProto.newBuilder();
        // The temperature argument, widened to double, goes into the field named distance.
        double d = temperature;
        ProximityReadingProto proximityReadingProto = (ProximityReadingProto) proximityBuilder.mutableInstance();
        // Each field write also sets its own bit in the version mask (1, 2, 4, 8); the bit and the
        // value are set together.
        proximityReadingProto.version |= 1;
        proximityReadingProto.distance = d;
        ProximitySensorProto sensor = BtsDefaults.SENSOR;
        ProximityReadingProto proximityReadingProto2 = (ProximityReadingProto) proximityBuilder.mutableInstance();
        sensor.getClass();
        proximityReadingProto2.sensor = sensor;
        proximityReadingProto2.version |= 2;
        ProximityReadingProto proximityReadingProto3 = (ProximityReadingProto) proximityBuilder.mutableInstance();
        proximityReadingProto3.version |= 4;
        proximityReadingProto3.count = 6;
        String proximityLabel = context.getString(R.string.bts_export_reading_label);
        ProximityReadingProto proximityReadingProto4 = (ProximityReadingProto) proximityBuilder.mutableInstance();
        proximityLabel.getClass();
        proximityReadingProto4.version |= 8;
        proximityReadingProto4.label = proximityLabel;
        ProximityReadingProto proximityReadingProto5 = (ProximityReadingProto) proximityBuilder.build();
        ThermometerSessionProto thermometerSessionProto = (ThermometerSessionProto) sessionBuilder.mutableInstance();
        proximityReadingProto5.getClass();
        ProximityReadingProto proximityReadingProto6 = thermometerSessionProto.proximity;
        // An unset sub-message, null or the shared default instance, is replaced outright. A set
        // one is not overwritten; it goes through a builder seeded from the existing value and the
        // new one.
        if (proximityReadingProto6 == null || proximityReadingProto6 == ProximityReadingProto.DEFAULT_INSTANCE) {
            thermometerSessionProto.proximity = proximityReadingProto5;
        } else {
            MessageBuilder proximityMerger = ProximityReadingProto.newBuilder(proximityReadingProto6);
            proximityMerger.mergeFrom(proximityReadingProto5);
            thermometerSessionProto.proximity = (ProximityReadingProto) proximityMerger.buildPartial();
        }
        thermometerSessionProto.version |= 1;
        MessageBuilder timestampBuilder = TimestampProto.newBuilder();
        TimestampProto timestampProto = (TimestampProto) timestampBuilder.mutableInstance();
        timestampProto.version |= 1;
        timestampProto.timestampMs = timestamp;
        TimestampProto timestampProto2 = (TimestampProto) timestampBuilder.build();
        ThermometerSessionProto thermometerSessionProto2 = (ThermometerSessionProto) sessionBuilder.mutableInstance();
        timestampProto2.getClass();
        TimestampProto timestampProto3 = thermometerSessionProto2.timestamp;
        if (timestampProto3 == null || timestampProto3 == TimestampProto.DEFAULT_INSTANCE) {
            thermometerSessionProto2.timestamp = timestampProto2;
        } else {
            MessageBuilder timestampMerger = TimestampProto.newBuilder(timestampProto3);
            timestampMerger.mergeFrom(timestampProto2);
            thermometerSessionProto2.timestamp = (TimestampProto) timestampMerger.buildPartial();
        }
        thermometerSessionProto2.version |= 2;
        MessageBuilder resultBuilder = BtsResultProto.newBuilder();
        String unit = context.getString(R.string.bts_data_output_tempreture_unit);
        BtsResultProto btsResultProto = (BtsResultProto) resultBuilder.mutableInstance();
        unit.getClass();
        btsResultProto.version |= 1;
        btsResultProto.unit = unit;
        String appVersion = getAppVersion(context);
        BtsResultProto btsResultProto2 = (BtsResultProto) resultBuilder.mutableInstance();
        appVersion.getClass();
        btsResultProto2.version |= 2;
        btsResultProto2.label = appVersion;
        BtsResultProto btsResultProto3 = (BtsResultProto) resultBuilder.mutableInstance();
        btsResultProto3.version |= 4;
        btsResultProto3.note = "(01)00810073612327(8012)230922-02";
        BtsResultProto btsResultProto4 = (BtsResultProto) resultBuilder.build();
        ThermometerSessionProto thermometerSessionProto3 = (ThermometerSessionProto) sessionBuilder.mutableInstance();
        btsResultProto4.getClass();
        BtsResultProto btsResultProto5 = thermometerSessionProto3.result;
        if (btsResultProto5 == null || btsResultProto5 == BtsResultProto.DEFAULT_INSTANCE) {
            thermometerSessionProto3.result = btsResultProto4;
        } else {
            MessageBuilder resultMerger = BtsResultProto.newBuilder(btsResultProto5);
            resultMerger.mergeFrom(btsResultProto4);
            thermometerSessionProto3.result = (BtsResultProto) resultMerger.buildPartial();
        }
        thermometerSessionProto3.version |= 4;
        MessageBuilder readingBuilder = TemperatureReadingProto.newBuilder();
        String deviceId = context.getString(R.string.bts_export_device_id);
        TemperatureReadingProto temperatureReadingProto = (TemperatureReadingProto) readingBuilder.mutableInstance();
        deviceId.getClass();
        // In this message the presence bits live in status, unlike TrialResultProto, where status
        // holds the level number.
        temperatureReadingProto.status |= 1;
        temperatureReadingProto.deviceId = deviceId;
        String model = Build.MODEL;
        TemperatureReadingProto temperatureReadingProto2 = (TemperatureReadingProto) readingBuilder.mutableInstance();
        model.getClass();
        temperatureReadingProto2.status |= 2;
        temperatureReadingProto2.serial = model;
        TemperatureReadingProto temperatureReadingProto3 = (TemperatureReadingProto) readingBuilder.mutableInstance();
        temperatureReadingProto3.status |= 4;
        temperatureReadingProto3.sampleCount = 2;
        String firmware = context.getString(R.string.bts_export_firmware_version);
        TemperatureReadingProto temperatureReadingProto4 = (TemperatureReadingProto) readingBuilder.mutableInstance();
        firmware.getClass();
        temperatureReadingProto4.status |= 8;
        temperatureReadingProto4.firmware = firmware;
        TemperatureReadingProto temperatureReadingProto5 = (TemperatureReadingProto) readingBuilder.build();
        ThermometerSessionProto thermometerSessionProto4 = (ThermometerSessionProto) sessionBuilder.mutableInstance();
        temperatureReadingProto5.getClass();
        TemperatureReadingProto temperatureReadingProto6 = thermometerSessionProto4.reading;
        if (temperatureReadingProto6 == null || temperatureReadingProto6 == TemperatureReadingProto.DEFAULT_INSTANCE) {
            thermometerSessionProto4.reading = temperatureReadingProto5;
        } else {
            MessageBuilder readingMerger = TemperatureReadingProto.newBuilder(temperatureReadingProto6);
            readingMerger.mergeFrom(temperatureReadingProto5);
            thermometerSessionProto4.reading = (TemperatureReadingProto) readingMerger.buildPartial();
        }
        thermometerSessionProto4.version |= 8;
        LiveData<Boolean> guideToggle = trialViewModel.guideToggle;
        // Only an exact Boolean.TRUE turns the trial part on; null or false skips it, and so does
        // trialMode 0.
        if (Boolean.TRUE.equals(guideToggle.getValue()) && trialMode != 0) {
            MessageBuilder trialBuilder = TrialResultProto.newBuilder();
            TrialResultProto trialResultProto = (TrialResultProto) trialBuilder.mutableInstance();
            trialResultProto.version |= 1;
            trialResultProto.trialCount = trialMode;
            // A nonzero mode other than 1 to 3 still records trialCount, but no label, and its
            // unit stays the empty string.
            if (trialMode == 1) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_1);
                TrialResultProto trialResultProto2 = (TrialResultProto) trialBuilder.mutableInstance();
                modeLabel.getClass();
                trialResultProto2.version |= 2;
                trialResultProto2.label = modeLabel;
            } else if (trialMode == 2) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_2);
                TrialResultProto trialResultProto3 = (TrialResultProto) trialBuilder.mutableInstance();
                modeLabel.getClass();
                trialResultProto3.version |= 2;
                trialResultProto3.label = modeLabel;
            } else if (trialMode == 3) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_3);
                TrialResultProto trialResultProto4 = (TrialResultProto) trialBuilder.mutableInstance();
                modeLabel.getClass();
                trialResultProto4.version |= 2;
                trialResultProto4.label = modeLabel;
            }
            String trialUnit = "";
            if (trialMode == 1) {
                // Mode 1 uses its own template with 11 arguments; modes 2 and 3 share one template
                // with 12. A template asking for more arguments than it is given throws, while
                // extra ones are ignored.
                trialUnit = String.format(context.getString(R.string.bts_export_guide_template_infant), context.getString(R.string.bts_export_guide_title), context.getString(R.string.bts_export_guide_age_group_1), context.getString(R.string.bts_export_guide_normal_label), context.getString(R.string.bts_export_guide_normal_range_1), context.getString(R.string.bts_export_guide_high_fever_label), context.getString(R.string.bts_export_guide_high_fever_range_1), context.getString(R.string.bts_export_guide_infant_advice), context.getString(R.string.bts_export_guide_advice), context.getString(R.string.bts_export_guide_measure_again), context.getString(R.string.bts_export_guide_source), context.getString(R.string.bts_export_guide_disclaimer));
            } else if (trialMode == 2) {
                trialUnit = String.format(context.getString(R.string.bts_export_guide_template), context.getString(R.string.bts_export_guide_title), context.getString(R.string.bts_export_guide_age_group_2), context.getString(R.string.bts_export_guide_normal_label), context.getString(R.string.bts_export_guide_normal_range_2), context.getString(R.string.bts_export_guide_fever_label), context.getString(R.string.bts_export_guide_fever_range_2), context.getString(R.string.bts_export_guide_high_fever_label), context.getString(R.string.bts_export_guide_high_fever_range_2), context.getString(R.string.bts_export_guide_advice), context.getString(R.string.bts_export_guide_measure_again), context.getString(R.string.bts_export_guide_source), context.getString(R.string.bts_export_guide_disclaimer));
            } else if (trialMode == 3) {
                trialUnit = String.format(context.getString(R.string.bts_export_guide_template), context.getString(R.string.bts_export_guide_title), context.getString(R.string.bts_export_guide_age_group_3), context.getString(R.string.bts_export_guide_normal_label), context.getString(R.string.bts_export_guide_normal_range_3), context.getString(R.string.bts_export_guide_fever_label), context.getString(R.string.bts_export_guide_fever_range_3), context.getString(R.string.bts_export_guide_high_fever_label), context.getString(R.string.bts_export_guide_high_fever_range_3), context.getString(R.string.bts_export_guide_advice), context.getString(R.string.bts_export_guide_measure_again), context.getString(R.string.bts_export_guide_source), context.getString(R.string.bts_export_guide_disclaimer));
            }
            TrialResultProto trialResultProto5 = (TrialResultProto) trialBuilder.mutableInstance();
            trialUnit.getClass();
            trialResultProto5.version |= 4;
            trialResultProto5.unit = trialUnit;
            int feverLevel = ResultGuideSettingsFragment.getFeverLevel(temperature, trialMode);
            TrialResultProto trialResultProto6 = (TrialResultProto) trialBuilder.mutableInstance();
            // The stored level is 1-based, so fever level 0 is written as 1.
            int levelNumber = feverLevel + 1;
            trialResultProto6.version |= 8;
            trialResultProto6.status = levelNumber;
            // A level outside 0 to 3 still sets status but leaves note unset.
            if (feverLevel == 0) {
                String levelTitle = context.getString(R.string.fever_level_0_title);
                TrialResultProto trialResultProto7 = (TrialResultProto) trialBuilder.mutableInstance();
                levelTitle.getClass();
                trialResultProto7.version |= 16;
                trialResultProto7.note = levelTitle;
            }
            if (feverLevel == 1) {
                String levelTitle = context.getString(R.string.fever_level_1_title);
                TrialResultProto trialResultProto8 = (TrialResultProto) trialBuilder.mutableInstance();
                levelTitle.getClass();
                trialResultProto8.version |= 16;
                trialResultProto8.note = levelTitle;
            }
            if (feverLevel == 2) {
                String levelTitle = context.getString(R.string.fever_level_2_title);
                TrialResultProto trialResultProto9 = (TrialResultProto) trialBuilder.mutableInstance();
                levelTitle.getClass();
                trialResultProto9.version |= 16;
                trialResultProto9.note = levelTitle;
            }
            if (feverLevel == 3) {
                String levelTitle = context.getString(R.string.fever_level_3_title);
                TrialResultProto trialResultProto10 = (TrialResultProto) trialBuilder.mutableInstance();
                levelTitle.getClass();
                trialResultProto10.version |= 16;
                trialResultProto10.note = levelTitle;
            }
            TrialResultProto trialResultProto11 = (TrialResultProto) trialBuilder.build();
            ThermometerSessionProto thermometerSessionProto5 = (ThermometerSessionProto) sessionBuilder.mutableInstance();
            trialResultProto11.getClass();
            TrialResultProto trialResultProto12 = thermometerSessionProto5.trial;
            if (trialResultProto12 == null || trialResultProto12 == TrialResultProto.DEFAULT_INSTANCE) {
                thermometerSessionProto5.trial = trialResultProto11;
            } else {
                MessageBuilder trialMerger = TrialResultProto.newBuilder(trialResultProto12);
                trialMerger.mergeFrom(trialResultProto11);
                thermometerSessionProto5.trial = (TrialResultProto) trialMerger.buildPartial();
            }
            thermometerSessionProto5.version |= 16;
        }
        ThermometerSessionProto sessionProto = (ThermometerSessionProto) sessionBuilder.build();
        byte[] bytes = sessionProto.toByteArray();
        // Base64-encodes the serialized session without padding. The receiving component must
        // read this exact key.
        intent.putExtra("TemperatureExportResult", BaseEncoding.base64().omitPadding().encode(bytes));
        return intent;
    }

    /**
     * Returns " " + label with the link covering only the label, not the leading space. label must
     * be non-null: valueOf would accept null, but label.length() would throw.
     */
    public static SpannableString createLinkedText(String label, String url) {
        String text = String.valueOf(label);
        SpannableString spannableString = new SpannableString(" ".concat(text));
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays outside the link.
        spannableString.setSpan(new URLSpan(url), 1, label.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns "<version>-02", for example "unknown-02" when the package is not found.
     * Locale.ENGLISH keeps the formatting independent of the device locale.
     */
    static String getAppVersion(Context context) {
        String version;
        try {
            // 128 is GET_META_DATA. A meta-data bundle without the key yields "unknown".
            version = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString("bodytemperature.app.version", "unknown");
        } catch (PackageManager.NameNotFoundException e) {
            version = "unknown";
        }
        return String.format(Locale.ENGLISH, "%s-%s", version, "02");
    }

    /**
     * Keeps the view's existing text and spans and appends the link after a space.
     */
    public static void appendLink(TextView textView, String label, String url) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText());
        spannableStringBuilder.append(createLinkedText(label, url));
        textView.setText(spannableStringBuilder);
        textView.setMovementMethod(LinkMovementMethodCompat.getInstance());
    }

    /**
     * Reports false when the service is unavailable or accessibility is off, even if touch
     * exploration is configured.
     */
    public static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
        if (accessibilityManager == null || !accessibilityManager.isEnabled()) {
            return false;
        }
        return accessibilityManager.isTouchExplorationEnabled();
    }

    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.healthapp")));
        } catch (ActivityNotFoundException e) {
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/BTSUtils", "openInstallationOnPlayStore", 269, "BTSUtils.java").log("fail to open PlayStore");
        }
    }

    /**
     * 37.0 gives 37 × 1.8 + 32 = 98.6, as a float approximation.
     */
    public static float celsiusToFahrenheit(float f) {
        return (f * 1.8f) + 32.0f;
    }
}
