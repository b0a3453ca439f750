/*
 * Generates time-ordered UUIDs under one global lock. The millisecond time fills the top 48 bits
 * and ten shared random bytes fill the rest. The clock can be swapped through the static field,
 * and the system clock is used when it is null.
 */
package app.uuid;

import app.clock.Clock2;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public abstract class UuidGenerator {

    public static Clock2 clock;

    public static final ReentrantLock lock = new ReentrantLock();

    public static final SecureRandom random = new SecureRandom();

    /**
     * Shared across calls and touched only under the lock. Bytes 0–1 fill the low 16 bits of the
     * high half, and bytes 2–9 fill the low half.
     */
    public static final byte[] randomBytes = new byte[10];

    /**
     * Starting at -1 makes the first call with a non-negative time draw fresh bytes instead of
     * incrementing.
     */
    public static long lastTimestamp = -1L;

    public static long bytesToLong(int offset, byte[] $this$bytesToLong) {
        // Reads four bytes big-endian. The first byte is not masked, so its sign spreads, and for
        // example 0x80,0,0,0 gives -2147483648; callers shift to discard those high bits.
        return (($this$bytesToLong[offset] << 24) + (($this$bytesToLong[offset + 1] & 0xFF) << 16) + (($this$bytesToLong[offset + 2] & 0xFF) << 8) + ($this$bytesToLong[offset + 3] & 0xFF));
    }

    /**
     * Builds a UUID from the current millisecond and 80 random bits, with the
     * version nibble set to 7. Within the same millisecond the random bytes are
     * incremented instead of drawn again.
     */
    public static UUID nextUuid() {
        // The time is read before locking, so threads can enter out of order, and a time that
        // differs from the last one, even a smaller one, counts as new and redraws.
        long currentTime = UuidGenerator.clock != null ? UuidGenerator.clock.currentTimeMillis() : System.currentTimeMillis();
        ReentrantLock lock = UuidGenerator.lock;
        lock.lock();
        try {
            byte[] randomBytes = UuidGenerator.randomBytes;
            if (currentTime == UuidGenerator.lastTimestamp) {
                boolean carry = true;
                // Adds one to the bytes as an 80-bit big-endian counter. The carry moves on only
                // from a byte that was 0xFF (-1) and wrapped to 0, so …00 FF becomes …01 00.
                for (int i = randomBytes.length - 1; -1 < i; i--) {
                    if (carry) {
                        byte tmp = randomBytes[i];
                        randomBytes[i] = ((byte) (tmp + 1));
                        carry = tmp == -1;
                    }
                }
                // A carry left after byte 0 means all ten bytes were 0xFF and have wrapped to
                // zero.
                if (carry) {
                    throw new IllegalStateException("overflow on same millisecond");
                }
            } else {
                UuidGenerator.lastTimestamp = currentTime;
                UuidGenerator.random.nextBytes(randomBytes);
            }
            // Shifting the time left 16 leaves 48 bits for it with bytes 0 and 1 below, so times
            // past 2^48 ms lose their top bits.
            long mostSigBits = currentTime << 16 | ((randomBytes[0] & 0xFF) << 8) + (randomBytes[1] & 0xFF);
            // The second value is shifted left then unsigned right by 32 to drop its sign
            // extension, keeping only its low 32 bits.
            long leastSigBits = (bytesToLong(2, randomBytes) << 32) + (bytesToLong(6, randomBytes) << 32 >>> 32);
            // Bits 12–15 of the high half are cleared and set to 7, and the low half keeps 62 bits
            // with its top two bits forced to 10.
            return new UUID(mostSigBits & ~0xF000L | 0x7000L, leastSigBits << 2 >>> 2 | 0x8000000000000000L);
        } finally {
            lock.unlock();
        }
    }
}
