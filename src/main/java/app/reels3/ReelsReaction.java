/*
 * Lists three reel reactions, each bound to the path of a Rive animation asset under files/, which
 * getRiveFile returns unchanged.
 */
package app.reels3;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ReelsReaction {
    OM("files/reels_reaction_om.riv"),
    HEART("files/reels_reaction_heart.riv"),
    PRANAM("files/reels_reaction_hand.riv");

    /**
     * Built once from values() at class load, so getEntries gives every caller the same list in
     * declaration order: OM, HEART, PRANAM.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String riveFile;

    ReelsReaction(String riveFile) {
        this.riveFile = riveFile;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getRiveFile() {
        return this.riveFile;
    }
}
