package app.ui6;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Content kinds; getEntries keeps their declaration order.
 */
public enum ContentType {
    MUSIC,
    TASK;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.A(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
