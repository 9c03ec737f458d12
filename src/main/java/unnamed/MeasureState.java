/*
 * Two states: taking a reading, then showing its result.
 */
package unnamed;

public enum MeasureState {

    MEASURE,
    RESULT;
}
