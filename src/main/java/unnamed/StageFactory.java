/*
 * Builds a fresh StageFragment for one stage on each call.
 */
package unnamed;

public interface StageFactory {
    StageFragment createFragment();
}
