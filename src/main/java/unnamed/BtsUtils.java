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
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.google.android.apps.pixel.health.thermometer.bts.TrialViewModel;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Static helpers for the thermometer export intent, link text, accessibility checks and unit
 * conversion.
 */
public final class BtsUtils {
    private static final cdj logger = cdj.i();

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
        cju sessionBuilder = ThermometerSessionProto.DEFAULT_INSTANCE.j();
        Intent intent = new Intent();
        intent.setComponent(componentName);
        // A null or empty action leaves the intent with no action.
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        cju proximityBuilder = ProximityReadingProto.DEFAULT_INSTANCE.j();
        // The temperature argument, widened to double, goes into the field named distance.
        double d = temperature;
        if (!proximityBuilder.a.s()) {
            proximityBuilder.g();
        }
        ProximityReadingProto proximityReadingProto = (ProximityReadingProto) proximityBuilder.a;
        // Each field write also sets its own bit in the version mask (1, 2, 4, 8); the bit and the
        // value are set together.
        proximityReadingProto.version |= 1;
        proximityReadingProto.distance = d;
        cml sensor = BtsDefaults.SENSOR;
        if (!proximityBuilder.a.s()) {
            proximityBuilder.g();
        }
        ProximityReadingProto proximityReadingProto2 = (ProximityReadingProto) proximityBuilder.a;
        sensor.getClass();
        proximityReadingProto2.sensor = sensor;
        proximityReadingProto2.version |= 2;
        if (!proximityBuilder.a.s()) {
            proximityBuilder.g();
        }
        ProximityReadingProto proximityReadingProto3 = (ProximityReadingProto) proximityBuilder.a;
        proximityReadingProto3.version |= 4;
        proximityReadingProto3.count = 6;
        String proximityLabel = context.getString(2131951726);
        if (!proximityBuilder.a.s()) {
            proximityBuilder.g();
        }
        ProximityReadingProto proximityReadingProto4 = (ProximityReadingProto) proximityBuilder.a;
        proximityLabel.getClass();
        proximityReadingProto4.version |= 8;
        proximityReadingProto4.label = proximityLabel;
        ProximityReadingProto proximityReadingProto5 = (ProximityReadingProto) proximityBuilder.c();
        if (!sessionBuilder.a.s()) {
            sessionBuilder.g();
        }
        ThermometerSessionProto thermometerSessionProto = (ThermometerSessionProto) sessionBuilder.a;
        proximityReadingProto5.getClass();
        ProximityReadingProto proximityReadingProto6 = thermometerSessionProto.proximity;
        // An unset sub-message, null or the shared default instance, is replaced outright. A set
        // one is not overwritten; it goes through a builder seeded from the existing value and the
        // new one.
        if (proximityReadingProto6 == null || proximityReadingProto6 == ProximityReadingProto.DEFAULT_INSTANCE) {
            thermometerSessionProto.proximity = proximityReadingProto5;
        } else {
            cju proximityMerger = ProximityReadingProto.DEFAULT_INSTANCE.k(proximityReadingProto6);
            proximityMerger.i(proximityReadingProto5);
            thermometerSessionProto.proximity = (ProximityReadingProto) proximityMerger.e();
        }
        thermometerSessionProto.version |= 1;
        cju timestampBuilder = TimestampProto.DEFAULT_INSTANCE.j();
        if (!timestampBuilder.a.s()) {
            timestampBuilder.g();
        }
        TimestampProto timestampProto = (TimestampProto) timestampBuilder.a;
        timestampProto.version |= 1;
        timestampProto.timestampMs = timestamp;
        TimestampProto timestampProto2 = (TimestampProto) timestampBuilder.c();
        if (!sessionBuilder.a.s()) {
            sessionBuilder.g();
        }
        ThermometerSessionProto thermometerSessionProto2 = (ThermometerSessionProto) sessionBuilder.a;
        timestampProto2.getClass();
        TimestampProto timestampProto3 = thermometerSessionProto2.timestamp;
        if (timestampProto3 == null || timestampProto3 == TimestampProto.DEFAULT_INSTANCE) {
            thermometerSessionProto2.timestamp = timestampProto2;
        } else {
            cju timestampMerger = TimestampProto.DEFAULT_INSTANCE.k(timestampProto3);
            timestampMerger.i(timestampProto2);
            thermometerSessionProto2.timestamp = (TimestampProto) timestampMerger.e();
        }
        thermometerSessionProto2.version |= 2;
        cju resultBuilder = BtsResultProto.DEFAULT_INSTANCE.j();
        String unit = context.getString(R.string.bts_data_output_tempreture_unit);
        if (!resultBuilder.a.s()) {
            resultBuilder.g();
        }
        BtsResultProto btsResultProto = (BtsResultProto) resultBuilder.a;
        unit.getClass();
        btsResultProto.version |= 1;
        btsResultProto.unit = unit;
        String appVersion = getAppVersion(context);
        if (!resultBuilder.a.s()) {
            resultBuilder.g();
        }
        BtsResultProto btsResultProto2 = (BtsResultProto) resultBuilder.a;
        appVersion.getClass();
        btsResultProto2.version |= 2;
        btsResultProto2.label = appVersion;
        if (!resultBuilder.a.s()) {
            resultBuilder.g();
        }
        BtsResultProto btsResultProto3 = (BtsResultProto) resultBuilder.a;
        btsResultProto3.version |= 4;
        btsResultProto3.note = "(01)00810073612327(8012)230922-02";
        BtsResultProto btsResultProto4 = (BtsResultProto) resultBuilder.c();
        if (!sessionBuilder.a.s()) {
            sessionBuilder.g();
        }
        ThermometerSessionProto thermometerSessionProto3 = (ThermometerSessionProto) sessionBuilder.a;
        btsResultProto4.getClass();
        BtsResultProto btsResultProto5 = thermometerSessionProto3.result;
        if (btsResultProto5 == null || btsResultProto5 == BtsResultProto.DEFAULT_INSTANCE) {
            thermometerSessionProto3.result = btsResultProto4;
        } else {
            cju resultMerger = BtsResultProto.DEFAULT_INSTANCE.k(btsResultProto5);
            resultMerger.i(btsResultProto4);
            thermometerSessionProto3.result = (BtsResultProto) resultMerger.e();
        }
        thermometerSessionProto3.version |= 4;
        cju readingBuilder = TemperatureReadingProto.DEFAULT_INSTANCE.j();
        String deviceId = context.getString(2131951725);
        if (!readingBuilder.a.s()) {
            readingBuilder.g();
        }
        TemperatureReadingProto temperatureReadingProto = (TemperatureReadingProto) readingBuilder.a;
        deviceId.getClass();
        // In this message the presence bits live in status, unlike TrialResultProto, where status
        // holds the level number.
        temperatureReadingProto.status |= 1;
        temperatureReadingProto.deviceId = deviceId;
        String model = Build.MODEL;
        if (!readingBuilder.a.s()) {
            readingBuilder.g();
        }
        cjx readingMessage = readingBuilder.a;
        TemperatureReadingProto temperatureReadingProto2 = (TemperatureReadingProto) readingMessage;
        model.getClass();
        temperatureReadingProto2.status |= 2;
        temperatureReadingProto2.serial = model;
        if (!readingMessage.s()) {
            readingBuilder.g();
        }
        TemperatureReadingProto temperatureReadingProto3 = (TemperatureReadingProto) readingBuilder.a;
        temperatureReadingProto3.status |= 4;
        temperatureReadingProto3.sampleCount = 2;
        String firmware = context.getString(2131951723);
        if (!readingBuilder.a.s()) {
            readingBuilder.g();
        }
        TemperatureReadingProto temperatureReadingProto4 = (TemperatureReadingProto) readingBuilder.a;
        firmware.getClass();
        temperatureReadingProto4.status |= 8;
        temperatureReadingProto4.firmware = firmware;
        TemperatureReadingProto temperatureReadingProto5 = (TemperatureReadingProto) readingBuilder.c();
        if (!sessionBuilder.a.s()) {
            sessionBuilder.g();
        }
        ThermometerSessionProto thermometerSessionProto4 = (ThermometerSessionProto) sessionBuilder.a;
        temperatureReadingProto5.getClass();
        TemperatureReadingProto temperatureReadingProto6 = thermometerSessionProto4.reading;
        if (temperatureReadingProto6 == null || temperatureReadingProto6 == TemperatureReadingProto.DEFAULT_INSTANCE) {
            thermometerSessionProto4.reading = temperatureReadingProto5;
        } else {
            cju readingMerger = TemperatureReadingProto.DEFAULT_INSTANCE.k(temperatureReadingProto6);
            readingMerger.i(temperatureReadingProto5);
            thermometerSessionProto4.reading = (TemperatureReadingProto) readingMerger.e();
        }
        thermometerSessionProto4.version |= 8;
        asx guideToggle = trialViewModel.guideToggle;
        // Only an exact Boolean.TRUE turns the trial part on; null or false skips it, and so does
        // trialMode 0.
        if (Boolean.TRUE.equals(guideToggle.a()) && trialMode != 0) {
            cju trialBuilder = TrialResultProto.DEFAULT_INSTANCE.j();
            if (!trialBuilder.a.s()) {
                trialBuilder.g();
            }
            TrialResultProto trialResultProto = (TrialResultProto) trialBuilder.a;
            trialResultProto.version |= 1;
            trialResultProto.trialCount = trialMode;
            // A nonzero mode other than 1 to 3 still records trialCount, but no label, and its
            // unit stays the empty string.
            if (trialMode == 1) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_1);
                if (!trialBuilder.a.s()) {
                    trialBuilder.g();
                }
                TrialResultProto trialResultProto2 = (TrialResultProto) trialBuilder.a;
                modeLabel.getClass();
                trialResultProto2.version |= 2;
                trialResultProto2.label = modeLabel;
            } else if (trialMode == 2) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_2);
                if (!trialBuilder.a.s()) {
                    trialBuilder.g();
                }
                TrialResultProto trialResultProto3 = (TrialResultProto) trialBuilder.a;
                modeLabel.getClass();
                trialResultProto3.version |= 2;
                trialResultProto3.label = modeLabel;
            } else if (trialMode == 3) {
                String modeLabel = context.getString(R.string.bts_export_trial_mode_type_3);
                if (!trialBuilder.a.s()) {
                    trialBuilder.g();
                }
                TrialResultProto trialResultProto4 = (TrialResultProto) trialBuilder.a;
                modeLabel.getClass();
                trialResultProto4.version |= 2;
                trialResultProto4.label = modeLabel;
            }
            String trialUnit = "";
            if (trialMode == 1) {
                // Mode 1 uses its own template with 11 arguments; modes 2 and 3 share one template
                // with 12. A template asking for more arguments than it is given throws, while
                // extra ones are ignored.
                trialUnit = String.format(context.getString(2131951733), context.getString(2131951658), context.getString(2131951737), context.getString(2131951947), context.getString(2131951745), context.getString(2131951777), context.getString(2131951742), context.getString(2131951727), context.getString(2131951736), context.getString(2131951735), context.getString(2131951731), context.getString(2131951732));
            } else if (trialMode == 2) {
                trialUnit = String.format(context.getString(2131951734), context.getString(2131951658), context.getString(2131951738), context.getString(2131951947), context.getString(2131951746), context.getString(2131951881), context.getString(2131951740), context.getString(2131951777), context.getString(2131951743), context.getString(2131951736), context.getString(2131951735), context.getString(2131951731), context.getString(2131951732));
            } else if (trialMode == 3) {
                trialUnit = String.format(context.getString(2131951734), context.getString(2131951658), context.getString(2131951739), context.getString(2131951947), context.getString(2131951747), context.getString(2131951881), context.getString(2131951741), context.getString(2131951777), context.getString(2131951744), context.getString(2131951736), context.getString(2131951735), context.getString(2131951731), context.getString(2131951732));
            }
            if (!trialBuilder.a.s()) {
                trialBuilder.g();
            }
            TrialResultProto trialResultProto5 = (TrialResultProto) trialBuilder.a;
            trialUnit.getClass();
            trialResultProto5.version |= 4;
            trialResultProto5.unit = trialUnit;
            int feverLevel = ResultGuideSettingsFragment.getFeverLevel(temperature, trialMode);
            if (!trialBuilder.a.s()) {
                trialBuilder.g();
            }
            TrialResultProto trialResultProto6 = (TrialResultProto) trialBuilder.a;
            // The stored level is 1-based, so fever level 0 is written as 1.
            int levelNumber = feverLevel + 1;
            trialResultProto6.version |= 8;
            trialResultProto6.status = levelNumber;
            // A level outside 0 to 3 still sets status but leaves note unset.
            if (feverLevel == 0) {
                String levelTitle = context.getString(R.string.fever_level_0_title);
                if (!trialBuilder.a.s()) {
                    trialBuilder.g();
                }
                TrialResultProto trialResultProto7 = (TrialResultProto) trialBuilder.a;
                levelTitle.getClass();
                trialResultProto7.version |= 16;
                trialResultProto7.note = levelTitle;
            }
            if (feverLevel == 1) {
                String levelTitle = context.getString(R.string.fever_level_1_title);
                if (!trialBuilder.a.s()) {
                    trialBuilder.g();
                }
                TrialResultProto trialResultProto8 = (TrialResultProto) trialBuilder.a;
                levelTitle.getClass();
                trialResultProto8.version |= 16;
                trialResultProto8.note = levelTitle;
            }
            if (feverLevel == 2) {
                String levelTitle = context.getString(R.string.fever_level_2_title);
                if (!trialBuilder.a.s()) {
                    trialBuilder.g();
                }
                TrialResultProto trialResultProto9 = (TrialResultProto) trialBuilder.a;
                levelTitle.getClass();
                trialResultProto9.version |= 16;
                trialResultProto9.note = levelTitle;
            }
            if (feverLevel == 3) {
                String levelTitle = context.getString(R.string.fever_level_3_title);
                if (!trialBuilder.a.s()) {
                    trialBuilder.g();
                }
                TrialResultProto trialResultProto10 = (TrialResultProto) trialBuilder.a;
                levelTitle.getClass();
                trialResultProto10.version |= 16;
                trialResultProto10.note = levelTitle;
            }
            TrialResultProto trialResultProto11 = (TrialResultProto) trialBuilder.c();
            if (!sessionBuilder.a.s()) {
                sessionBuilder.g();
            }
            ThermometerSessionProto thermometerSessionProto5 = (ThermometerSessionProto) sessionBuilder.a;
            trialResultProto11.getClass();
            TrialResultProto trialResultProto12 = thermometerSessionProto5.trial;
            if (trialResultProto12 == null || trialResultProto12 == TrialResultProto.DEFAULT_INSTANCE) {
                thermometerSessionProto5.trial = trialResultProto11;
            } else {
                cju trialMerger = TrialResultProto.DEFAULT_INSTANCE.k(trialResultProto12);
                trialMerger.i(trialResultProto11);
                thermometerSessionProto5.trial = (TrialResultProto) trialMerger.e();
            }
            thermometerSessionProto5.version |= 16;
        }
        // The tail loop pads with '=' only when encoding.c is non-null, so an encoding that has
        // one is rebuilt with null passed in its place.
        cgd encoding = cgd.a;
        if (encoding.c != null) {
            cgc paddedAlphabet = encoding.b;
            encoding = new cgd(paddedAlphabet, null, null);
        }
        ThermometerSessionProto sessionProto = (ThermometerSessionProto) sessionBuilder.c();
        int size;
        byte[] bytes;
        try {
            // Declares the IOException that the handler below catches.
            if (false) {
                throw (IOException) null;
            }
            // When s() is true the size is computed on every call. Otherwise the low 31 bits of l
            // hold a cached size, and all ones means it has not been computed yet; the size is
            // then computed and stored without touching the top bit.
            if (sessionProto.s()) {
                size = sessionProto.g(null);
                // A negative size aborts before the array is allocated.
                if (size < 0) {
                    throw new IllegalStateException("serialized size must be non-negative, was " + size);
                }
            } else {
                size = sessionProto.l & 0x7fffffff;
                if (size == Integer.MAX_VALUE) {
                    size = sessionProto.g(null);
                    if (size < 0) {
                        throw new IllegalStateException("serialized size must be non-negative, was " + size);
                    }
                    sessionProto.l = sessionProto.l & 0x80000000 | size;
                }
            }
            // The array is exactly the computed size, so the written message must match that size.
            bytes = new byte[size];
            cjl output = cjl.aa(bytes);
            sessionProto.ba(output);
            output.ab();
        } catch (IOException e) {
            // Rethrown unchecked so callers need not declare IOException.
            throw new RuntimeException("Serializing " + sessionProto.getClass().getName()
                    + " to a byte array threw an IOException (should never happen).", e);
        }
        // Base64-encodes the serialized session without padding.
        cn.F(0, size, size);
        // Reserves room for whole blocks. With Base64's 3 bytes per 4 characters, 10 bytes give
        // ceil(10/3) = 4 blocks, so 16 characters are reserved for an unpadded output of 14.
        int chunks = cff.h(size, encoding.b.e, RoundingMode.CEILING);
        int capacity = encoding.b.d * chunks;
        StringBuilder builder = new StringBuilder(capacity);
        cn.F(0, size, size);
        int remaining = size;
        int index = 0;
        // Packs 3 bytes into 24 bits and emits four 6-bit indices. Bytes 0x01 0x02 0x03 give
        // 0x010203, which yields 0, 16, 8 and 3.
        while (remaining >= 3) {
            int chunk = (bytes[index] & 0xff) << 16 | (bytes[index + 1] & 0xff) << 8 | bytes[index + 2] & 0xff;
            builder.append(encoding.b.a(chunk >>> 18));
            builder.append(encoding.b.a(chunk >>> 12 & 0x3f));
            builder.append(encoding.b.a(chunk >>> 6 & 0x3f));
            builder.append(encoding.b.a(chunk & 0x3f));
            remaining -= 3;
            index += 3;
        }
        // Handles the 1 or 2 bytes left over. Each byte is shifted in, followed by one zero byte,
        // so 2 bytes fill a 24-bit buffer. The loop emits characters until all 16 data bits are
        // covered, which at 6 bits each is 3 characters.
        if (index < size) {
            int tailLength = size - index;
            cn.F(index, index + tailLength, size);
            cn.B(tailLength <= encoding.b.e);
            long bitBuffer = 0L;
            for (int k = 0; k < tailLength; k++) {
                bitBuffer = (bitBuffer | bytes[index + k] & 0xff) << 8;
            }
            int bitOffset = (tailLength + 1) * 8;
            cgc alphabet = encoding.b;
            int bitsWritten;
            for (bitsWritten = 0; bitsWritten < tailLength * 8; bitsWritten += encoding.b.c) {
                long shifted = bitBuffer >>> bitOffset - alphabet.c - bitsWritten;
                cgc current = encoding.b;
                builder.append(current.a((int) shifted & current.b));
            }
            if (encoding.c != null) {
                for (; bitsWritten < encoding.b.e * 8; bitsWritten += encoding.b.c) {
                    encoding.c.charValue();
                    builder.append('=');
                }
            }
        }
        // The receiving component must read this exact key.
        intent.putExtra("TemperatureExportResult", builder.toString());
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
        spannableString.setSpan(new URLSpan(url), 1, label.length() + 1, 33);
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
        textView.setMovementMethod(amj.a());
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
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.healthapp")));
        } catch (ActivityNotFoundException e) {
            logger.d().g(e).h("com/google/android/apps/pixel/health/thermometer/bts/BTSUtils", "openInstallationOnPlayStore", 269, "BTSUtils.java").n("fail to open PlayStore");
        }
    }

    /**
     * 37.0 gives 37 × 1.8 + 32 = 98.6, as a float approximation.
     */
    public static float celsiusToFahrenheit(float f) {
        return (f * 1.8f) + 32.0f;
    }
}
