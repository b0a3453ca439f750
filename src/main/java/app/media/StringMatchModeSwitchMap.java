/*
 * Builds a static table from StringMatchMode ordinal to case numbers 1 to 4, leaving Unknown's
 * slot at 0.
 */
package app.media;

public abstract class StringMatchModeSwitchMap {
    public static final int[] $SwitchMap$app$media$StringMatchMode;

    static {
        // Sized by values() so each ordinal is a valid index; a constant that raises
        // NoSuchFieldError keeps 0.
        int[] is = new int[StringMatchMode.values().length];
        try {
            is[StringMatchMode.IsExactly.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StringMatchMode.StartsWith.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StringMatchMode.EndsWith.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StringMatchMode.Contains.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$StringMatchMode = is;
    }
}
