package app.audio;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Why audio playback is allowed or blocked; ALLOWED is the only permitting value.
 */
public enum AudioBlockReason {
    ALLOWED,
    TASK_AUDIO,
    OTHER_AUDIO,
    ALREADY_PLAYED;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.A(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
