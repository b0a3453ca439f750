/*
 * Lists two user actions, share and save, each with a display name read through getElementName;
 * getEntries returns the constants as an EnumEntries list built once from values() when the enum
 * loads.
 */
package app.status;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ElementAction {
    SHARE("Share"),
    SAVE("Save");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String elementName;

    ElementAction(String elementName) {
        this.elementName = elementName;
    }

    @NotNull
    public static EnumEntries<ElementAction> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getElementName() {
        return this.elementName;
    }
}
