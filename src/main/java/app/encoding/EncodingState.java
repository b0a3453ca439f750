/*
 * Immutable snapshot of one candidate encoding: a chain of emitted segments linked backward from
 * tail, the current mode, the length of a still-open run of literal bytes, and the total bit cost
 * including that run. Each operation returns a new state, so candidates can share a common tail.
 * costsLessThan compares two candidates, and closeLiteral turns an open run into a LiteralBlock.
 */
package app.encoding;

public final class EncodingState {
    /**
     * Starts in mode 0 with no open run, zero cost and the empty ROOT segment.
     */
    public static final EncodingState INITIAL =
            new EncodingState(Segment.ROOT, 0, 0, 0);

    public final Segment tail;
    /**
     * Bytes counted here are already in bitCost but not yet in tail.
     */
    public final int byteCount;
    public final int bitCost;
    public final int mode;

    public EncodingState(Segment tail, int mode, int byteCount, int bitCost) {
        this.tail = tail;
        this.mode = mode;
        this.byteCount = byteCount;
        this.bitCost = bitCost;
    }

    public final EncodingState addLiteral(int cursor) {
        Segment segment = tail;
        int currentMode = mode;
        int cost = bitCost;

        // Modes 2 and 4 latch back to mode 0 before literal bytes are added
        if (currentMode == 4 || currentMode == 2) {

            int packed = EncodingTables.TRANSITION_COSTS
                    [currentMode][0];

            // TRANSITION_COSTS packs the code length in the high 16 bits and the code itself in
            // the low 16.
            int bits = packed >> 16;
            int code = packed & 0xFFFF;

            segment = new FixedBits(segment, code, bits);
            cost += bits;
            currentMode = 0;
        }

        int count = byteCount;

        // Per-byte costs match LiteralBlock's headers: the 1st and 32nd bytes each carry a 10-bit
        // short header, for 18 bits in all. The 63rd byte adds 1 bit, since one 21-bit long header
        // replaces the two 10-bit ones.
        int cost8 = 8;
        if (count == 0 || count == 31) {
            cost8 = 18;
        } else if (count == 62) {
            cost8 = 9;
        }

        EncodingState updated =
                new EncodingState(segment, currentMode, count + 1, cost + cost8);

        // A run stops at 2078 bytes; cursor + 1 is passed because closeLiteral expects the index
        // just past the last byte.
        if (count + 1 == 2078) {
            return updated.closeLiteral(cursor + 1);
        }

        return updated;
    }

    /**
     * cursor is one past the run's last byte, so count 3 at cursor 10 gives a block over indices 7
     * to 9. Cost and mode stay as they are, because addLiteral already charged the bytes.
     */
    public final EncodingState closeLiteral(int cursor) {
        int count = byteCount;
        if (count == 0) {
            return this;
        }

        return new EncodingState(
                new LiteralBlock(tail, cursor - count, count),
                mode,
                0,
                bitCost
        );
    }

    /**
     * True when this state, after switching to other's mode, costs no more than other; ties count
     * as true. Ten bits are added when other has an open run and this state has none or a longer
     * one.
     */
    public final boolean costsLessThan(EncodingState other) {
        int packed = EncodingTables.TRANSITION_COSTS[mode][other.mode];
        int transition = packed >> 16;
        int cost = bitCost + transition;

        if (other.byteCount > 0 &&
                (byteCount == 0 || byteCount > other.byteCount)) {
            cost += 10;
        }

        return cost <= other.bitCost;
    }

    public final EncodingState switchMode(int newMode, int cursor) {
        int cost = bitCost;
        Segment segment = tail;

        if (newMode != mode) {
            int packed = EncodingTables.TRANSITION_COSTS[mode][newMode];
            int bits = packed >> 16;
            int value = packed & 0xFFFF;

            segment = new FixedBits(segment, value, bits);
            cost += bits;
        }

        // Mode 2 uses 4-bit codes, all other modes 5-bit codes
        int shiftBits = (newMode == 2) ? 4 : 5;

        // The value written is the cursor argument itself, in the new mode's code width.
        segment = new FixedBits(segment, cursor, shiftBits);

        // The returned state has no open literal run.
        return new EncodingState(segment, newMode, 0, cost + shiftBits);
    }

    /**
     * Writes the mode's code for previous, then count in 5 bits; that costs 4 + 5 = 9 bits in mode
     * 2 and 10 in other modes.
     */
    public final EncodingState addRepeat(int previous, int count) {
        int modeBits = (mode == 2) ? 4 : 5;

        int code = EncodingTables.MODE_CODES[mode][previous];

        Segment segment =
                new FixedBits(tail, code, modeBits);

        segment =
                new FixedBits(segment, count, 5);

        return new EncodingState(segment, mode, 0,
                bitCost + modeBits + 5);
    }

    @Override
    public String toString() {
        return String.format(
                "%s bits=%d bytes=%d",
                EncodingTables.MODE_NAMES[mode],
                bitCost,
                byteCount
        );
    }
}
