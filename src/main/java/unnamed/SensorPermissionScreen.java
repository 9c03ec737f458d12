/*
 * Concrete sensor prompt screen; all behavior comes from its superclasses.
 */
package unnamed;

public final class SensorPermissionScreen extends HiltSensorFragment {
}
