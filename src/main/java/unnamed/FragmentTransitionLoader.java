/*
 * Checks once, at class load, whether the androidx transition support class can be loaded and
 * instantiated.
 */
package unnamed;

/** Tries to load the androidx transition support implementation. */
public final class FragmentTransitionLoader {

  public static final int status;

  static {
    int result = 0;
    try {
      Class<?> clazz = Class.forName("androidx.transition.FragmentTransitionSupport");
      bm impl = (bm) clazz.getDeclaredConstructor().newInstance();
      result = 1;
    } catch (Exception ignored) {
    }
    // 1 on success, 0 after any exception; the created instance is discarded.
    status = result;
  }
}
