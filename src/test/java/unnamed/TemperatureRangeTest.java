package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.core.content.ContextCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemperatureRangeTest {

    @Test
    public void eachLevelShowsItsColourAndLabel() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Hot", context.getString(TemperatureRange.HOT.labelResId));
        assertEquals(0xFFFB8C00, ContextCompat.getColor(context, TemperatureRange.HOT.colorResId));
        // the points beyond the scale share the colour of the span beside them
        assertEquals(TemperatureRange.VERY_HOT.colorResId, TemperatureRange.BEYOND_HOT.colorResId);
        assertEquals("Below -20°C", context.getString(TemperatureRange.BEYOND_COLD.labelResId));
    }
}
