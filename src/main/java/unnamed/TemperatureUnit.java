/*
 * Two units, each tied to the string resource of its banner; the constant's name is the value that
 * gets persisted, so renaming a constant changes what is stored.
 */
package unnamed;

/**
 * The unit temperatures are shown in. The name is what TemperatureUnitActivity stores under
 * "TempPreference"; text is the banner shown when the user switches to the unit.
 */
public enum TemperatureUnit {
    CELSIUS(R.string.ots_unit_celsius_message),
    FAHRENHEIT(R.string.ots_unit_fahrenheit_message);

    /** String resource of the banner text. */
    public final int text;

    TemperatureUnit(int text) {
        this.text = text;
    }
}
