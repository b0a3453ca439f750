/*
 * Holds one permission constant whose getValue string, Notification_permission, starts with a
 * capital and differs in case from the name NOTIFICATION_PERMISSION, so the string cannot be
 * rebuilt from name().
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PermissionType {
    NOTIFICATION_PERMISSION("Notification_permission");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    

    PermissionType(String value) {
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
