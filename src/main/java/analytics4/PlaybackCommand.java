/*
 * Lists three commands, PLAY, PAUSE and RESUME, each with the lowercase string getValue returns;
 * getEntries gives them in that declaration order from a list built once at class load.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlaybackCommand {
    PLAY("play"),
    PAUSE("pause"),
    RESUME("resume");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    

    PlaybackCommand(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
    
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
