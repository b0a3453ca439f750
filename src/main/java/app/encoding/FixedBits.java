/*
 * Segment that writes one fixed code; value and width are stored as shorts, and encode does not
 * read data.
 */
package app.encoding;

import app.bits.BitArray;

public final class FixedBits extends Segment {
    public final short value;
    public final short bitCount;

    public FixedBits(Segment previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void encode(BitArray out, byte[] data) {
        out.appendBits(value, bitCount);
    }

    @Override
    public String toString() {
        // The marker bit keeps leading zeros visible: value 5 in 5 bits gives 100101, printed as
        // <00101>.
        int marker = (1 << bitCount);
        int mask = (1 << bitCount) - 1;
        return "<" + Integer.toBinaryString(marker | (value & mask)).substring(1) + ">";
    }
}
