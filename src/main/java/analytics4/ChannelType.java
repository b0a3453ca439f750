/*
 * Defines the one channel constant, NOTIFICATION, paired with the lowercase string that getValue
 * returns; getEntries hands back the constant list built once when the enum class loads.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChannelType {
    NOTIFICATION("notification");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    
    
    ChannelType(String value) {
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
