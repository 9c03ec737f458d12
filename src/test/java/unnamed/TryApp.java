/*
 * Runs the app inside Robolectric under JUnit so a person can look at one activity. It resolves an
 * activity class from a short name and registers a sensor of type 131089 with the shadow
 * SensorManager. The sensor is added before the activity is set up, so an activity that looks it
 * up while starting finds it. It then builds the activity, pushes sixteen identical readings and
 * drains the main looper after each one. Last, it prints the decor view tree and renders that tree
 * into a PNG.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Starts the app under Robolectric (its host here) for a person to look at: launches the launcher
 * activity, or the activity named by -Dactivity=NAME, with the app's real application and
 * component graph; feeds the thermometer sensor (type 131089) through Robolectric's sensor
 * shadows; prints the view tree and writes target/screen.png. Not a test (no Surefire pattern):
 *   mvn test -Dtest=TryApp [-Dactivity=OTSMainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TryApp {

    /**
     * Joined to an ACTIVITIES entry, which keeps its subpackage, so "ots.OTSMainActivity" becomes
     * PACKAGE + "ots.OTSMainActivity".
     */
    static final String PACKAGE = "com.google.android.apps.pixel.health.thermometer.";
    static final String[] ACTIVITIES = {
        "ThermometerHomeActivity", "ots.OTSMainActivity", "ots.OnboardingActivity", "bts.BTSActivity",
        "bts.ResultGuideActivity", "ManageSensorDataActivity",
    };

    static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        for (String known : ACTIVITIES) {
            // Matches the whole entry or its last segment: "OTSMainActivity" matches through the
            // ".OTSMainActivity" suffix. A name that matches nothing is kept as given, so a fully
            // qualified class name also works.
            if (known.equals(name) || known.endsWith("." + name)) {
                name = PACKAGE + known;
            }
        }
        // Throws ClassNotFoundException for an unknown name and ClassCastException for a class
        // that is not an Activity.
        return Class.forName(name).asSubclass(Activity.class);
    }

    /** The thermometer sensor, as the device would have it. */
    static Sensor addThermometerSensor() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // addSensor makes getDefaultSensor for this type return this sensor instance.
        Sensor sensor = ShadowSensor.newInstance(131089);
        shadowOf(manager).addSensor(sensor);
        return sensor;
    }

    /** Sends one reading to every listener of the sensor. */
    static void feed(Sensor sensor, float... values) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow calls each registered listener directly, on the calling thread.
        shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void show() throws Exception {
        Sensor sensor = addThermometerSensor();
        String name = System.getProperty("activity", "ThermometerHomeActivity");
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // before any reading arrives.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(name)).setup()) {
            for (int i = 0; i < 16; i++) {
                feed(sensor, 25f, 25f, 25f); // a room-temperature reading
                // Idling runs whatever the listener posted to the main looper before the next
                // reading is sent.
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = controller.get().getWindow().getDecorView();
            dump(root, "");
            // Sized from the laid-out decor view; a width or height of 0 would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote target/screen.png " + root.getWidth() + "x" + root.getHeight());
        }
    }

    /**
     * Prints depth first, one line per view, with each child indented two spaces deeper than its
     * parent.
     */
    private static void dump(View v, String indent) {
        // Resource IDs have a nonzero top byte. IDs from View.generateViewId or set in code have 0
        // there and no entry name, so they print without one and skip a lookup that would throw.
        String id = v.getId() == View.NO_ID || (v.getId() >>> 24) == 0 ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " hidden") + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
