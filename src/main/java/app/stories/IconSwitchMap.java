/*
 * Builds, once at class load, an array indexed by ReactionBurstType ordinal that maps SHARE,
 * HEART, NAMASTE and OM to case numbers 1 to 4. Slots not assigned stay 0.
 */
package app.stories;

import app.reaction.type.ReactionBurstType;

/**
 * Ordinal lookup table used by switch statements over {@link ReactionBurstType}.
 */
public abstract class IconSwitchMap {
    public static final int[] $SwitchMap$app$reaction$type$ReactionBurstType;

    static {
        int[] is = new int[ReactionBurstType.values().length];
        // Each assignment has its own try, so a constant absent at run time is skipped and only
        // its slot stays 0.
        try {
            is[ReactionBurstType.SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReactionBurstType.HEART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReactionBurstType.NAMASTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReactionBurstType.OM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$reaction$type$ReactionBurstType = is;
    }
}
