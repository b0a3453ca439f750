/*
 * Holds counts for ratings one through five, built from a presence bit mask so that any absent
 * count becomes 0. equals compares all five counts, and hashCode folds them in the order one, two,
 * three, four, five, so both agree on which fields matter. toString lists every count by name.
 */
package puja.payload;

import org.jetbrains.annotations.NotNull;

import hashing.HashCombiner;
import kotlinx.serialization.Serializable;

@Serializable
public final class RatingsBreakdown {

    /**
     * Shared companion whose serializer() returns RatingsBreakdownSerializer.INSTANCE for this
     * type.
     */
    @NotNull
    public static final RatingsBreakdownCompanion Companion = new RatingsBreakdownCompanion();
    public final int five;
    public final int four;
    public final int one;
    public final int three;
    public final int two;

    // Bits of i mark which ratings were present; missing ones default to 0.
    public RatingsBreakdown(int i, int i2, int i3, int i4, int i5, int i6) {
        // Bit 1 gates one, 2 gates two, 4 gates three, 8 gates four and 16 gates five. Example: i
        // = 5 sets bits 1 and 4, keeping i2 as one and i4 as three while two, four and five become
        // 0. Higher bits are ignored.
        if ((i & 1) == 0) {
            this.one = 0;
        } else {
            this.one = i2;
        }
        if ((i & 2) == 0) {
            this.two = 0;
        } else {
            this.two = i3;
        }
        if ((i & 4) == 0) {
            this.three = 0;
        } else {
            this.three = i4;
        }
        if ((i & 8) == 0) {
            this.four = 0;
        } else {
            this.four = i5;
        }
        if ((i & 16) == 0) {
            this.five = 0;
        } else {
            this.five = i6;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingsBreakdown)) {
            return false;
        }
        RatingsBreakdown ratingsBreakdown = (RatingsBreakdown) obj;
        return this.one == ratingsBreakdown.one && this.two == ratingsBreakdown.two && this.three == ratingsBreakdown.three && this.four == ratingsBreakdown.four && this.five == ratingsBreakdown.five;
    }

    @Override
    public final int hashCode() {
        // one is hashed and multiplied by 31 first, then two, three and four are each combined
        // with 31, and five is added last without combining.
        return Integer.hashCode(this.five) + HashCombiner.combine(this.four, HashCombiner.combine(this.three, HashCombiner.combine(this.two, Integer.hashCode(this.one) * 31, 31), 31), 31);
    }

    @NotNull
    @Override
    public final String toString() {
        return "RatingsBreakdown(one=" + this.one + ", two=" + this.two + ", three=" + this.three + ", four=" + this.four + ", five=" + this.five + ")";
    }
}
