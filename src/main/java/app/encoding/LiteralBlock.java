/*
 * Segment that copies length input bytes starting at startIndex. The bytes follow escape headers
 * whose bit costs EncodingState.addLiteral charges.
 */
package app.encoding;

import app.bits.BitArray;

/** Segment containing a consecutive run of literal bytes. */
public final class LiteralBlock extends Segment {
    /**
     * Stored as shorts, so start and length must stay within 32767.
     */
    public final short startIndex;
    public final short length;

    public LiteralBlock(Segment previous, int startIndex, int length) {
        super(previous);
        this.startIndex = (short) startIndex;
        this.length = (short) length;
    }

    @Override
    public final void encode(BitArray out, byte[] data) {
        int remaining = length;

        for (int i = 0; i < length; i++) {
            byte value = data[startIndex + i];

            // Runs of up to 62 bytes get a header before bytes 0 and 31; longer runs get only one,
            // before byte 0.
            boolean needsPrefix =
                    (i == 0) || (i == 31 && length <= 62);

            if (!needsPrefix) {
                out.appendBits(value, 8);
                continue;
            }

            // The value 31 in 5 bits opens every header.
            out.appendBits(31, 5);
            if (length > 62) {
                remaining = length - 31;
                // In the long form, length - 31 goes in 16 bits; a 100-byte run writes 69.
                out.appendBits(remaining, 16);
            } else {
                if (i == 0) {
                    // In the short form, the first header counts up to 31 bytes and the second
                    // counts the rest; a 40-byte run writes 31, then 9.
                    out.appendBits(Math.min(length, 31), 5);
                } else {
                    remaining = length - 31;
                    out.appendBits(remaining, 5);
                }
            }
            out.appendBits(value, 8);
        }
    }

    @Override
    public String toString() {
        int end = startIndex + length - 1;
        return "<" + startIndex + "::" + end + ">";
    }
}
