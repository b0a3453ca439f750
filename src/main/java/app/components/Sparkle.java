/*
 * Immutable value for one sparkle: x and y position, size, and a color packed in a long. Equality
 * uses Float.compare on the floats, so NaN equals NaN while 0.0 and -0.0 differ, and it uses
 * Color's equality helper for the color. toString formats the color through Color's string helper.
 */
package app.components;

import hashing.HashCombiner;
import graphics.Color;
import base.HashSeed;
import base.HashSeedHolder;
import org.jetbrains.annotations.NotNull;

public final class Sparkle {
    public final float x;
    public final float y;
    public final float size;
    public final long color;

    public Sparkle(float x, float y, float size, long color) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Sparkle)) {
            return false;
        } else {
            Sparkle that = (Sparkle)other;
            if (Float.compare(this.x, that.x) != 0) {
                return false;
            } else if (Float.compare(this.y, that.y) != 0) {
                return false;
            } else if (Float.compare(this.size, that.size) != 0) {
                return false;
            } else {
                return Color.equalsImpl(this.color, that.color);
            }
        }
    }

    public int hashCode() {
        // Starts from x's hash times 31 and folds in y and then size through HashCombiner, then
        // adds the Long hash of the packed color. Equal fields give equal hashes.
        int result = Float.hashCode(this.x) * 31;
        result = HashCombiner.mixFloat(this.y, result, 31);
        result = HashCombiner.mixFloat(this.size, result, 31);
        int marker = Color.classMarker;
        HashSeed seed = HashSeedHolder.seed;
        return Long.hashCode(this.color) + result;
    }

    @NotNull
    public String toString() {
        String colorText = Color.toStringImpl(this.color);
        return "Sparkle(x=" + this.x + ", y=" + this.y + ", size=" + this.size + ", color=" + colorText + ")";
    }
}
