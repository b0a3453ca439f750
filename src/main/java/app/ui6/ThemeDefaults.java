package app.ui6;

/**
 * Holds shared theme defaults built at class load.
 */
public abstract class ThemeDefaults {
    public static final a90.e2_2 defaultSpacing = a90.t_2.c(null);

    /**
     * Built from defaultSpacing, so it must stay declared after it.
     */
    public static final a90.l1_2 defaultTypography = a90.t_2.g(defaultSpacing);
}
