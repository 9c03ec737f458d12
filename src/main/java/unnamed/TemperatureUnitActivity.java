/*
 * Base activity that owns an options menu: its temperature-unit item shows and toggles Celsius or
 * Fahrenheit, stored under "TempPreference" in private preferences, while home closes the activity
 * and help opens a web page. Subclasses react through onUnitChanged, called whenever the unit held
 * by the activity changes, including its first setting, and through onUnitSelected, called after
 * each tap on the unit item.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.util.LocalePreferences;

public class TemperatureUnitActivity extends AppCompatActivity {
    Menu optionsMenu;
    /**
     * Null until the menu is first built, so the first updateTemperatureMenuItem call always
     * stores the unit and fires onUnitChanged.
     */
    private TemperatureUnit temperatureUnit;

    public TemperatureUnitActivity() {
        super();
    }

    private void updateTemperatureMenuItem(MenuItem menuItem, boolean sendEvent) {
        String unitName;
        SharedPreferences preferences = this.getSharedPreferences("Preferences", MODE_PRIVATE);
        // With nothing stored, the locale's temperature unit decides (its "mu" extension, else the
        // region's default). "fahrenhe" means Fahrenheit; any other value means Celsius.
        if(!preferences.contains("TempPreference")) {
            if(LocalePreferences.getTemperatureUnit().equals(LocalePreferences.TemperatureUnit.FAHRENHEIT)) {
                unitName = TemperatureUnit.FAHRENHEIT.name();
            } else {
                unitName = TemperatureUnit.CELSIUS.name();
            }
        } else {
            unitName = preferences.getString("TempPreference", TemperatureUnit.CELSIUS.name());
        }

        // sendEvent flips the stored unit: a stored "CELSIUS" gives Celsius when the menu is built
        // (false) but Fahrenheit on a tap (true), and a stored "FAHRENHEIT" does the reverse.
        boolean useFahrenheit = sendEvent ? TextUtils.equals(unitName, TemperatureUnit.CELSIUS.name()) : TextUtils.equals(unitName, TemperatureUnit.FAHRENHEIT.name());
        int titleId = R.string.unit_fahrenheit;
        int iconId = R.drawable.ic_unit_fahrenheit;
        TemperatureUnit unit = TemperatureUnit.FAHRENHEIT;
        if(!useFahrenheit) {
            iconId = R.drawable.ic_unit_celsius;
            titleId = R.string.unit_celsius;
            unit = TemperatureUnit.CELSIUS;
        }

        menuItem.setTitle(titleId);
        menuItem.setIcon(iconId);
        // Title and icon are always refreshed; storing and notifying happen only when the unit
        // differs from the one held.
        if(this.temperatureUnit == unit) {
            return;
        }

        this.temperatureUnit = unit;
        String name = this.temperatureUnit.name();
        SharedPreferences.Editor editor = this.getSharedPreferences("Preferences", MODE_PRIVATE).edit();
        editor.putString("TempPreference", name);
        // apply writes the preference in the background without waiting.
        editor.apply();
        this.onUnitChanged(this.temperatureUnit);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_ots, menu);
        this.optionsMenu = menu;
        // Takes the first menu item as the unit item.
        this.updateTemperatureMenuItem(this.optionsMenu.getItem(0), false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home) {
            this.finish();
            return true;
        }

        if(itemId == R.id.menu_temperature_unit) {
            this.updateTemperatureMenuItem(item, true);
            // Runs after the update, so it receives the unit just switched to.
            this.onUnitSelected(this.temperatureUnit);
            return true;
        }

        if(itemId == R.id.menu_help) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/phone?p=health_ots"));
            this.startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void onUnitChanged(TemperatureUnit unit) {
    }

    protected void onUnitSelected(TemperatureUnit unit) {
    }
}
