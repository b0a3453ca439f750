/*
 * Four focus states that answer the Focusable queries by switching on the constant. Active and
 * Captured count as focused. ActiveParent has focus without being focused, and Inactive has
 * neither. Only Captured reports isCaptured.
 */
package app.focus;

import app.errors.UnmatchedBranchException;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum FocusState implements Focusable
{
    Active,
    ActiveParent,
    Captured,
    Inactive;

    /**
     * Built once when the class loads from values(), so getEntries hands back the same list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public boolean getHasFocus() {
        switch (this) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            default:
                // Every declared constant has a case above, so this branch runs only if a constant
                // is added without updating the switch.
                throw new UnmatchedBranchException(0);
        }
    }

    public boolean isCaptured() {
        switch (this) {
            case Captured:
                return true;
            case Active:
            case ActiveParent:
            case Inactive:
                return false;
            default:
                throw new UnmatchedBranchException(0);
        }
    }

    @Override
    public boolean isFocused() {
        switch (this) {
            case Captured:
            case Active:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
            default:
                throw new UnmatchedBranchException(0);
        }
    }

}
