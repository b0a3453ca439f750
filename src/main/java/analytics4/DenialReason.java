/*
 * Defines a single reason constant, DENIED_BY_USER, whose getValue string is its name in
 * lowercase; getEntries returns the constant list built once at class load.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DenialReason {
    DENIED_BY_USER("denied_by_user");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    

    DenialReason(String value) {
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
