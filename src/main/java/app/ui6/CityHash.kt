/*
 * Maps a string to a number from 1 to 100 by hashing its UTF-8 bytes with 64-bit multiply, rotate
 * and xor mixing, and maps the empty string to 0. cityHash picks a mixing path by byte length and
 * reduces the 64-bit result. The helpers read little-endian words, rotate, reverse bytes and fold
 * values together, wrapping on overflow as Kotlin Long arithmetic does.
 */
package app.ui6

import kotlin.math.abs

/**
 * Builds the 8 bytes starting at i into a little-endian Long. The loop starts at i + 7, so that
 * byte ends up most significant; for example, bytes 01 00 00 00 00 00 00 00 give 1. Requires i + 8
 * <= size.
 */
fun readLongLE(i: Int, bs: ByteArray): Long {
    var result = 0L
    for (shift in 7 downTo 0) result = result shl 8 or (bs[i + shift].toLong() and 0xffL)
    return result
}

/**
 * Swaps the 32-bit halves, then the 16-bit pairs within each half, then adjacent bytes, which
 * reverses all eight bytes. For example, 0x0102030405060708 becomes 0x0807060504030201.
 */
fun reverseBytes(h: Long): Long {
    val halves = (h ushr 32 and 0xffffffffL) or ((h and 0xffffffffL) shl 32)
    val words = (halves ushr 16 and 0xffff0000ffffL) or ((halves and 0xffff0000ffffL) shl 16)
    return (words ushr 8 and 0xff00ff00ff00ffL) or ((words and 0xff00ff00ff00ffL) shl 8)
}

/**
 * Rotates n right by i bits. Kotlin masks Long shift counts to six bits, and an i of 0 returns n
 * unchanged.
 */
fun rotateRight(i: Int, n: Long): Long {
    if (i == 0) return n
    return (n shl (64 - i)) or (n ushr i)
}

/**
 * Mixes a and b under the multiplier c. After each multiply, ushr 47 folds the top 17 bits down so
 * that the high bits affect the low ones.
 */
fun hashCombine(a: Long, b: Long, c: Long): Long {
    var combined = ((a xor b) * c)
    combined = (combined xor (combined ushr 47) xor b) * c
    combined = (combined xor (combined ushr 47)) * c
    return combined
}

private const val P1 = -5435020935953638311L
private const val P2 = -4348826172928273408L
private const val P3 = -3141592653589793238L

fun cityHash(systemId: String): Int {
    if (systemId.isEmpty()) return 0
    // The length branches below count UTF-8 bytes, so a non-ASCII character can move a string into
    // a longer branch.
    val bytes = systemId.encodeToByteArray()
    val len = bytes.size
    val result: Long

    if (len <= 16) {
        // For 8 to 16 bytes, the words read at 0 and at len - 8 overlap when len is below 16, so
        // the two reads cover every byte.
        if (len >= 8) {
            val mul = len.toLong() * 2 + P3
            val a = readLongLE(0, bytes) + P3
            val b = readLongLE(len - 8, bytes)
            result = hashCombine(rotateRight(37, b) * mul + a, (rotateRight(25, a) + b) * mul, mul)
        } else if (len >= 4) {
            val size = len.toLong()
            val mul = 2 * size + P3
            val a = readInt32LE(bytes, 0)
            val b = readInt32LE(bytes, len - 4)
            result = hashCombine(size + (a shl 3), b, mul)
        } else if (len > 0) {
            // For 1 to 3 bytes, the first, middle and last bytes are used. For a single byte, all
            // three are that same byte.
            val byte0 = bytes[0].toInt() and 0xff
            val byte1 = bytes[len ushr 1].toInt() and 0xff
            val byte2 = bytes[len - 1].toInt() and 0xff
            val a = byte0 + (byte1 shl 8)
            val b = len + (byte2 shl 2)
            val mixed = (a * P3) xor (b * P2)
            result = (mixed xor (mixed ushr 47)) * P3
        } else {
            result = P3
        }
    } else if (len <= 32) {
        // For 17 to 32 bytes, the words at 0, 8, len - 16 and len - 8 cover the input, overlapping
        // when len is below 32.
        val mul = len.toLong() * 2 + P3
        val a = readLongLE(0, bytes) * P1
        val b = readLongLE(8, bytes)
        val c = readLongLE(len - 8, bytes) * mul
        val d = readLongLE(len - 16, bytes) * P3
        val e = rotateRight(43, a + b)
        result = hashCombine(rotateRight(30, c) + e + d, rotateRight(18, b + P3) + a + c, mul)
    } else if (len > 64) {
        val tail40 = readLongLE(len - 40, bytes)
        val tail16 = readLongLE(len - 16, bytes)
        var y = readLongLE(len - 56, bytes) + tail16
        val size = len.toLong()
        var z = hashCombine(readLongLE(len - 48, bytes) + size, readLongLE(len - 24, bytes), 2 * size + P3)
        var v = weakHashPair(bytes, len - 64, size, z)
        var w = weakHashPair(bytes, len - 32, y + P1, tail40)
        var x = readLongLE(0, bytes) + tail40 * P1

        // lastBlockEnd always works out to len - 1. For example, len 100 gives minAlignedLength 64
        // and lastBlockEnd 35 + 64 = 99, so the loop runs once and the final step reads the last
        // 64 bytes starting at offset 36.
        val minAlignedLength = (len - 1) / 64 * 64
        val lastBlockEnd = ((len - 1) and 63) + minAlignedLength

        var h = 0
        while (true) {
            val t1 = rotateRight(37, readLongLE(h + 8, bytes) + (x + y + v.first)) * P1
            val t2 = rotateRight(42, readLongLE(h + 48, bytes) + (y + v.second)) * P1
            val mixed = t1 xor w.second
            y = t2 + (readLongLE(h + 40, bytes) + v.first)
            x = rotateRight(33, z + w.first) * P1
            val previousW = w
            v = weakHashPair(bytes, h, v.second * P1, mixed + previousW.first)
            w = weakHashPair(bytes, h + 32, x + previousW.second, readLongLE(h + 16, bytes) + y)

            h += 64

            // For any len above 64, minAlignedLength is a positive multiple of 64, so h, stepping
            // by 64 from 0, always reaches it and the loop returns here.
            if (h == minAlignedLength) {
                val mul = ((mixed and 0xffL) shl 1) + P1
                val adjustedW = w.first + ((size - 1L) and 0x3fL)
                val adjustedV = v.first + adjustedW
                val combined = adjustedW + adjustedV
                val a = rotateRight(37, readLongLE(lastBlockEnd - 55, bytes) + (x + y + adjustedV)) * mul
                val b = rotateRight(42, y + v.second + readLongLE(lastBlockEnd - 15, bytes)) * mul
                val c = (w.second * 9) xor a
                val d = readLongLE(lastBlockEnd - 23, bytes) + adjustedV * 9 + b
                val e = rotateRight(33, mixed + combined) * mul
                val finalV = weakHashPair(bytes, lastBlockEnd - 63, v.second * mul, c + combined)
                val finalW = weakHashPair(bytes, lastBlockEnd - 31, e + w.second, readLongLE(lastBlockEnd - 47, bytes) + d)
                val hashed = hashCombine(
                    ((d ushr 47) xor d) * P2 + hashCombine(finalV.first, finalW.first, mul) + c,
                    hashCombine(finalV.second, finalW.second, mul) + e,
                    mul
                )
                // This is the same 1-to-100 reduction as the final return. For example, -1234 %
                // 100 is -34, so the value is 35.
                return abs(hashed.toInt() % 100) + 1
            }
            z = mixed
        }
    } else {
        val mul = len.toLong() * 2 + P3
        val a = readLongLE(0, bytes) * P3
        val b = readLongLE(8, bytes)
        val c = readLongLE(len - 24, bytes)
        val d = readLongLE(len - 32, bytes)
        val e = readLongLE(16, bytes) * P3
        val f = readLongLE(24, bytes) * 9
        val g = readLongLE(len - 8, bytes)
        val h = readLongLE(len - 16, bytes) * mul

        val ag = a + g
        val u = (rotateRight(30, b) + c) * 9 + rotateRight(43, ag)
        val v = (ag xor d) + f + 1L
        val w = reverseBytes((u + v) * mul) + h
        val ef = e + f
        val x = rotateRight(42, ef) + c
        val y = (reverseBytes((v + w) * mul) + g) * mul
        val z = ef + c
        val result2 = (reverseBytes((x + z) * mul + y) + b + z) * mul + d + h
        result = ((result2 ushr 47) xor result2) * mul + x
    }

    // abs keeps the remainder non-negative. The remainder is taken first, so abs never sees
    // Int.MIN_VALUE, whose abs would stay negative.
    return abs(result.toInt() % 100) + 1
}

// Reads 4 bytes as an unsigned little-endian value
private fun readInt32LE(bytes: ByteArray, offset: Int): Long {
    return (bytes[offset].toLong() and 0xFF) or
            ((bytes[offset + 1].toLong() and 0xFF) shl 8) or
            ((bytes[offset + 2].toLong() and 0xFF) shl 16) or
            ((bytes[offset + 3].toLong() and 0xFF) shl 24)
}


/**
 * Folds the four words at start through start + 31 into two values seeded by a and b. Every caller
 * keeps start + 32 within the array.
 */
fun weakHashPair(
    bytes: ByteArray,
    start: Int,
    a: Long,
    b: Long,
): Pair<Long, Long> {
    val w = readLongLE(start, bytes)
    val x = readLongLE(start + 8, bytes)
    val y = readLongLE(start + 16, bytes)
    val z = readLongLE(start + 24, bytes)
    val sum = a + w
    val combined = rotateRight(21, b + sum + z) + rotateRight(44, sum + x + y)
    return (sum + x + y + z) to (combined + sum)
}
