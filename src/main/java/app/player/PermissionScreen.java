/*
 * Lists four screen states and builds their EnumEntries once, in declaration order, for getEntries
 * to return.
 */
package app.player;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum PermissionScreen {
    Idle,
    Explainer,
    InSettings,
    Setting;

    private static final EnumEntries<PermissionScreen> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionScreen> getEntries() {
        return entries;
    }
}
