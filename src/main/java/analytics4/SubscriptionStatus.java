/*
 * Enumerates four states, ACTIVE, INACTIVE, TRIAL and EXPIRED, each mapped by getValue to its name
 * in lowercase; getEntries returns them in that order from a list built when the class loads.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SubscriptionStatus {
    ACTIVE("active"),
    INACTIVE("inactive"),
    TRIAL("trial"),
    EXPIRED("expired");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    

    SubscriptionStatus(String value) {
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
