package app.datacleanup

import app.ui.CanvasDrawBlock
import androidx.compose.ui.platform.WeakCache
import android.content.SharedPreferences
import android.os.SystemClock
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import engine.factory.RepositoryProvider
import app.music.util.AlarmStore
import app.music.util.TimestampTable
import i90.Mutex2
import androidx.compose.animation.core.AnimationVector
import j1.CoroutineTask
import j1.DurationBasedSpec
import androidx.compose.animation.core.RepeatMode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.withLock
import m9.PageSeeker
import app.parser.CacheOwner
import q7.SearchUtil
import r8.Cursor
import r8.InputSource
import r8.StreamInfo
import r8.TableCursor
import kotlinx.serialization.internal.CacheEntry
import app.cache2.CacheKey
import v70.Lazy2
import app.text.split.Checks
import z7.AudioOutput
import z7.ReleaseTracker

/**
 * Packs several unrelated jobs into one class: periodic deletion of old stored transactions, a
 * repeating animation over a DurationBasedSpec, size tracking and eviction into a WeakCache, a
 * one-shot seek position, and an exception holder with a deadline. Each constructor fills
 * interval, size, limit and array for one job, and each method casts them to the types its job
 * needs, so a method only works on an instance set up for that job. lastCleanup lives in the
 * companion and is shared by all instances.
 */
class RetainingLruCache : CoroutineTask, PageSeeker {

    @JvmField
    var interval: Long = 0L

    @JvmField
    var size: Long = 0L

    @JvmField
    var limit: Any? = null

    @JvmField
    var array: Any? = null

    constructor(interval: Long, length: Int) {
        Checks.check(array == null)
        this.interval = interval
        // size becomes the span's end, e.g. interval 100 and length 20 give 120.
        size = interval + length
    }

    constructor(audioOutput: AudioOutput) {
        limit = audioOutput
        // Both fields get the negative constant that throwIfDeadlineReached tests to see whether a
        // deadline is set.
        interval = -9223372036854775807L
        size = -9223372036854775807L
    }

    constructor(data: ByteArray, interval: Long, size: Long, name: String) {
        array = name
        limit = data
        this.interval = interval
        this.size = size
    }

    constructor()

    companion object {
        /** 上次清理的时间，首次使用时从 SharedPreferences 读取。 */
        @JvmField
        var lastCleanup: Long = 0L

        @JvmStatic
        suspend fun deleteTransactionsBefore(threshold: Long) {
            val provider = RepositoryProvider.instance
                ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
            // Throws IllegalStateException without a repository provider; otherwise suspends until
            // AlarmStore.runQuery resumes the continuation.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                AlarmStore.runQuery(
                    (provider.database as ChuckerDatabase).b().a,
                    continuation,
                    CanvasDrawBlock(threshold, 4),
                    false,
                    true,
                )
            }
        }
    }

    /** 距上次清理超过间隔时，删除早于保留期限的记录并保存本次清理时间。 */
    suspend fun doMaintenance() {
        val preferences = array as Lazy2<*>
        val maxAge = interval
        (limit as Mutex2).withLock {
            if (maxAge > 0L) {
                val now = System.currentTimeMillis()
                if (lastCleanup == 0L) {
                    // Defaulting to now means a first run with nothing stored sees a gap of zero
                    // and skips deletion.
                    lastCleanup = (preferences.value as SharedPreferences).getLong("last_cleanup", now)
                }
                // size is the minimum gap between cleanups: with lastCleanup 1000, size 500 and
                // now 1600, the gap of 600 triggers deleting records older than now minus
                // interval.
                if (now - lastCleanup > size) {
                    deleteTransactionsBefore(if (maxAge == 0L) now else now - maxAge)
                    lastCleanup = now
                    val editor = (preferences.value as SharedPreferences).edit()
                    editor.putLong("last_cleanup", now)
                    editor.apply()
                }
            }
        }
    }

    fun entryRemoved(key: Any?, oldValue: Any?, newValue: CacheEntry?) {
        // Only oldValue is used; its value, extras and size go into the owner's WeakCache under
        // the same key.
        val entry = oldValue as CacheEntry
        ((limit as CacheOwner).weakCache as WeakCache).put(key as CacheKey, entry.value, entry.extras, entry.size)
    }

    /** 返回当前循环周期内的播放时间；非 Restart 模式下奇数周期倒放。 */
    fun computeAlignOffset(playTimeNanos: Long): Long {
        val size = this.size
        if (playTimeNanos + size <= 0L) return 0L

        val key = playTimeNanos + size
        val interval = this.interval
        // With interval 100 and size 0, time 250 is iteration 2 and gives 50; time 150 is
        // iteration 1, odd, so outside Restart it gives 200 minus 150, also 50, running backwards.
        val offset = key / interval
        return if (limit as RepeatMode != RepeatMode.Restart &&
            (offset % 2) != 0L
        ) {
            (offset + 1L) * interval - key
        } else {
            key - offset * interval
        }
    }

    /** 播放超过首个周期后，取首周期结束时的速度；否则返回初始速度。 */
    fun computeTailRange(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        initialVelocity: AnimationVector,
        targetValue: AnimationVector
    ): AnimationVector {
        val size = this.size
        val interval = this.interval
        // The spec is asked at interval minus size, e.g. 100 and 30 give 70, where the shifted
        // time reaches the first iteration's end.
        return if (playTimeNanos + size > interval) {
            (array as DurationBasedSpec).applyTransition(interval - size, initialValue, targetValue, initialVelocity)
        } else
            initialVelocity
    }

    override fun applyTransition(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (array as DurationBasedSpec).applyTransition(
            this.computeAlignOffset(playTimeNanos), initialValue, targetValue,
            computeTailRange(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (array as DurationBasedSpec).valueAt(
            computeAlignOffset(playTimeNanos), initialValue, targetValue,
            computeTailRange(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun maxSize(
        initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): Long = Long.MAX_VALUE

    override fun canEvict(): Boolean = true

    override fun openCursor(): Cursor {
        Checks.check(interval != -1L)
        return TableCursor(array as StreamInfo, interval, 0)
    }

    override fun selectBucket(windowStart: Long) {
        val timestamps = (limit as TimestampTable).timestamps as LongArray
        // size becomes the timestamp at the index SearchUtil.floorIndex picks for windowStart,
        // which reserveSlot later returns encoded.
        size = timestamps[SearchUtil.floorIndex(timestamps, windowStart, true)]
    }

    // 仅在已设置目标位置时返回一次编码后的位置，之后返回 -1
    override fun reserveSlot(input: InputSource): Long {
        val size = this.size
        if (size >= 0L) {
            this.size = -1L
            // Encoding as -(size + 2) keeps results at -2 or below, apart from -1: size 0 gives
            // -2, size 40 gives -42; the reset to -1 makes the next call return -1.
            return -(size + 2L)
        }
        return -1L
    }

    fun computeSize(): Long {
        // -1 marks the total unknown; it is rebuilt by summing every entry, and measureEntrySize
        // sets it back to -1 when an entry fails.
        if (size == -1L) {
            var total = 0L
            for (entry in (array as LinkedHashMap<*, *>).entries) {
                total += measureEntrySize(entry.key, entry.value)
            }
            size = total
        }
        return size
    }

    fun measureEntrySize(key: Any?, value: Any?): Long {
        try {
            val entrySize = (value as CacheEntry).size
            check(entrySize >= 0L) { "sizeOf($key, $value) returned a negative value: $entrySize" }
            return entrySize
        } catch (e: Exception) {
            size = -1L
            throw e
        }
    }

    /** 记录首个异常；到达截止时间后抛出它（后续异常作为 suppressed 附加）。 */
    fun throwIfDeadlineReached(exception: Exception) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Only the first exception is kept; those from earlier calls are dropped, and only the one
        // passed on the throwing call is added as suppressed.
        if (array as Exception? == null) {
            array = exception
        }
        if (interval == -9223372036854775807L) {
            // The deadline is set 200 ms ahead only when ReleaseTracker reports no pending
            // releases; otherwise the next call tries again.
            val hasPendingRelease = synchronized(ReleaseTracker.lock) {
                ReleaseTracker.pendingCount > 0
            }
            if (!hasPendingRelease) {
                interval = 200L + elapsedRealtime
            }
        }
        val deadline = interval
        if (deadline != -9223372036854775807L && elapsedRealtime >= deadline) {
            val pending = array as Exception
            if (pending !== exception) {
                pending.addSuppressed(exception)
            }
            val toThrow = array as Exception
            array = null
            // Resetting the fields lets the next exception start a fresh window.
            interval = -9223372036854775807L
            size = -9223372036854775807L
            throw toThrow
        }
        size = elapsedRealtime + 50L
    }

    fun trimToSize(maxSize: Long) {
        @Suppress("UNCHECKED_CAST")
        val map = array as LinkedHashMap<Any?, Any?>
        while (computeSize() > maxSize) {
            if (map.isNotEmpty()) {
                // The first entry in the map's iteration order is evicted and then handed to
                // entryRemoved.
                val eldest = map.entries.first()
                val key = eldest.key
                val value = eldest.value
                map.remove(key)
                // The cached total is still valid here, so subtracting the evicted entry keeps it
                // exact without a recount.
                size = computeSize() - measureEntrySize(key, value)
                entryRemoved(key, value, null)
                continue
            }
            // An empty map must report a total of zero; any other total means entry sizes changed
            // after being counted.
            check(computeSize() == 0L) { "sizeOf() is returning inconsistent values" }
            break
        }
    }
}
