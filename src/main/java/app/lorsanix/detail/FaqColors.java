/*
 * An immutable pair of colour longs for a badge, compared, hashed and printed using both values.
 */
package app.lorsanix.detail;

import graphics.Color;
import numbers.UnsignedLong;
import numbers.UnsignedLongCompanion;

public final class FaqColors {
    public final long badgeBg;
    public final long badgeText;

    public FaqColors(long badgeBg, long badgeText) {
        this.badgeBg = badgeBg;
        this.badgeText = badgeText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqColors)) {
            return false;
        }
        FaqColors other = (FaqColors) obj;
        // Background is compared first, and a mismatch returns false without checking the text
        // colour; both checks use Color.valueEquals.
        if (!Color.valueEquals(badgeBg, other.badgeBg)) {
            return false;
        }
        if (!Color.valueEquals(badgeText, other.badgeText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unused static reads; they only force class initialisation.
        int initMarker = Color.initMarker;
        UnsignedLongCompanion companion = UnsignedLong.COMPANION;
        // The hash is 31 times the background hash plus the text hash; for badgeBg 1 and badgeText
        // 2 it is 31 + 2 = 33.
        int bgHash = Long.hashCode(badgeBg) * 31;
        return Long.hashCode(this.badgeText) + bgHash;
    }

    @Override
    public final String toString() {
        // Each colour is turned into text by Color.valueToString and passed, in field order
        // between the literal pieces, to the helper whose result is returned.
        return com.google.android.gms.measurement.internal.a_2.g("FaqColors(badgeBg=", Color.valueToString(badgeBg), ", badgeText=",
                Color.valueToString(badgeText), ")");
    }
}
