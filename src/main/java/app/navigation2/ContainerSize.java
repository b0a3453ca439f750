/*
 * Three container sizes in the order ExtraLarge, Large, Medium, with ordinals 0 to 2.
 * SizeSwitchMappings maps these ordinals to cases 1 to 3, and entries is built once from values()
 * at class initialization.
 */
package app.navigation2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContainerSize {
    ExtraLarge,
    Large,
    Medium;

    private static final EnumEntries<ContainerSize> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() { return entries; }

}
