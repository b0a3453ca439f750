/*
 * Builds a lookup table from ReelsReaction ordinals to small case numbers, so that code elsewhere
 * can branch on a reaction with a plain int switch.
 */
package app.reels.ui;

import app.reels3.ReelsReaction;

public abstract class ActionTypeOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum, so every ordinal is a valid index. Constants not listed
        // below keep 0.
        int[] iArr = new int[ReelsReaction.values().length];
        // Each assignment is wrapped so that a constant missing at run time raises a
        // NoSuchFieldError, which is swallowed. Its slot then stays 0 and class setup still
        // completes.
        try {
            iArr[ReelsReaction.OM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ReelsReaction.HEART.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ReelsReaction.PRANAM.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
