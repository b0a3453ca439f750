/*
 * Four redirect outcomes, with their entry list built once when the class loads and returned by
 * getEntries.
 */
package app.focus;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum FocusRedirect
{
    None,
    Cancelled,
    Redirected,
    RedirectCancelled;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
