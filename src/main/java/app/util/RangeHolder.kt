/*
 * Keeps one of many unrelated kinds of state in three generic slots (payload, extra and count),
 * which each constructor fills in its own way and tags with a kind number. Each method casts those
 * slots to the types its own constructor stored, so it only works on a holder built for it.
 * Calling it on any other holder fails with a ClassCastException. The kinds cover several jobs: a
 * key snapshot over a range of lazy-list intervals, a growing interval list, clock-based seeking
 * in a packet stream, a packed three-long entry table that insertEntry, setFlag, findBounds and
 * shiftEntries share, load-event dispatch to listeners, complex colors inflated from XML, and an
 * HTTP status line. Order matters within a kind, for example: addRange before getChunk, and
 * insertEntry before findBounds, setFlag or shiftEntries.
 */
package app.util

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.SparseArray
import android.util.Xml
import android.view.MotionEvent
import bits.BitMasks
import blocks.BlockSink
import blocks.Blocks
import checks.Checks
import com.google.common.util.concurrent.FutureCallback
import descriptor.Descriptor
import descriptor.Kinds
import geometry.RectCallback
import host.Host
import http.HttpProtocol
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import keys.KeyIndexMap
import keys.KeyIndexMaps
import keys.MutableKeyIndexMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lazylist.DefaultKey
import lazylist.Interval
import lazylist.IntervalContent
import lazylist.IntervalSource
import media.EventConsumer
import androidx.media3.common.util.Util as MediaUtil
import media.PacketBuffer
import media.TimeAdjuster
import model.CommandsBuilder
import model.TrackFormat
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import paint.ColorStops
import resources.ColorStateLists
import resources.TypedArrays
import seek.InputSource
import seek.SeekResult
import seek.SeekSearcher
import session.ControllerInfo
import session.SessionStub
import slots.Slot
import source.ListenerEntry
import source.LoadData
import source.LoadErrorEvent
import source.LoadEvent
import source.LoadInfo
import source.LoadRetryEvent
import source.PeriodId
import source.RemovalCallback
import state.StateRef
import store.Entry
import store.History
import styles.Styleables
import tasks.HostTask
import timing.Debouncer
import ts.TsPackets
import vectors.ItemVector

/**
 * FutureCallback is served by the holder built with a session stub (onSuccess and onFailure), and
 * SeekSearcher by the holder built with a pid and TimeAdjuster (getSeekPoint and flush).
 */
class RangeHolder : FutureCallback<Any?>, SeekSearcher {

    /**
     * Chooses how the slots are read; toString switches on it, and the constructors set it to
     * fixed values (1, 4 to 7, 11 to 19).
     */
    @JvmField
    val kind: Int

    /**
     * Main slot: a list, array, shader, SparseArray, history, LongArray, ItemVector and so on,
     * depending on the constructor.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Second slot, paired with payload: a key map, message, state list, buffer, mutex, listener
     * list, tail chunk or cached interval.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Integer slot whose meaning also depends on kind: a status code, index, pid, cursor, fill
     * level, total size or number of longs used.
     */
    @JvmField
    var count = 0

    constructor(kind: Int, flag: Boolean) {
        // Only kind is stored, so payload and extra stay null and count stays 0; methods that cast
        // them need the public fields set first.
        this.kind = kind
    }

    constructor(protocol: HttpProtocol, code: Int, message: String) {
        // Status-line holder: toString renders protocol, code and message, e.g. code 404 and
        // message "Not Found" with any protocol other than HTTP_1_0 gives "HTTP/1.1 404 Not
        // Found".
        kind = 6
        this.payload = protocol
        this.count = code
        this.extra = message
    }

    constructor(
        changes: ArrayList<*>,
        position: Int,
        event: MotionEvent?,
    ) {
        kind = 16
        this.payload = changes
        this.count = position
        this.extra = event
        // The check runs after the fields are set, but throwing aborts construction, so no holder
        // with an empty change list is ever returned.
        if (changes.isEmpty()) {
            throw IllegalArgumentException("changes cannot be empty")
        }
    }

    /**
     * Collects the key of every index inside [nearestRange] and maps each key back to its index.
     */
    constructor(nearestRange: IntRange, nodeIndex: IntervalSource) {
        // The result is kept in two forms: payload is an array of keys in index order, shifted so
        // slot 0 belongs to index count, and extra maps each key to its index; getAt and indexOf
        // read them.
        kind = 14
        val outer = nodeIndex.intervals()

        val first = nearestRange.first
        if (first < 0) {
            Checks.illegalState("negative nearestRange.first")
        }

        // The range is clamped to the last existing item, e.g. range 5..20 over 12 items becomes
        // 5..11, with 7 keys.
        val last = minOf(nearestRange.last, outer.count - 1)
        // A range that starts past the end, e.g. first 15 over 12 items (last 11), gives an empty
        // array, the EMPTY map and count 0.
        if (last < first) {
            extra = KeyIndexMaps.EMPTY
            payload = arrayOfNulls<Any?>(0)
            count = 0
        } else {
            val size = last - first + 1
            payload = arrayOfNulls<Any?>(size)
            // count keeps the first index so getAt can turn a global index into an array slot.
            count = first
            val keys = MutableKeyIndexMap(size)

            val i = first
            val end = last
            val chunks = outer.payload as ItemVector
            // bounds checks
            if (i < 0 || i >= outer.count) {
                Checks.indexOutOfBounds("Index $i, size ${outer.count}")
            }
            if (end < 0 || end >= outer.count) {
                Checks.indexOutOfBounds("Index $end, size ${outer.count}")
            }
            if (end < i) {
                Checks.illegalArgument("toIndex ($end) should be not smaller than fromIndex ($i)")
            }

            // Finds the chunk that the walk starts from, using the index of the first requested
            // item.
            var chunkIndex = IntervalSource.binarySearch(i, chunks)

            var chunkStart = (chunks.content[chunkIndex] as Interval).start
            // Chunks are assumed contiguous: chunkStart grows by each chunk's size. For range 2..7
            // over chunks [0,4) and [4,10), the first chunk yields 2..3 and the second 4..7.
            while (chunkStart <= end) {
                val chunk = chunks.content[chunkIndex] as Interval
                val keyTransformer = chunk.value.key
                val chunkFirst = chunk.start
                // Clips the request to this chunk: the walk starts at whichever is later, the
                // range start or the chunk start, and stops at whichever is earlier, the range end
                // or the chunk end.
                var gi = maxOf(i, chunkFirst)
                val lastInChunk = minOf(end, chunk.size + chunkFirst - 1)
                if (gi <= lastInChunk) {
                    while (true) {
                        // The chunk's key function gets the index local to the chunk. When the
                        // function is absent or returns null, the elvis falls back to DefaultKey
                        // of the global index.
                        val elem = keyTransformer?.invoke(gi - chunkFirst) ?: DefaultKey(gi)
                        keys.put(gi, elem)
                        (payload as Array<Any?>)[gi - count] = elem
                        if (gi == lastInChunk) break
                        gi++
                    }
                }
                chunkStart += chunk.size
                chunkIndex++
            }
            // The map is published only after every key has been stored.
            extra = keys
        }
    }

    constructor(removalCallback: RemovalCallback?) {
        // Sorted integer-keyed store used by floorValue and getOrCreate; count -1 marks the
        // floorValue cursor as not yet placed.
        kind = 5
        payload = SparseArray<Any?>()
        this.extra = removalCallback
        count = -1
    }

    /**
     * Complex color: either a shader or a state list, plus a default color; inflateGradientColor
     * builds both variants.
     */
    constructor(
        shader: Shader?,
        stateList: ColorStateList?,
        defaultColor: Int,
    ) {
        kind = 15
        this.payload = shader
        this.extra = stateList
        this.count = defaultColor
    }

    constructor(pid: Int, adjuster: TimeAdjuster) {
        // Seeking state: count is the pid passed to readClockReference, the adjuster maps raw
        // clock values, and the PacketBuffer is scratch space that getSeekPoint refills and flush
        // empties.
        kind = 19
        count = pid
        this.payload = adjuster
        extra = PacketBuffer()
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Chunked list for push: one 5-slot array is both head (payload) and tail (extra)
            // until push links a new chunk.
            11 -> {
                val chunk = arrayOfNulls<Any?>(5)
                payload = chunk
                extra = chunk
            }
            // Interval list for addRange and getChunk, with count as the running total size.
            13 -> payload = ItemVector(arrayOfNulls<Interval>(16))
            else -> {
                // Indexed history guarded by a mutex. count -1 means that with an empty history,
                // collectIndexedItems computes an offset of 0.
                payload = History()
                extra = Mutex()
                count = -1
            }
        }
    }

    constructor(listeners: CopyOnWriteArrayList<*>, windowIndex: Int, periodId: PeriodId?) {
        // Listener dispatch: extra holds listener entries, and notifyListeners walks them for
        // every notify call.
        kind = 4
        this.extra = listeners
        this.count = windowIndex
        this.payload = periodId
    }

    constructor(state: StateRef?) {
        kind = 7
        this.payload = state
    }

    constructor(host: Host?) {
        kind = 12
        // The task is given this holder at construction, before payload holds the host.
        extra = Debouncer.create(150, HostTask(this, 16))
        this.payload = host
    }

    constructor(format: TrackFormat?, index: Int, label: String?) {
        kind = 18
        this.payload = format
        this.count = index
        this.extra = label
    }

    constructor(stub: SessionStub?, controller: ControllerInfo?, index: Int) {
        // Pending player-item request read by onSuccess; an index of -1 replaces all items instead
        // of inserting at that index.
        kind = 1
        this.extra = stub
        this.payload = controller
        this.count = index
    }

    /**
     * Scans the three-long entries written by insertEntry for the first one whose low 25 bits of
     * the third long equal id's low 25 bits. It passes the high and low 32-bit halves of the start
     * and end longs to the callback, e.g. a start long with high half 10 and low half 20 yields 10
     * and 20. With no match the callback is never called.
     */
    fun findBounds(id: Int, callback: RectCallback) {
        val key = id and 33554431 // 0x1FFFFFF
        val entries = payload as LongArray
        val limit = count
        var idx = 0
        // count is the number of longs in use, and size - 2 keeps idx + 2 inside the array.
        while (idx < entries.size - 2 && idx < limit) {
            if ((entries[idx + 2].toInt() and 33554431) == key) {
                val start = entries[idx]
                val end = entries[idx + 1]
                callback.invoke((start shr 32).toInt(), start.toInt(), (end shr 32).toInt(), end.toInt())
                return
            }
            idx += 3
        }
    }

    override fun flush() {
        // Drops whatever bytes the last getSeekPoint left in the scratch buffer.
        val buffer = extra as PacketBuffer
        val empty = MediaUtil.EMPTY_BYTES
        buffer.reset(empty.size, empty)
    }

    /**
     * Reads up to 112800 bytes from the current position into the scratch buffer and walks
     * 188-byte packets. It adjusts every clock value found for pid count and compares it with
     * target j. There are four outcomes. The first clock already past j returns that time with
     * code -1. A later clock past j returns the previous clock packet's offset. A clock within
     * 100000 of j returns the current packet's offset. Otherwise it returns the last clock with
     * code -2 at the end of the scanned packets, or NONE.
     */
    override fun getSeekPoint(q: InputSource, j: Long): SeekResult {
        val position = q.position
        val min = minOf(q.length - position, 112800L).toInt()
        val buffer = extra as PacketBuffer
        buffer.reset(min)
        q.peekFully(0, min, buffer.data)
        val limit = buffer.limit
        var lastPacketEnd = -1L
        var lastPcrOffset = -1L
        // Long.MIN_VALUE + 1 is the "no clock" value here: readClockReference returns it for
        // packets without a clock, and it also fills the time field of offset-only results.
        var lastPcr = -9223372036854775807L
        while (buffer.remaining() >= 188) {
            val bytes = buffer.data
            var start = buffer.position
            // 71 (0x47) is the packet sync byte
            while (start < limit && bytes[start].toInt() != 71) start++
            val end = start + 188
            // A packet cut off by the end of the window stops the scan, so only whole packets are
            // used.
            if (end <= limit) {
                val pcr = TsPackets.readClockReference(buffer, start, count)
                if (pcr != -9223372036854775807L) {
                    val adjusted = (payload as TimeAdjuster).adjust(pcr)
                    if (adjusted > j) {
                        return if (lastPcr == -9223372036854775807L) {
                            SeekResult(adjusted, -1, position)
                        } else {
                            SeekResult(-9223372036854775807L, 0, position + lastPcrOffset)
                        }
                    }
                    lastPcr = adjusted
                    // Example: with j = 1,000,000, a clock of 700,000 gives 800,000, which is not
                    // past j, so its offset is remembered; a clock of 950,000 gives 1,050,000, so
                    // this packet's start is returned.
                    if (100000L + lastPcr > j) {
                        return SeekResult(-9223372036854775807L, 0, position + start)
                    }
                    lastPcrOffset = start.toLong()
                }
                // Moves past the whole packet, and records its end as the resume point for the -2
                // result.
                buffer.setPosition(end)
                lastPacketEnd = end.toLong()
            } else break
        }
        return if (lastPcr != -9223372036854775807L) SeekResult(lastPcr, -2, position + lastPacketEnd) else SeekResult.NONE
    }

    /**
     * Appends to the kind-11 chunked list. Slots 0 to 3 of each chunk hold values and slot 4 links
     * to the next chunk, while count tracks how full the tail is. After four pushes count is 4, so
     * the fifth allocates a chunk, links it, and stores the value at its slot 0 with count 1.
     */
    fun push(o: Any?) {
        if (count == 4) {
            val next = arrayOfNulls<Any?>(5)
            (extra as Array<Any?>)[4] = next
            extra = next
            count = 0
        }
        (extra as Array<Any?>)[count++] = o
    }

    /**
     * Appends an interval that starts at the current total, e.g. addRange(3, a) then addRange(5,
     * b) give intervals starting at 0 and 3 with total 8. A size of zero adds nothing, and a
     * negative size is rejected.
     */
    fun addRange(size: Int, values: IntervalContent) {
        if (size < 0) Checks.illegalArgument("size should be >=0")
        if (size == 0) return
        val interval = Interval(count, size, values)
        count += size
        (payload as ItemVector).add(interval)
    }

    fun notifyListeners(consumer: EventConsumer) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // dispatch do not change this pass.
        for (entry in extra as CopyOnWriteArrayList<ListenerEntry>) {
            val listener = entry.listener
            // Each listener gets its own task on its own handler, so delivery order across
            // listeners depends on those handlers.
            MediaUtil.runOnHandler(entry.handler, com.facebook.bolts.f_2(26, consumer, listener))
        }
    }

    /**
     * Moves the count cursor from where it last stopped to the entry with the greatest key not
     * above i, so nearby lookups take few steps. With keys 0, 10, 20 and i = 15, it steps from 0
     * to 1 and returns the value at key 10. An i below the first key returns the first value. The
     * array must have at least one entry.
     */
    fun floorValue(i: Int): Any? {
        val values = payload as SparseArray<*>
        if (count == -1) count = 0
        while (count > 0 && i < values.keyAt(count)) count--
        while (count < values.size() - 1 && i >= values.keyAt(count + 1)) count++
        return values.valueAt(count)
    }

    /**
     * Returns the interval holding a global index, rejecting indexes outside 0 until the total
     * size. extra caches the last interval found, so repeated lookups in the same chunk skip the
     * binary search.
     */
    fun getChunk(nodeIndex: Int): Interval {
        if (nodeIndex < 0 || nodeIndex >= count) {
            Checks.indexOutOfBounds("Index $nodeIndex, size $count")
        }
        val cached = extra as Interval?
        if (cached != null) {
            val start = cached.start
            if (nodeIndex < cached.size + start && start <= nodeIndex) {
                return cached
            }
        }
        val chunks = payload as ItemVector
        val index = IntervalSource.binarySearch(nodeIndex, chunks)
        val chunk = chunks.content[index] as Interval
        extra = chunk
        return chunk
    }

    /**
     * Looks a key up in the snapshot's map and returns its global index, or -1 when the key is not
     * in the snapshot.
     */
    fun indexOf(a0: Any?): Int {
        val keys: KeyIndexMap = extra as MutableKeyIndexMap
        val i = keys.findIndex(a0)
        return if (i >= 0) keys.values[i] else -1
    }

    /**
     * Maps a global index into the snapshot array, e.g. with first 5 and 7 keys, getAt(7) reads
     * slot 2 and getAt(3) returns null.
     */
    fun getAt(i: Int): Any? {
        val values = payload as Array<Any?>
        val offset = i - count
        return if (offset in values.indices) values[offset] else null
    }

    /**
     * Renders the path stack from element 0 through element count. List descriptors add [n] unless
     * their index is -1. Other descriptors add .name when the index is not negative. Removal
     * markers add nothing, and any other value adds ['value']. For example, a class descriptor
     * with field index 1 named items followed by a list descriptor with index 2 gives
     * "$.items[2]".
     */
    fun buildPath(): String {
        val sb = StringBuilder("\$")
        for (e in 0..count) {
            val m = (payload as Array<Any?>)[e]
            if (m is Descriptor) {
                val descriptor = m
                if (descriptor.kind == Kinds.LIST) {
                    if ((extra as IntArray)[e] != -1) {
                        sb.append("[").append((extra as IntArray)[e]).append("]")
                    }
                } else {
                    val fieldIdx = (extra as IntArray)[e]
                    if (fieldIdx >= 0) sb.append(".").append(descriptor.getElementName(fieldIdx))
                }
            } else if (m !== RemovedMarker.instance) {
                sb.append("['").append(m).append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Creates a Slot the first time a key is asked for, so later calls with that key return the
     * same Slot.
     */
    fun getOrCreate(key: Int): Slot {
        val slots = payload as SparseArray<Slot>
        var slot: Slot? = slots.get(key)
        if (slot == null) {
            slot = Slot()
            slots.put(key, slot)
        }
        return slot
    }

    /**
     * Reads the history under the same mutex as applyIndexedItem, so an append cannot interleave.
     * The numbers are chosen so the last entry gets count, e.g. count 9 with 3 entries gives
     * offset 7 and indexes 7, 8 and 9.
     */
    suspend fun collectIndexedItems(): List<IndexedValue<Entry>> {
        val mutex = extra as Mutex
        mutex.withLock {
            val entries = (payload as History).entries()
            val offset = count - entries.size + 1
            return entries.mapIndexed { index, entry -> IndexedValue(index + offset, entry as Entry) }
        }
    }

    /**
     * Appends one entry of three longs at position count and advances count by 3. When the table
     * is full, it grows both payload and extra to the larger of double size or the needed length,
     * so extra must be a LongArray kept the same length as payload.
     */
    fun insertEntry(
        chunkBits: Int,
        startH: Int,
        startL: Int,
        endH: Int,
        endL: Int,
        gateBits: Int,
        gateLeft: Boolean,
        gateRight: Boolean,
        canDelete: Boolean,
        iterStart: Int,
    ) {
        val children = payload as LongArray
        val idx = count
        count = idx + 3
        if (children.size <= count) {
            val newSize = maxOf(children.size * 2, count)
            payload = java.util.Arrays.copyOf(children, newSize)
            extra = java.util.Arrays.copyOf(extra as LongArray, newSize)
        }
        // Each entry takes three longs: start, end and packed flags/ids.
        val topo = payload as LongArray
        // The low half is masked so a negative startL cannot sign-extend over the high half, e.g.
        // startH 1 and startL -1 give 0x00000001FFFFFFFF.
        topo[idx] = (startH.toLong() shl 32) or (startL.toLong() and 0xFFFFFFFFL)
        topo[idx + 1] = (endH.toLong() shl 32) or (endL.toLong() and 0xFFFFFFFFL)
        // Third-long layout: bit 63 canDelete, bit 62 gateRight, bit 61 gateLeft, bit 60 always
        // set here, bits 50-59 a span starting at 0, bits 25-49 the gate bits, and bits 0-24
        // chunkBits.
        val packedLeft = ((if (canDelete) 1L else 0L) shl 63) or
            ((if (gateRight) 1L else 0L) shl 62) or
            ((if (gateLeft) 1L else 0L) shl 61) or
            (1L shl 60) or
            (minOf(0, 1023).toLong() shl 50)
        val maskedGateBits = gateBits and 33554431 // 0x1FFFFFF
        topo[idx + 2] = packedLeft or
            (maskedGateBits.toLong() shl 25) or
            (chunkBits and 33554431).toLong()

        // A non-negative gate links the entry to an earlier one. The search goes backwards from
        // iterStart, or from the previous entry, to the first entry whose own id equals the gate,
        // and writes the distance in entries into that entry's span. For example, a match at long
        // 3 and a new entry at long 12 give distance 3.
        if (gateBits >= 0) {
            var searchIdx = if (iterStart != -1) iterStart else idx - 3
            while (searchIdx >= 0) {
                val entryOff = topo[searchIdx + 2]
                if ((entryOff.toInt() and 33554431) == maskedGateBits) {
                    // store the distance (in entries) from the parent to this entry
                    val distance = (idx - searchIdx) / 3
                    // The old span is cleared with CLEAR_SPAN before the new one is ORed in, and
                    // distances above 1023 are stored as 1023.
                    topo[searchIdx + 2] = (entryOff and BitMasks.CLEAR_SPAN) or
                        (minOf(distance, 1023).toLong() shl 50)
                    return
                }
                searchIdx -= 3
            }
        }
    }

    /**
     * Failure does nothing: no items are set and the controller is not notified.
     */
    override fun onFailure(t: Throwable) {
    }

    /**
     * Treats the future's result as the item list. Index -1 replaces every player item; any other
     * index inserts the list there. The session's thread is checked before each player call, and
     * the controller is notified afterwards in both cases.
     */
    override fun onSuccess(o: Any?) {
        val value = o as List<*>
        val stub = extra as SessionStub
        val controller = payload as ControllerInfo
        val index = count
        val session = stub.impl
        if (index == -1) {
            session.verifyThread()
            session.player.setItems(value)
        } else {
            session.verifyThread()
            session.player.addItems(index, value)
        }
        val builder = CommandsBuilder()
        builder.flags.add(20)
        builder.build()
        session.notifyController(controller)
    }

    /**
     * True only for a state-list color whose list is stateful; a shader-backed holder always
     * returns false.
     */
    fun hasStatefulColor(): Boolean {
        if ((payload as Shader?) == null) {
            val d = extra as ColorStateList?
            if (d != null && d.isStateful) return true
        }
        return false
    }

    fun notifyStarted(
        loadInfo: LoadInfo,
        dataType: Int,
        trackType: Int,
        format: TrackFormat?,
        selection: Int,
        tag: Any?,
        startUs: Long,
        endUs: Long,
    ) {
        // Start and end times arrive in microseconds and are passed through toMillis before the
        // listeners see them.
        val data = LoadData(dataType, trackType, format, selection, tag,
            MediaUtil.toMillis(startUs), MediaUtil.toMillis(endUs))
        // The last argument tells the events apart: 1 here and 0 in notifyCompleted.
        notifyListeners(LoadEvent(this, loadInfo, data, 1))
    }

    fun notifyCompleted(
        loadInfo: LoadInfo, dataType: Int, trackType: Int, format: TrackFormat?,
        selection: Int, tag: Any?, startUs: Long, endUs: Long,
    ) {
        val data = LoadData(dataType, trackType, format, selection, tag,
            MediaUtil.toMillis(startUs), MediaUtil.toMillis(endUs))
        notifyListeners(LoadEvent(this, loadInfo,
            data, 0))
    }

    fun notifyFailed(
        loadInfo: LoadInfo,
        dataType: Int,
        trackType: Int,
        format: TrackFormat?,
        selection: Int,
        tag: Any?,
        startUs: Long,
        endUs: Long,
        cause: IOException,
        canceled: Boolean,
    ) {
        val data = LoadData(dataType, trackType, format, selection, tag,
            MediaUtil.toMillis(startUs), MediaUtil.toMillis(endUs))
        // canceled and the cause travel with the event, so listeners can tell a canceled load from
        // a failed one.
        notifyListeners(LoadErrorEvent(this, loadInfo, data, cause, canceled))
    }

    fun notifyError(loadInfo: LoadInfo, dataType: Int, cause: IOException, canceled: Boolean) {
        // Fills in the details of a load with no media: track type -1, no format, selection 0, no
        // tag, and the Long.MIN_VALUE + 1 value for both times.
        notifyFailed(loadInfo, dataType, -1, null, 0, null,
            -9223372036854775807L, -9223372036854775807L, cause, canceled)
    }

    fun notifyProgress(
        loadInfo: LoadInfo, dataType: Int, trackType: Int, format: TrackFormat?,
        selection: Int, tag: Any?, startUs: Long, endUs: Long, retry: Int,
    ) {
        val data = LoadData(dataType, trackType, format, selection, tag,
            MediaUtil.toMillis(startUs), MediaUtil.toMillis(endUs))
        // Same data as the other notifications, plus the retry value carried by the retry event.
        notifyListeners(LoadRetryEvent(this, loadInfo,
            data, retry))
    }

    /**
     * Stores the item's index as count while appending it under the mutex. collectIndexedItems
     * then numbers the newest history entry with that index and counts backwards for the rest.
     */
    suspend fun applyIndexedItem(item: IndexedValue<*>) {
        val mutex = extra as Mutex
        mutex.withLock {
            count = item.index
            (payload as History).append(item.value as Entry)
        }
    }

    /**
     * Doubles the path stack for buildPath. New element slots are null, and new index slots are
     * -1, so buildPath adds nothing for them.
     */
    fun grow() {
        val newSize = count * 2
        val newBytes = java.util.Arrays.copyOf(payload as Array<Any?>, newSize)
        payload = newBytes
        val newMatches = IntArray(newSize) { -1 }
        (extra as IntArray).copyInto(newMatches)
        extra = newMatches
    }

    /**
     * Finds the first entry whose id bits match and changes only bits 63 and 60 of its third long.
     * The mask 0x6fff... clears both bits, then enabled sets them again, and 1152921504606846976
     * is 1 shl 60. All other flags, gate, span and id bits are kept.
     */
    fun setFlag(size: Int, enabled: Boolean) {
        val key = size and 33554431 // 0x1FFFFFF
        val entries = payload as LongArray
        val limit = count
        var idx = 0
        while (idx < entries.size - 2 && idx < limit) {
            val slotIndex = idx + 2
            val blockLong = entries[slotIndex]
            if ((blockLong.toInt() and 33554431) == key) {
                val mask = if (enabled) 1L else 0L
                entries[slotIndex] = (mask * Long.MIN_VALUE) or
                    ((0x6fffffffffffffffL and blockLong) or (1152921504606846976L * mask))
                return
            }
            idx += 3
        }
    }

    /**
     * Walks the entry tree depth first, using extra as an explicit stack. Each stack item gives an
     * id in bits 0-24, a start position in bits 25-49 and a span in bits 50-59. A span of 1023
     * scans up to count, otherwise up to span * 3 + start. The stack must be deep enough for the
     * nesting it meets.
     */
    fun shiftEntries(diff: Int, gap: Int, startH: Long) {
        val entries = payload as LongArray
        val stack = extra as LongArray
        stack[0] = startH
        var itPtr = 1
        while (itPtr > 0) {
            val top = stack[--itPtr]
            val chunkBits = top.toInt() and 33554431      // 0x1FFFFFF
            val hasRight = (top shr 25).toInt() and 33554431
            val hasLeft = (top shr 50).toInt() and 1023
            val entryCount = if (hasLeft == 1023) {
                this@RangeHolder.count
            } else {
                hasLeft * 3 + hasRight
            }
            if (hasRight < 0) break
            var idx = hasRight
            while (idx < entries.size - 2 && idx < entryCount) {
                val entryBits = entries[idx + 2]
                // Children are the entries whose gate field (bits 25-49) equals the id being
                // processed.
                if (((entryBits shr 25).toInt() and 33554431) == chunkBits) {
                    val fHi = entries[idx]
                    val sHi = entries[idx + 1]
                    // Adds gap to the low half and diff to the high half of both start and end,
                    // e.g. a low half of 100 with gap 5 becomes 105.
                    entries[idx]     = ((fHi.toInt() + gap).toLong() and 4294967295L) or (((fHi shr 32).toInt() + diff).toLong() shl 32)
                    entries[idx + 1] = ((sHi.toInt() + gap).toLong() and 4294967295L) or (((sHi shr 32).toInt() + diff).toLong() shl 32)
                    // Copies bit 63 into bit 60; since it is ORed in, bit 60 is set or left as it
                    // was, never cleared.
                    entries[idx + 2] = (((entryBits shr 63) and 1L) shl 60) or entryBits

                    val remain = (entryBits shr 50).toInt() and 1023
                    // An entry with a non-zero span may have children of its own, so it is pushed
                    // with idx + 3 as the start of its search.
                    if (remain > 0) stack[itPtr++] = ((BitMasks.CLEAR_PARENT and entryBits) or
                        (((idx + 3) and 33554431).toLong() shl 25))
                }
                idx += 3
            }
        }
    }

    /**
     * Kind 0 prints the path, kind 6 prints the status line, and every other kind falls back to
     * the default object string.
     */
    override fun toString(): String =
        when (kind) {
            0 -> buildPath()
            6 -> {
                val sb = StringBuilder()
                if ((payload as HttpProtocol) == HttpProtocol.HTTP_1_0) {
                    sb.append("HTTP/1.0")
                } else {
                    sb.append("HTTP/1.1")
                }
                sb.append(' ').append(count).append(' ').append(extra as String).toString()
            }
            else -> super.toString()
        }

    companion object {
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflateGradientColor(resId: Int, theme: Resources.Theme?, res: Resources): RangeHolder {
            val parser = res.getXml(resId)
            try {
            val attrs = Xml.asAttributeSet(parser)
            var type = 0
            while (parser.next().also { type = it } != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = parser.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(
                        parser.positionDescription + ": unsupported complex color tag " + name,
                    )
                }
                val stateListColor: ColorStateList =
                    ColorStateLists.inflate(res, parser, attrs, theme)
                return RangeHolder(null, stateListColor, stateListColor.defaultColor)
            }
            val name2 = parser.name
            if (name2 != "gradient") {
                throw XmlPullParserException(
                    parser.positionDescription + ": invalid gradient color tag " + name2,
                )
            }
            val arr = TypedArrays.obtain(res, theme, attrs, Styleables.GRADIENT_COLOR)
            val normal = "http://schemas.android.com/apk/res/android"
            // Each value is read from the typed array only when the raw tag carries that attribute
            // in the Android namespace; otherwise it stays 0.
            val startX = if (parser.getAttributeValue(normal, "startX") != null) arr.getFloat(8, 0.0f) else 0.0f
            val startY = if (parser.getAttributeValue(normal, "startY") != null) arr.getFloat(9, 0.0f) else 0.0f
            val endX = if (parser.getAttributeValue(normal, "endX") != null) arr.getFloat(10, 0.0f) else 0.0f
            val endY = if (parser.getAttributeValue(normal, "endY") != null) arr.getFloat(11, 0.0f) else 0.0f
            val centerX = if (parser.getAttributeValue(normal, "centerX") != null) arr.getFloat(3, 0.0f) else 0.0f
            val centerY = if (parser.getAttributeValue(normal, "centerY") != null) arr.getFloat(4, 0.0f) else 0.0f
            val type2 = if (parser.getAttributeValue(normal, "type") != null) arr.getInt(2, 0) else 0
            val startColor = if (parser.getAttributeValue(normal, "startColor") != null) arr.getColor(0, 0) else 0
            // Whether a center color was given decides between the two-stop and three-stop
            // fallbacks below.
            val hasMid = parser.getAttributeValue(normal, "centerColor") != null
            val centerColor = if (parser.getAttributeValue(normal, "centerColor") != null) arr.getColor(7, 0) else 0
            val endColor = if (parser.getAttributeValue(normal, "endColor") != null) arr.getColor(1, 0) else 0
            val tileBits = if (parser.getAttributeValue(normal, "tileMode") != null) arr.getInt(6, 0) else 0
            val grRadius = if (parser.getAttributeValue(normal, "gradientRadius") != null) arr.getFloat(5, 0.0f) else 0.0f
            arr.recycle()
            val colorList = ArrayList<Int>(20)
            val posList = ArrayList<Float>(20)
            // Only item tags at most one level below the gradient count, and the loop ends at the
            // first end tag above that depth, which is the gradient's own end tag.
            var nestDepth = parser.depth + 1
            var tok: Int
            while ((parser.next().also { tok = it }) != XmlPullParser.END_DOCUMENT) {
                val depth = parser.depth
                if (depth < nestDepth && tok == XmlPullParser.END_TAG) break
                if (tok == XmlPullParser.START_TAG && depth <= nestDepth && parser.name == "item") {
                    val item = TypedArrays.obtain(res, theme, attrs, Styleables.GRADIENT_COLOR_ITEM)
                    // An item missing either its color or its offset aborts the whole inflation.
                    if (!item.hasValue(0) || !item.hasValue(1)) {
                        throw XmlPullParserException(
                            parser.positionDescription +
                                ": <item> tag requires a 'color' attribute and a 'offset' attribute!",
                        )
                    }
                    val col = item.getColor(0, 0)
                    val offset = item.getFloat(1, 0.0f)
                    item.recycle()
                    colorList.add(col)
                    posList.add(offset)
                }
            }
            // Child items, when present, replace the start, center and end colors entirely,
            // keeping their order and offsets as written.
            var stops = if (colorList.size > 0) {
                val s = ColorStops()
                s.colors = IntArray(colorList.size)
                s.offsets = FloatArray(colorList.size)
                val cL = s.colors as IntArray
                for (k in cL.indices) cL[k] = colorList[k]
                val pL = s.offsets as FloatArray
                for (k in pL.indices) pL[k] = posList[k]
                s
            } else {
                null
            }
            // Fallback stops: start red and end blue give two colors at 0 and 1; adding a center
            // color gives three at 0, 0.5 and 1.
            if (stops == null) {
                stops = ColorStops()
                if (hasMid) {
                    stops.colors = intArrayOf(startColor, centerColor, endColor)
                    stops.offsets = floatArrayOf(0.0f, 0.5f, 1.0f)
                } else {
                    stops.colors = intArrayOf(startColor, endColor)
                    stops.offsets = floatArrayOf(0.0f, 1.0f)
                }
            }
            // tileMode 1 repeats, 2 mirrors, and every other value clamps.
            val tile = when (tileBits) {
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                else -> Shader.TileMode.CLAMP
            }
            // Type 1 is radial and needs a positive radius. Type 2 is a sweep around the center,
            // which ignores the tile mode. Type 0 and any unknown type give a linear gradient.
            val shader = when (type2) {
                0 -> LinearGradient(
                    startX, startY, endX, endY,
                    stops.colors as IntArray, stops.offsets as FloatArray, tile,
                )
                1 -> {
                    if (grRadius <= 0.0f) {
                        throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                    }
                    RadialGradient(
                        centerX, centerY, grRadius,
                        stops.colors as IntArray, stops.offsets as FloatArray, tile,
                    )
                }
                2 -> SweepGradient(
                    centerX, centerY, stops.colors as IntArray, stops.offsets as FloatArray,
                )
                else -> LinearGradient(
                    startX, startY, endX, endY,
                    stops.colors as IntArray, stops.offsets as FloatArray, tile,
                )
            }
            return RangeHolder(shader, null, 0)
            } finally {
                parser.close()
            }
        }

        /**
         * Writes the offsets 0, 1080, 2160 and so on into each slot of the holder's IntArray, and
         * calls Blocks.write for each slot with the holder's count, its extra array and that
         * offset.
         */
        @JvmStatic
        fun fillOffsets(holder: RangeHolder, sink: BlockSink) {
            val total = (holder.payload as IntArray).size
            var offset = 0
            var i = 0
            while (i < total) {
                (holder.payload as IntArray)[i] = offset
                Blocks.write(holder.count, holder.extra as IntArray, offset, sink)
                offset += 1080
                i++
            }
        }

        @JvmStatic
        fun addEntryWithDefaults(
            holder: RangeHolder,
            chunkBits: Int,
            startH: Int,
            startL: Int,
            endH: Int,
            endL: Int,
            gateBits: Int,
            gateLeft: Boolean,
            gateRight: Boolean,
            canDelete: Boolean,
            defaultMask: Int,
        ) {
            // When bit 0x20 is set, the gate becomes -1, so insertEntry skips parent linking and
            // stores all 25 gate bits as ones; iterStart -1 makes any search start at the previous
            // entry.
            holder.insertEntry(chunkBits, startH, startL, endH, endL,
                if ((defaultMask and 0x20) != 0) -1 else gateBits,
                gateLeft, gateRight, canDelete, -1)
        }
    }
}
