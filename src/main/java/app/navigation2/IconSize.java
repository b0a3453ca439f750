/*
 * Three icon sizes in the order XL_56, LG_48, MD_40, with ordinals 0 to 2. SizeSwitchMappings maps
 * these ordinals to cases 1 to 3, and entries is built once from values().
 */
package app.navigation2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum IconSize {
    XL_56(),
    LG_48(),
    MD_40();

    private static final EnumEntries<IconSize> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() { return entries; }
}
