/*
 * Lists sixteen action constants, each paired with the string getValue returns; every string is
 * the constant name in lowercase, for example VERTICAL_SCROLLED gives vertical_scrolled, and
 * getValue is the only way from a constant to that text.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventAction {
    VIEWED("viewed"),
    CLICKED("clicked"),
    AUTO_SELECTED("auto_selected"),
    SINGLE_TAPPED("single_tapped"),
    SYSTEM_TIMEOUT("system_timeout"),
    SYSTEM_HANDOFF("system_handoff"),
    PLAYED("played"),
    PAUSED("paused"),
    WATCHED("watched"),
    OPENED("opened"),
    CLOSED("closed"),
    VERTICAL_SCROLLED("vertical_scrolled"),
    SCROLLED("scrolled"),
    DELETED("deleted"),
    SUBMITTED("submitted"),
    FILTERED("filtered");

    /**
     * Built from values() once at class load, so getEntries returns the same list in declaration
     * order on every call, and reordering the constants reorders it.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    
    EventAction(String value) {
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
