/*
 * Base of a backward-linked chain of output pieces: each segment points to the one before it,
 * ending at ROOT, a FixedBits of width 0.
 */
package app.encoding;

import app.bits.BitArray;

public abstract class Segment {
    public final Segment previous;

    public static final FixedBits ROOT = new FixedBits(null, 0, 0);

    public Segment(Segment previous) {
        this.previous = previous;
    }

    public abstract void encode(BitArray out, byte[] data);
}
