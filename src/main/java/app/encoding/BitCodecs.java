/*
 * Static bit-level helpers for a 2D symbol encoder. drawFinderPattern draws rings into a
 * BitMatrixWriter. encodeWords turns a bit stream into Reed-Solomon protected words, and stuffBits
 * keeps any emitted word from being all zeros or all ones. The methods share no state, and the two
 * BitArray methods each return a new array.
 */
package app.encoding;

import app.bits.BitArray;
import app.bits.BitMatrixWriter;
import app.music.util.ReedSolomonEncoder;
import reedsolomon.GaloisField;

public abstract class BitCodecs {

    public static final int[] EMPTY_INTS = {};

    /** Draws the square rings around center, followed by the orientation marks. */
    public static void drawFinderPattern(BitMatrixWriter writer, int center, int radius) {
        // Rings are drawn at half-widths 0, 2, 4 and so on, stopping below radius; radius 5 gives
        // squares of side 1, 5 and 9 with blank rings between them.
        for (int ring = 0; ring < radius; ring += 2) {
            int start = center - ring;
            int end = center + ring;

            for (int pos = start; pos <= end; pos++) {
                writer.set(pos, start);   // top
                writer.set(pos, end);     // bottom
                writer.set(start, pos);   // left
                writer.set(end, pos);     // right
            }
        }
        // Six single cells mark the corners of the square at half-width radius: three at the
        // low-low corner, two at the high-x low-y corner and one beside the high-high corner, so
        // each corner looks different.
        int cx = center - radius;
        int cy = center - radius;
        writer.set(cx, cy);
        writer.set(cx + 1, cy);
        writer.set(cx, cy + 1);
        writer.set(center + radius, center - radius);
        writer.set(center + radius, center - radius + 1);
        writer.set(center + radius, center + radius - 1);
    }

    /** Packs the bits into words, adds Reed-Solomon check words and left-pads the result to totalBits. */
    public static BitArray encodeWords(BitArray bits, int totalBits, int codewordSizeBits) {
        // Integer division drops trailing bits that don't fill a whole word; 38 bits with 6-bit
        // words give 6 data words.
        int dataCodewords = bits.bitCount / codewordSizeBits;

        GaloisField field;
        // Each word size picks the Galois field with 2^size elements, so every word value is a
        // field element; any other size throws.
        switch (codewordSizeBits) {
            case 4:  field = GaloisField.GF_16; break;
            case 6:  field = GaloisField.GF_64; break;
            case 8:  field = GaloisField.DATA_MATRIX_FIELD_256; break;
            case 10: field = GaloisField.GF_1024; break;
            case 12: field = GaloisField.GF_4096; break;
            default:
                throw new IllegalArgumentException(
                        "Unsupported word size " + codewordSizeBits
                );
        }

        ReedSolomonEncoder rs = new ReedSolomonEncoder(field);

        // Example: totalBits 50 with 6-bit words gives 8 words (48 bits) and 2 leftover bits,
        // which are written as leading zeros.
        int remainingBits = totalBits % codewordSizeBits;
        int totalCodewords = totalBits / codewordSizeBits;
        // If the data needs more words than totalCodewords, the fill loop throws
        // ArrayIndexOutOfBoundsException.
        int[] codewords = new int[totalCodewords];

        int dataCount = bits.bitCount / codewordSizeBits;
        for (int i = 0; i < dataCount; i++) {
            int word = 0;
            for (int bit = 0; bit < codewordSizeBits; bit++) {
                // Bits are packed most significant first: source bit 0 of a word lands in its top
                // position.
                if (bits.getBit(i * codewordSizeBits + bit)) {
                    word |= 1 << (codewordSizeBits - bit - 1);
                }
            }
            codewords[i] = word;
        }

        // The totalCodewords - dataCodewords slots after the data take the check words; 6 data
        // words in 8 total leave 2.
        rs.encode(codewords, totalCodewords - dataCodewords);

        BitArray out = new BitArray();
        out.appendBits(0, remainingBits);

        for (int i = 0; i < totalCodewords; i++) {
            out.appendBits(codewords[i], codewordSizeBits);
        }

        return out;
    }

    /** Splits the bits into words, stuffing a bit wherever a word would be all zeros or all ones. */
    public static BitArray stuffBits(BitArray bits, int groupSize) {
        BitArray result = new BitArray();

        int usedBits = bits.bitCount;
        // mask covers every bit of a word except the lowest; for groupSize 6 it is 62, binary
        // 111110.
        int mask = (1 << groupSize) - 2;

        for (int pos = 0; pos < usedBits; pos += groupSize) {

            int value = 0;
            for (int i = 0; i < groupSize; i++) {
                int idx = pos + i;
                // Positions past the end read as 1, so the last word is padded with ones.
                if (idx >= usedBits || bits.getBit(idx)) {
                    value |= 1 << (groupSize - 1 - i);
                }
            }

            int check = value & mask;

            // When the top bits are all ones, they are emitted with a 0 low bit and pos steps
            // back, so the replaced source bit starts the next word; with groupSize 4, 1111
            // becomes 1110 and its last 1 is read again.
            if (check == mask) {
                result.appendBits(check, groupSize);
                pos -= 1;
            } else if (check == 0) {
                result.appendBits(value | 1, groupSize);
                pos -= 1;
            } else {
                result.appendBits(value, groupSize);
            }
        }

        return result;
    }
}
