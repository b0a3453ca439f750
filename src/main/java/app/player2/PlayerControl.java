/*
 * Enumerates player controls, each carrying an element name, a position number and an element
 * type. The entries list is built once from values() when the class initialises.
 */
package app.player2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlayerControl {
    /**
     * Positions are not unique: FULLSCREEN and MINIMISE share 1, and PLAY and PAUSE share 2, so
     * position alone cannot identify a control.
     */
    BACK("Back", 0, "Icon"),
    FULLSCREEN("fullscreen", 1, "Icon"),
    MINIMISE("minimise", 1, "Icon"),
    PLAY("play", 2, "Icon"),
    PAUSE("pause", 2, "Icon"),
    DOWNLOAD_CTA("download_cta", 3, "Widget"),
    SHARE_CTA("share_cta", 4, "Widget");

    /**
     * Built once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String elementName;
    private final int position;
    @NotNull
    private final String elementType;

    PlayerControl(String elementName, int position, String elementType) {
        this.elementName = elementName;
        this.position = position;
        this.elementType = elementType;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getElementName() {
        return this.elementName;
    }

    @NotNull
    public final String getElementType() {
        return this.elementType;
    }

    public final int getPosition() {
        return this.position;
    }
}
