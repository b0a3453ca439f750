/*
 * Maps each ContainerSize and IconSize ordinal to a case number starting at 1. For example,
 * ContainerSize.Medium has ordinal 2 and maps to 3, and IconSize.XL_56 has ordinal 0 and maps to
 * 1. Each array is sized from values().length, and each store is in its own try: a constant
 * missing at run time leaves only its own slot at 0 and lets the other stores proceed.
 */
package app.navigation2;

// Ordinal lookup tables used when switching over ContainerSize and IconSize.
public abstract class SizeSwitchMappings {
    public static final int[] $SwitchMap$components$ContainerSize;
    public static final int[] $SwitchMap$components$IconSize;

    static {
        int[] containerSizeMap = new int[ContainerSize.values().length];
        try {
            containerSizeMap[ContainerSize.ExtraLarge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            containerSizeMap[ContainerSize.Large.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            containerSizeMap[ContainerSize.Medium.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$components$ContainerSize = containerSizeMap;
        int[] iconSizeMap = new int[IconSize.values().length];
        try {
            iconSizeMap[IconSize.XL_56.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconSizeMap[IconSize.LG_48.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconSizeMap[IconSize.MD_40.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$components$IconSize = iconSizeMap;
    }
}
