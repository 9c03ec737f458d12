/*
 * Builds the temperature export and a few small helpers used by the screens. buildExportIntent
 * puts together a session message from four sub-messages: a proximity reading, a timestamp, a
 * result and a temperature reading. It adds a trial section when the guide toggle is on, then
 * serializes the session into a base64 intent extra aimed at a given component. getAppVersion
 * supplies the version label for that result and for the support screen. createLinkedText and
 * appendLink attach a tappable link to a TextView, and the other methods are independent
 * conversions and checks that share only the logger.
 */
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

public final class BtsUtils {
    /**
     * Used only by openPlayStore, to record a failed launch.
     */
    private static final FluentLogger logger = FluentLogger.forEnclosingClass();

    /**
     * Scales by ten, rounds to the nearest whole number with Math.round (halves go up) and scales
     * back: 37.46 gives 374.6, then 375, then 37.5. The result is a float, so it may not be
     * exactly one decimal place, and inputs whose tenfold exceeds the int range clamp inside
     * Math.round.
     */
    public static float roundToTenth(float f) {
        return Math.round(f * 10.0f) / 10.0f;
    }

    /**
     * The target is always componentName, and the action is set only when non-empty, so a null or
     * empty action leaves the intent without one. The temperature goes into the proximity
     * reading's distance field. When a trial section is built, it is also classified by
     * ResultGuideSettingsFragment.getFeverLevel. Each sub-message is built on its own builder and
     * then attached to the shared session builder, whose build() result is what gets serialized.
     */
    public static Intent buildExportIntent(Context context, ComponentName componentName, String action, TrialViewModel trialViewModel, float temperature, long timestamp, int trialMode) {
        MessageBuilder<ThermometerSessionProto> sessionBuilder = ThermometerSessionProto.newBuilder();
        Intent intent = new Intent();
        intent.setComponent(componentName);
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        MessageBuilder<ProximityReadingProto> proximityBuilder = ProximityReadingProto.newBuilder();
        // Each field write is paired with its own bit in version (1 distance, 2 sensor, 4 count, 8
        // label), so the bits record which fields were set.
        ProximityReadingProto proximity = proximityBuilder.mutableInstance();
        proximity.version |= 1;
        proximity.distance = temperature;
        ProximitySensorProto sensor = BtsDefaults.SENSOR;
        proximity = proximityBuilder.mutableInstance();
        // getClass() throws NullPointerException on a null value, so a null default sensor fails
        // here before anything is stored; the same check guards every string and sub-message
        // below.
        sensor.getClass();
        proximity.sensor = sensor;
        proximity.version |= 2;
        proximity = proximityBuilder.mutableInstance();
        proximity.version |= 4;
        proximity.count = 6;
        String proximityLabel = context.getString(R.string.bts_export_reading_label);
        proximity = proximityBuilder.mutableInstance();
        proximityLabel.getClass();
        proximity.version |= 8;
        proximity.label = proximityLabel;
        ProximityReadingProto builtProximity = proximityBuilder.build();
        ThermometerSessionProto session = sessionBuilder.mutableInstance();
        builtProximity.getClass();
        ProximityReadingProto currentProximity = session.proximity;
        // Attach rule used for every sub-message: if the session holds no value or only the
        // default instance, the built message is stored as is; otherwise the built fields are
        // merged over the existing one with buildPartial. Timestamp, result, reading and trial
        // repeat this.
        if (currentProximity == null || currentProximity == ProximityReadingProto.DEFAULT_INSTANCE) {
            session.proximity = builtProximity;
        } else {
            MessageBuilder<ProximityReadingProto> proximityMerger = ProximityReadingProto.newBuilder(currentProximity);
            proximityMerger.mergeFrom(builtProximity);
            session.proximity = proximityMerger.buildPartial();
        }
        // Session presence bits are 1 proximity, 2 timestamp, 4 result, 8 reading and 16 trial;
        // the first four are set on every call, 16 only when the trial section is built.
        session.version |= 1;
        MessageBuilder<TimestampProto> timestampBuilder = TimestampProto.newBuilder();
        TimestampProto timestampValue = timestampBuilder.mutableInstance();
        timestampValue.version |= 1;
        // The timestamp argument is stored unchanged, with no conversion.
        timestampValue.timestampMs = timestamp;
        TimestampProto builtTimestamp = timestampBuilder.build();
        session = sessionBuilder.mutableInstance();
        builtTimestamp.getClass();
        TimestampProto currentTimestamp = session.timestamp;
        if (currentTimestamp == null || currentTimestamp == TimestampProto.DEFAULT_INSTANCE) {
            session.timestamp = builtTimestamp;
        } else {
            MessageBuilder<TimestampProto> timestampMerger = TimestampProto.newBuilder(currentTimestamp);
            timestampMerger.mergeFrom(builtTimestamp);
            session.timestamp = timestampMerger.buildPartial();
        }
        session.version |= 2;
        MessageBuilder<BtsResultProto> resultBuilder = BtsResultProto.newBuilder();
        String unit = context.getString(R.string.bts_data_output_tempreture_unit);
        BtsResultProto result = resultBuilder.mutableInstance();
        unit.getClass();
        result.version |= 1;
        result.unit = unit;
        // Gives the app version with a fixed suffix, for example "1.4-02", or "unknown-02" when
        // the package lookup fails.
        String appVersion = getAppVersion(context);
        result = resultBuilder.mutableInstance();
        appVersion.getClass();
        result.version |= 2;
        result.label = appVersion;
        result = resultBuilder.mutableInstance();
        result.version |= 4;
        // A fixed literal, identical in every export.
        result.note = "(01)00810073612327(8012)230922-02";
        BtsResultProto builtResult = resultBuilder.build();
        session = sessionBuilder.mutableInstance();
        builtResult.getClass();
        BtsResultProto currentResult = session.result;
        if (currentResult == null || currentResult == BtsResultProto.DEFAULT_INSTANCE) {
            session.result = builtResult;
        } else {
            MessageBuilder<BtsResultProto> resultMerger = BtsResultProto.newBuilder(currentResult);
            resultMerger.mergeFrom(builtResult);
            session.result = resultMerger.buildPartial();
        }
        session.version |= 4;
        MessageBuilder<TemperatureReadingProto> readingBuilder = TemperatureReadingProto.newBuilder();
        String deviceId = context.getString(R.string.bts_export_device_id);
        TemperatureReadingProto reading = readingBuilder.mutableInstance();
        deviceId.getClass();
        reading.status |= 1;
        reading.deviceId = deviceId;
        // The device model string, not a resource, fills the serial field under status bit 2,
        // alongside 1 for device id, 4 for sample count and 8 for firmware.
        String model = Build.MODEL;
        reading = readingBuilder.mutableInstance();
        model.getClass();
        reading.status |= 2;
        reading.serial = model;
        reading = readingBuilder.mutableInstance();
        reading.status |= 4;
        reading.sampleCount = 2;
        String firmware = context.getString(R.string.bts_export_firmware_version);
        reading = readingBuilder.mutableInstance();
        firmware.getClass();
        reading.status |= 8;
        reading.firmware = firmware;
        TemperatureReadingProto builtReading = readingBuilder.build();
        session = sessionBuilder.mutableInstance();
        builtReading.getClass();
        TemperatureReadingProto currentReading = session.reading;
        if (currentReading == null || currentReading == TemperatureReadingProto.DEFAULT_INSTANCE) {
            session.reading = builtReading;
        } else {
            MessageBuilder<TemperatureReadingProto> readingMerger = TemperatureReadingProto.newBuilder(currentReading);
            readingMerger.mergeFrom(builtReading);
            session.reading = readingMerger.buildPartial();
        }
        session.version |= 8;
        LiveData<Boolean> guideToggle = trialViewModel.guideToggle;
        // Boolean.TRUE.equals treats a null toggle value like false. With the toggle on and a
        // nonzero mode outside 1 to 3, the section is still built, but with no label, an empty
        // unit and only trialCount plus the fever-level fields.
        if (Boolean.TRUE.equals(guideToggle.getValue()) && trialMode != 0) {
            MessageBuilder<TrialResultProto> trialBuilder = TrialResultProto.newBuilder();
            TrialResultProto trial = trialBuilder.mutableInstance();
            trial.version |= 1;
            // trialCount holds the raw mode number.
            trial.trialCount = trialMode;
            if (trialMode == 1) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_1);
                trial = trialBuilder.mutableInstance();
                modeLabel.getClass();
                trial.version |= 2;
                trial.label = modeLabel;
            } else if (trialMode == 2) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_2);
                trial = trialBuilder.mutableInstance();
                modeLabel.getClass();
                trial.version |= 2;
                trial.label = modeLabel;
            } else if (trialMode == 3) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_3);
                trial = trialBuilder.mutableInstance();
                modeLabel.getClass();
                trial.version |= 2;
                trial.label = modeLabel;
            }
            // Starts empty so an unmatched mode stores "" instead of null, which the getClass()
            // check before the unit write would reject.
            String trialUnit = "";
            if (trialMode == 1) {
                // The infant template takes eleven arguments, with no separate fever pair but with
                // added infant advice; modes 2 and 3 share a twelve-argument template and differ
                // only in age group and range strings. String.format fills placeholders in
                // argument order using the default locale and throws if a template refers to more
                // arguments than are passed.
                trialUnit = String.format(context.getString(R.string.bts_export_guide_template_infant), context.getString(R.string.bts_export_guide_title), context.getString(R.string.bts_export_guide_age_group_1), context.getString(R.string.bts_export_guide_normal_label), context.getString(R.string.bts_export_guide_normal_range_1), context.getString(R.string.bts_export_guide_high_fever_label), context.getString(R.string.bts_export_guide_high_fever_range_1), context.getString(R.string.bts_export_guide_infant_advice), context.getString(R.string.bts_export_guide_advice), context.getString(R.string.bts_export_guide_measure_again), context.getString(R.string.bts_export_guide_source), context.getString(R.string.bts_export_guide_disclaimer));
            } else if (trialMode == 2) {
                trialUnit = String.format(context.getString(R.string.bts_export_guide_template), context.getString(R.string.bts_export_guide_title), context.getString(R.string.bts_export_guide_age_group_2), context.getString(R.string.bts_export_guide_normal_label), context.getString(R.string.bts_export_guide_normal_range_2), context.getString(R.string.bts_export_guide_fever_label), context.getString(R.string.bts_export_guide_fever_range_2), context.getString(R.string.bts_export_guide_high_fever_label), context.getString(R.string.bts_export_guide_high_fever_range_2), context.getString(R.string.bts_export_guide_advice), context.getString(R.string.bts_export_guide_measure_again), context.getString(R.string.bts_export_guide_source), context.getString(R.string.bts_export_guide_disclaimer));
            } else if (trialMode == 3) {
                trialUnit = String.format(context.getString(R.string.bts_export_guide_template), context.getString(R.string.bts_export_guide_title), context.getString(R.string.bts_export_guide_age_group_3), context.getString(R.string.bts_export_guide_normal_label), context.getString(R.string.bts_export_guide_normal_range_3), context.getString(R.string.bts_export_guide_fever_label), context.getString(R.string.bts_export_guide_fever_range_3), context.getString(R.string.bts_export_guide_high_fever_label), context.getString(R.string.bts_export_guide_high_fever_range_3), context.getString(R.string.bts_export_guide_advice), context.getString(R.string.bts_export_guide_measure_again), context.getString(R.string.bts_export_guide_source), context.getString(R.string.bts_export_guide_disclaimer));
            }
            trial = trialBuilder.mutableInstance();
            trialUnit.getClass();
            trial.version |= 4;
            trial.unit = trialUnit;
            int feverLevel = ResultGuideSettingsFragment.getFeverLevel(temperature, trialMode);
            trial = trialBuilder.mutableInstance();
            // status stores the level plus one, so level 0 becomes 1 and level 3 becomes 4.
            int levelNumber = feverLevel + 1;
            trial.version |= 8;
            trial.status = levelNumber;
            // These tests are mutually exclusive, so at most one title is written as the note
            // under bit 16; a level outside 0 to 3 leaves note unset while status still holds the
            // level plus one.
            if (feverLevel == 0) {
                String levelTitle = context.getString(R.string.fever_level_0_title);
                trial = trialBuilder.mutableInstance();
                levelTitle.getClass();
                trial.version |= 16;
                trial.note = levelTitle;
            }
            if (feverLevel == 1) {
                String levelTitle = context.getString(R.string.fever_level_1_title);
                trial = trialBuilder.mutableInstance();
                levelTitle.getClass();
                trial.version |= 16;
                trial.note = levelTitle;
            }
            if (feverLevel == 2) {
                String levelTitle = context.getString(R.string.fever_level_2_title);
                trial = trialBuilder.mutableInstance();
                levelTitle.getClass();
                trial.version |= 16;
                trial.note = levelTitle;
            }
            if (feverLevel == 3) {
                String levelTitle = context.getString(R.string.fever_level_3_title);
                trial = trialBuilder.mutableInstance();
                levelTitle.getClass();
                trial.version |= 16;
                trial.note = levelTitle;
            }
            TrialResultProto builtTrial = trialBuilder.build();
            session = sessionBuilder.mutableInstance();
            builtTrial.getClass();
            TrialResultProto currentTrial = session.trial;
            if (currentTrial == null || currentTrial == TrialResultProto.DEFAULT_INSTANCE) {
                session.trial = builtTrial;
            } else {
                MessageBuilder<TrialResultProto> trialMerger = TrialResultProto.newBuilder(currentTrial);
                trialMerger.mergeFrom(builtTrial);
                session.trial = trialMerger.buildPartial();
            }
            session.version |= 16;
        }
        // Base64-encodes the serialized session without padding. The receiving component must
        // read this exact key.
        intent.putExtra("TemperatureExportResult",
                BaseEncoding.base64().omitPadding().encode(sessionBuilder.build().toByteArray()));
        return intent;
    }

    /**
     * Prefixes one space and links only the label after it: "Help" becomes " Help" with the
     * URLSpan covering offsets 1 to 5. A null label throws NullPointerException at label.length().
     */
    public static SpannableString createLinkedText(String label, String url) {
        String text = String.valueOf(label);
        SpannableString spannableString = new SpannableString(" ".concat(text));
        // Exclusive at both ends, so text typed at either edge stays outside the link.
        spannableString.setSpan(new URLSpan(url), 1, label.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Reads the version string from the app's manifest meta-data and falls back to "unknown" when
     * the package itself cannot be found.
     */
    static String getAppVersion(Context context) {
        String version;
        try {
            // A meta-data bundle without the key yields "unknown".
            version = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("bodytemperature.app.version", "unknown");
        } catch (PackageManager.NameNotFoundException e) {
            version = "unknown";
        }
        // Locale.ENGLISH keeps the formatting independent of the device locale; "02" is appended
        // on every path, so "1.2.3" becomes "1.2.3-02".
        return String.format(Locale.ENGLISH, "%s-%s", version, "02");
    }

    /**
     * Keeps the TextView's existing text, including its spans, and adds the space and link from
     * createLinkedText; each call appends another link.
     */
    public static void appendLink(TextView textView, String label, String url) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText());
        spannableStringBuilder.append(createLinkedText(label, url));
        textView.setText(spannableStringBuilder);
        // Without a link movement method, taps on the URLSpan would not open the link.
        textView.setMovementMethod(LinkMovementMethodCompat.getInstance());
    }

    /**
     * Touch exploration is reported only when the service exists and accessibility is enabled; a
     * null manager or a disabled service gives false rather than an exception.
     */
    public static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
        if (accessibilityManager == null || !accessibilityManager.isEnabled()) {
            return false;
        }
        return accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Opens the store page for a fixed package id with ACTION_VIEW; if no activity can handle it,
     * a warning is logged and the call returns normally instead of throwing.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.healthapp")));
        } catch (ActivityNotFoundException e) {
            // withInjectedLogSite sets a fixed class, method and file for the log entry instead of
            // this call's own location.
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/pixel/health/thermometer/bts/BTSUtils", "openInstallationOnPlayStore", 269, "BTSUtils.java").log("fail to open PlayStore");
        }
    }

    /**
     * Celsius to Fahrenheit as C × 1.8 + 32: 37.0 gives 98.6 and 0 gives 32.
     */
    public static float celsiusToFahrenheit(float f) {
        return (f * 1.8f) + 32.0f;
    }
}
