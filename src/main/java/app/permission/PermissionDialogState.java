/*
 * The two dialogs a permission prompt can show, RATIONALE or BLOCKED, with the entries list built
 * once and cached.
 */
package app.permission;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PermissionDialogState {
    RATIONALE,
    BLOCKED;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionDialogState> getEntries() {
        return ENTRIES;
    }
}
