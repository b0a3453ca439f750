/*
 * Enumerates image formats, each with an integer code kept apart from its ordinal, plus one shared
 * static companion instance.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public enum ImageFormat {
    Unknown(0),
    PNG(1),
    WEBP_LOSSY(2);

    @NotNull
    public static final ImageFormatCompanion Companion = new ImageFormatCompanion();

    private final int value;

    ImageFormat(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
