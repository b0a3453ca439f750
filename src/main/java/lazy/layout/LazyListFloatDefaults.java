/*
 * Holds one float default, 1, set once when the class loads.
 */
package lazy.layout;

public abstract class LazyListFloatDefaults {
    public static final float DEFAULT;

    static {
        DEFAULT = 1f;
    }
}
