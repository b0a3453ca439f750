/*
 * Names four media kinds, including an UNKNOWN fallback, caches them as an EnumEntries list, and
 * exposes MediaTypeMapper.INSTANCE through the static Companion field.
 */
package app.messages;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MediaKind {
    LOTTIE,
    IMAGE,
    RIVE,
    UNKNOWN;

    private static final EnumEntries<app.messages.MediaKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<app.messages.MediaKind> getEntries() {
        return $ENTRIES;
    }
    
    @NotNull
    public static final MediaTypeMapper Companion = MediaTypeMapper.INSTANCE;
}
