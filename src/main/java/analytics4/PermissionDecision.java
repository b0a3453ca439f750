/*
 * Pairs the two decisions, ALLOW and DENY, with the capitalized strings Allow and Deny that
 * getValue returns, so any text comparison against these values must match that case.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PermissionDecision {
    ALLOW("Allow"),
    DENY("Deny");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    

    PermissionDecision(String value) {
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
