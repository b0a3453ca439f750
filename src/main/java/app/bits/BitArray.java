/*
 * A growable bit sequence packed 32 to an int, filling each word from its least significant bit.
 * bitCount counts the bits in use; appendBit and appendBits grow bits through ensureCapacity
 * before writing, and getBit, toString, equals and hashCode read them back.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int bitCount;
    /**
     * Bit n sits in word n / 32 at position n & 31, so bit 37 is bit 5 of word 1.
     */
    public int[] bits;

    public BitArray() {
        this.bitCount = 0;
        this.bits = new int[1];
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.bits;
        // Grows only when i bits will not fit, and then to exactly ceil(i / 32) words (i = 33
        // gives 2), keeping the old words and leaving the new ones zero.
        if (i > iArr.length * 32) {
            int[] iArr2 = new int[(i + 31) / 32];
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
            this.bits = iArr2;
        }
    }

    public final void appendBit(boolean z) {
        ensureCapacity(this.bitCount + 1);
        if (z) {
            int[] iArr = this.bits;
            int i = this.bitCount;
            int i2 = i / 32;
            // OR relies on positions past bitCount still being zero; a false bit only advances
            // bitCount.
            iArr[i2] = (1 << (i & 31)) | iArr[i2];
        }
        this.bitCount++;
    }

    public final void appendBits(int i, int i2) {
        if (i2 < 0 || i2 > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.bitCount + i2);
        int i3 = i2;
        while (i3 > 0) {
            boolean z = false;
            // Reads the low i2 bits of i from the top down, so appendBits(5, 3) appends 1, 0, 1.
            if (((i >> (i3 + (-1))) & 1) == 1) {
                z = true;
            }
            appendBit(z);
            i3--;
        }
    }

    @Override // java.lang.Object
    public final Object clone() {
        int[] iArr = this.bits.clone();
        int i = this.bitCount;
        BitArray bitArray = new BitArray(0);
        bitArray.bits = iArr;
        bitArray.bitCount = i;
        return bitArray;
    }

    public final boolean getBit(int i) {
        return (this.bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public final int sizeInBytes() {
        // Rounds up, so 9 bits need 2 bytes.
        return (this.bitCount + 7) / 8;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.bitCount == bitArray.bitCount && Arrays.equals(this.bits, bitArray.bits);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bits) + (this.bitCount * 31);
    }

    public final String toString() {
        int i = this.bitCount;
        StringBuilder sb = new StringBuilder((i / 8) + i + 1);
        for (int i2 = 0; i2 < this.bitCount; i2++) {
            if ((i2 & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i2) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves both fields unset; clone() fills them in.
    public BitArray(int i) {
    }
}
