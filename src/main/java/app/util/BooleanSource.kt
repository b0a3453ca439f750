/*
 * Bundles several roles behind one abstract base whose single host field holds whatever object the
 * chosen constructor supplied; each method that uses host casts it to the type it expects, so
 * calling a method meant for another host type fails with a ClassCastException. Player methods
 * also cast this to ExoPlayerInstance, work out target indices from the current timeline and send
 * each seek through the abstract performSeek, or through ignoreSeek when there is nowhere to go. A
 * string multimap kept in host stores, validates and lists named values. A BinaryReader path turns
 * counted paint records into Paint2 objects, recursing through readFlattenable for path effects,
 * shaders, mask filters, color filters and loopers, and realigning after each record. Smaller
 * helpers build an AST from position markers, cache measured items per index, pool requests,
 * schedule delayed unique work and assemble default constraints.
 */
package app.util

import android.content.pm.PackageManager
import app.ast.AstNode
import app.blur.BlurMaskFilterConfig
import app.chart2.CornerPathEffect
import app.chart2.DashPathEffect2
import app.chart2.Path1DPathEffect
import app.chart2.PathEffectBase
import app.collection.IntMaps
import app.collection.MutableIntMap
import app.collection.NodeStack
import app.colorfilter.ColorFilterBase
import app.colorfilter.MatrixColorFilter
import app.colorfilter.ModeColorFilter
import app.constraint.Constraint
import app.constraint.KeyValueConstraint
import app.constraint.ValueConstraint
import app.core.Component
import app.coroutine.state.ArrayTable
import app.coroutine.state.ConfigHolder
import app.coroutine.state.StringValueSource
import app.device.AppInfoProvider
import app.drawing.LayerDrawLooper
import app.drawing.LayerEntry
import app.drawing.LayerInfo
import app.encode.ExoPlayerInstance
import app.failure.ParseError
import app.flatten.Flattenable
import app.imageutil.ImageUtil
import app.io.continuations.ReadableState
import app.jobs.JobSource
import androidx.compose.ui.layout.Measurable
import app.lazylayout.ItemMeasureSource
import app.lazylayout.MeasuredItem
import app.media2.CampaignHandle
import app.media2.PlaybackParameters
import app.media2.PlayerControls
import app.media2.TimelineWindow
import app.mediautil.MediaUtil
import app.music.util.WorkSpecRecord
import app.parsing.ParsingException
import app.pathparser.PathParser
import app.pool.PooledRequest
import app.report.ErrorReporter
import app.runtime.SnapshotStates
import app.sdk.ObjectFactory
import app.security.ssl.ConverterModelLoader
import app.security.ssl.DataConverter
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.sequence.SequentialNode
import app.shader.Color4ShaderSpec
import app.shader.GradientShaderDescriptor
import app.shader.ImageShaderSpec
import app.shader.LinearGradientShaderSpec
import app.shader.LocalMatrixShaderSpec
import app.shader.RadialGradientShaderSpec
import app.shader.ShaderBase
import app.shader.SweepGradientShader
import app.skia.BinaryReader
import app.tasks4.ErrorSource
import paint.Color4f
import paint.Paint2
import app.tree.NodeBuilder
import app.treebuild.BuiltNode
import app.treebuild.MarkerEvent
import app.util5.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.util5.OneTimeWorkRequestBuilder
import app.util5.SerializableData
import androidx.work.impl.WorkManagerImpl
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the seek, tree-building, paint-flag and work-naming hooks declared abstract at
 * the end. The host type each instance needs depends on which methods it will use: TimelineWindow
 * for window lookups, a map of string lists for the value methods, ArrayDeque for keepAlive,
 * MutableIntMap for measureItem, WorkManagerImpl for scheduleWork, ErrorReporter for
 * readFlattenable and DataConverter for build.
 */
@Suppress("UNCHECKED_CAST")
abstract class BooleanSource : Component, ConfigHolder, PlayerControls, ModelLoaderFactory {

    /** Backing object; its type depends on the constructor that was used. */
    @JvmField
    val host: Any?

    constructor(host: Any?) {
        this.host = host
    }

    constructor(nodeBuilder: NodeBuilder) {
        host = nodeBuilder
    }

    constructor(workManager: WorkManagerImpl) {
        host = workManager
    }

    /**
     * Only the error reporter becomes host, which is the object readFlattenable casts host to when
     * it reports unknown factories.
     */
    constructor(pathParser: PathParser, errorReporter: ErrorReporter) {
        host = errorReporter
    }

    /**
     * Picks the host object from kind; any kind not listed falls through to the else branch.
     */
    constructor(kind: Int) {
        host = when (kind) {
            2 -> SnapshotStates.mutableStateOf(false)
            4 -> {
                val table = ArrayTable()
                table.hashes = ArrayTable.EMPTY_HASHES
                table.keys = ArrayTable.EMPTY_KEYS
                table.values = ArrayTable.EMPTY_VALUES
                table
            }

            // Kind 5 gives the scratch window that getCurrentMediaItem, isCurrentItemSeekable,
            // isCurrentItemDynamic, isCurrentItemLive, getCurrentLiveOffset and getContentDuration
            // fill on each call.
            5 -> TimelineWindow()
            8 -> {
                ImageUtil.HEX_CHARS
                // Kind 8 gives the request pool that keepAlive appends to; the initial capacity
                // matches the 20-entry cap enforced there.
                java.util.ArrayDeque<PooledRequest>(20)
            }

            9 -> {
                IntMaps.EMPTY
                // Kind 9 gives the per-index cache that measureItem reads and writes.
                MutableIntMap()
            }

            else -> kotlin.collections.s_2()
        }
    }

    /**
     * Builds a one-time request for the subclass's worker class, delayed by delayMs, and enqueues
     * it as unique work under getWorkName() with the REPLACE policy. Host must be the
     * WorkManagerImpl passed to the matching constructor.
     */
    open fun scheduleWork(delayMs: Long) {
        val workerClass = getWorkerClass()
        val builder = OneTimeWorkRequestBuilder(workerClass).setInitialDelay(delayMs, TimeUnit.MILLISECONDS) as OneTimeWorkRequestBuilder
        val map = LinkedHashMap<String, Any?>()
        // The worker receives a single input entry, a 30-second ping timeout stored as a Long.
        map["ping_timeout_seconds"] = 30L
        val inputData = SerializableData(map)
        com.bumptech.glide.b_2.d0(inputData)
        (builder.workSpec as WorkSpecRecord).input = inputData
        // build() runs only after the input data has been written into the work spec, so the built
        // request carries it.
        val request = builder.build()
        val oneTimeRequest = request as OneTimeWorkRequest
        (host as WorkManagerImpl).enqueueUniqueWork(getWorkName(), ExistingPeriodicWorkPolicy.REPLACE, oneTimeRequest)
    }

    override fun seekToPreviousItem() {
        moveToPreviousItem(6)
    }

    /**
     * Moves the current item's position by offsetMs, which is negative for seekBack. The target is
     * capped at the duration when the duration is known and never drops below zero.
     */
    open fun seekByOffset(command: Int, offsetMs: Long) {
        val player = this as ExoPlayerInstance
        val target = player.getCurrentPosition() + offsetMs
        val duration = player.getDuration()
        // Example: position 5000 and offset -10000 give -5000, floored to 0; position 58000,
        // offset 15000 and duration 60000 give 60000. With an unset duration only the floor
        // applies.
        val position = Math.max(if (duration != TIME_UNSET) Math.min(target, duration) else target, 0L)
        performSeek(player.getCurrentMediaItemIndex(), false, position)
    }

    /**
     * Passing TIME_UNSET as the position asks performSeek for the item's default position.
     */
    override fun seekToCurrentDefaultPosition() {
        performSeek((this as ExoPlayerInstance).getCurrentMediaItemIndex(), false, TIME_UNSET)
    }

    /**
     * Finds the previous window for the current repeat and shuffle settings and seeks to its
     * default position. If there is none it calls ignoreSeek, and if the previous index is the
     * current one it seeks there with the repeating flag set.
     */
    open fun moveToPreviousItem(command: Int) {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        val previousIndex: Int
        if (timeline.isEmpty()) {
            previousIndex = -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.currentRepeatMode
            // A repeat mode of 1 is passed to the timeline as 0, and other modes pass through
            // unchanged. The same mapping is repeated in seekToNext, hasPreviousMediaItem,
            // seekToNextItem and hasNextMediaItem.
            val mode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            previousIndex = timeline.getPreviousWindowIndex(currentIndex, mode, player.currentShuffleEnabled)
        }
        if (previousIndex == -1) {
            ignoreSeek()
            return
        }
        // The previous index can equal the current one, for example when the timeline wraps around
        // to the same window, so that case is flagged as repeating the current item.
        if (previousIndex == player.getCurrentMediaItemIndex()) {
            performSeek(player.getCurrentMediaItemIndex(), true, TIME_UNSET)
            return
        }
        performSeek(previousIndex, false, TIME_UNSET)
    }

    /**
     * Replaces exactly one item, the range [index, index + 1), with a one-element list holding
     * mediaItem.
     */
    override fun setMediaItemAt(index: Int, mediaItem: CampaignHandle) {
        val items = ReadableState.of(mediaItem)
        (this as ExoPlayerInstance).replaceItems(index, index + 1, items)
    }

    /**
     * Skips ahead when possible. With a next item it applies the same index logic as
     * seekToNextItem. Otherwise a live and dynamic current item is moved to its default position,
     * and in every other case, including an empty timeline or a playing ad, the request goes to
     * ignoreSeek.
     */
    override fun seekToNext() {
        val player = this as ExoPlayerInstance
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            if (hasNextMediaItem()) {
                val timeline = player.getCurrentTimeline()
                val nextIndex: Int
                if (timeline.isEmpty()) {
                    nextIndex = -1
                } else {
                    val currentIndex = player.getCurrentMediaItemIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.currentRepeatMode
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    nextIndex = timeline.getNextWindowIndex(currentIndex, mode, player.currentShuffleEnabled)
                }
                if (nextIndex == -1) {
                    ignoreSeek()
                    return
                }
                if (nextIndex == player.getCurrentMediaItemIndex()) {
                    performSeek(player.getCurrentMediaItemIndex(), true, TIME_UNSET)
                    return
                }
                performSeek(nextIndex, false, TIME_UNSET)
                return
            }
            // No next item exists here, so a live dynamic item is moved to its default position
            // instead of being ignored.
            if (isCurrentItemLive() && isCurrentItemDynamic()) {
                performSeek(player.getCurrentMediaItemIndex(), false, TIME_UNSET)
                return
            }
            ignoreSeek()
            return
        }
        ignoreSeek()
    }

    /**
     * Reads the forward increment after verifying the application thread and hands it to
     * seekByOffset as a positive offset.
     */
    override fun seekForward() {
        val player = this as ExoPlayerInstance
        player.verifyApplicationThread()
        seekByOffset(12, player.seekForwardIncrementMs)
    }

    /**
     * Hook called by getOrCreateValues once for each name, before its first list is stored; the
     * base does nothing.
     */
    open fun onNewKey(name: String) {
    }

    /**
     * True when the timeline has a previous window for the current repeat and shuffle settings. It
     * is always false on an empty timeline, because -1 stands for no window.
     */
    override fun hasPreviousMediaItem(): Boolean {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        val previousIndex: Int
        if (timeline.isEmpty()) {
            previousIndex = -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.currentRepeatMode
            val mode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            previousIndex = timeline.getPreviousWindowIndex(currentIndex, mode, player.currentShuffleEnabled)
        }
        return previousIndex != -1
    }

    /**
     * The back increment is negated so that seekByOffset subtracts it from the current position.
     */
    override fun seekBack() {
        val player = this as ExoPlayerInstance
        player.verifyApplicationThread()
        seekByOffset(11, -player.seekBackIncrementMs)
    }

    /**
     * Hook run on every value before addValue or appendValues stores it; the base accepts
     * everything.
     */
    open fun validateValue(value: String) {
    }

    override fun removeMediaItem(index: Int) {
        (this as ExoPlayerInstance).removeItems(index, index + 1)
    }

    /**
     * Returns null for an empty timeline. Otherwise it fills the shared host window for the
     * current index and returns that window's media item.
     */
    override fun getCurrentMediaItem(): CampaignHandle? {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return null
        }
        return timeline.getWindow(player.getCurrentMediaItemIndex(), host as TimelineWindow, 0L).mediaItem
    }

    /**
     * Replaces the whole list with the one item, starting it at startPositionMs, by calling
     * setMediaItemsAt with index 0.
     */
    override fun setMediaItemFrom(mediaItem: CampaignHandle, startPositionMs: Long) {
        val items = ReadableState.of(mediaItem)
        (this as ExoPlayerInstance).setMediaItemsAt(0, startPositionMs, items)
    }

    /**
     * Validates every value before any of them is added. If validateValue throws partway through,
     * none of the values are added, but the key and its empty list have already been created.
     */
    override fun appendValues(name: String, values: List<String>) {
        val list = getOrCreateValues(name)
        val iterator = values.iterator()
        while (iterator.hasNext()) {
            validateValue(iterator.next())
        }
        list.addAll(values)
    }

    /**
     * Counts the windows in the current timeline, so the count is 0 when the timeline is empty.
     */
    override fun getMediaItemCount(): Int {
        return (this as ExoPlayerInstance).getCurrentTimeline().getWindowCount()
    }

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * False on an empty timeline; otherwise it reads the seekable flag of the current window after
     * filling the shared host window.
     */
    override fun isCurrentItemSeekable(): Boolean {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), host as TimelineWindow, 0L).isSeekable
    }

    /**
     * Steps back. A live item that cannot seek jumps to the previous item if there is one and is
     * otherwise ignored. Other items jump to the previous item only when the position is within
     * maxSeekToPreviousPositionMs, and in the remaining cases restart the current item at 0. An
     * empty timeline or a playing ad is ignored.
     */
    override fun seekToPrevious() {
        val player = this as ExoPlayerInstance
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val hasPrevious = hasPreviousMediaItem()
            if (isCurrentItemLive() && !isCurrentItemSeekable()) {
                if (hasPrevious) {
                    moveToPreviousItem(7)
                    return
                }
                ignoreSeek()
                return
            }
            if (hasPrevious) {
                val currentPosition = player.getCurrentPosition()
                player.verifyApplicationThread()
                // Example: with a 3000 ms threshold, position 2500 goes to the previous item,
                // while position 8000 falls through and restarts the current item.
                if (currentPosition <= player.maxSeekToPreviousPositionMs) {
                    moveToPreviousItem(7)
                    return
                }
            }
            performSeek(player.getCurrentMediaItemIndex(), false, 0L)
            return
        }
        ignoreSeek()
    }

    /**
     * Wraps the DataConverter held in host, so this loader factory requires the matching host
     * type.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader {
        return ConverterModelLoader(host as DataConverter, 2)
    }

    /**
     * Checks the player's available command set after verifying the application thread;
     * getBufferedPercentage depends on this check.
     */
    override fun hasCommand(command: Int): Boolean {
        val player = this as ExoPlayerInstance
        player.verifyApplicationThread()
        return player.availableCommands.contains(command)
    }

    override fun isCurrentItemDynamic(): Boolean {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        // False on an empty timeline; otherwise it reports the dynamic flag of the current window.
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), host as TimelineWindow, 0L).isDynamic
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        performSeek(mediaItemIndex, false, TIME_UNSET)
    }

    /**
     * The value is validated before the list is created, so a rejected value leaves no new key
     * behind.
     */
    override fun addValue(name: String, value: String) {
        validateValue(value)
        getOrCreateValues(name).add(value)
    }

    override fun isCurrentItemLive(): Boolean {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        // False on an empty timeline; otherwise it asks the current window whether it is live.
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), host as TimelineWindow, 0L).isLive()
    }

    /**
     * Callers get a read-only view of the map's entries, so they cannot remove names through it;
     * the value lists inside the entries are not wrapped.
     */
    override fun entrySet(): Set<Map.Entry<String, List<String>>> {
        val set = (host as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(set)
    }

    /**
     * Empties the host map; any of its lists that callers still hold are not cleared.
     */
    override fun clear() {
        (host as MutableMap<String, MutableList<String>>).clear()
    }

    override fun contains(name: String): Boolean {
        return (host as Map<String, List<String>>).containsKey(name)
    }

    /**
     * Seeks within the current item only; the index never changes.
     */
    override fun seekToPosition(positionMs: Long) {
        performSeek((this as ExoPlayerInstance).getCurrentMediaItemIndex(), false, positionMs)
    }

    /**
     * Routes every entry through appendValues, so each value is validated and new names trigger
     * onNewKey.
     */
    open fun appendAll(stringValues: StringValueSource) {
        stringValues.forEachEntry { name, values -> appendValues(name, values) }
    }

    /**
     * Serializes the subclass's entries as Constraint objects into one JSON object, mapping each
     * key to its resolved value.
     */
    @Throws(JSONException::class)
    open fun toJsonString(): String {
        val json = JSONObject()
        for (constraint in getEntries() as List<Constraint>) {
            // JSONObject.put replaces an existing key, so when two constraints share a key the
            // later one wins.
            json.put(constraint.key, constraint.resolveValue())
        }
        return json.toString()
    }

    /**
     * Changes only the speed and keeps the current pitch.
     */
    override fun setPlaybackSpeed(speed: Float) {
        val player = this as ExoPlayerInstance
        val current = player.getPlaybackParameters()
        player.setPlaybackParameters(PlaybackParameters(speed, current.pitch))
    }

    /**
     * Seeks to the default position of the next window. With no next window it calls ignoreSeek,
     * and when the next window is the current one it seeks there with the repeating flag set.
     */
    override fun seekToNextItem() {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        val nextIndex: Int
        if (timeline.isEmpty()) {
            nextIndex = -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.currentRepeatMode
            val mode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            nextIndex = timeline.getNextWindowIndex(currentIndex, mode, player.currentShuffleEnabled)
        }
        if (nextIndex == -1) {
            ignoreSeek()
            return
        }
        if (nextIndex == player.getCurrentMediaItemIndex()) {
            performSeek(player.getCurrentMediaItemIndex(), true, TIME_UNSET)
            return
        }
        performSeek(nextIndex, false, TIME_UNSET)
    }

    /**
     * Turns a flat list of ranged nodes into a tree. Each node yields markers, the markers are
     * sorted, and a stack of (start marker, children) pairs rebuilds the nesting: a start marker
     * pushes a pair, and an end marker pops the matching pair, builds the node through createNode
     * and appends the result to its parent's children. The root is returned once the stack empties
     * on the last marker.
     */
    open fun buildTree(production: List<SequentialNode>): AstNode {
        val events = ArrayList<MarkerEvent>()
        val size = production.size
        var eventIndex = 0
        // Every node contributes an opening marker and, unless it is empty, a closing one.
        for (i in 0 until size) {
            val node = production[i]
            val range = node.range
            val start = range.first
            val end = range.last
            events.add(MarkerEvent(start, i, node))
            if (end != start) {
                events.add(MarkerEvent(end, i, node))
            }
        }
        // Sorting uses MarkerEvent's natural order, which decides whether parents open before
        // their children and close after them.
        events.sort()
        val markersStack = NodeStack()
        val stackItems = markersStack.items
        // An empty production cannot produce a root and is rejected.
        if (events.isEmpty()) {
            throw ParseError(4, "nonsense", false)
        }
        // The first and last markers must belong to the same node, which then encloses everything
        // else. Any other layout means more than one top-level node.
        if (events.first().node != events.last().node) {
            val message = "more than one root?\nfirst: " + events.first().node + "\nlast: " + events.last().node
            throw ParseError(message, 4)
        }
        val eventCount = events.size
        while (eventIndex < eventCount) {
            val event = events[eventIndex]
            // Before each marker, the subclass can add pending material to the children list of
            // the innermost open node, or receives null when no node is open.
            flushBefore(event, if (stackItems.isEmpty()) null else (markersStack.last() as Pair<*, *>).second as List<*>)
            val isStart = event.isStart()
            val node = event.node
            // Opening a node starts a fresh children list that later nodes append to until its end
            // marker pops it.
            if (isStart) {
                val children = ArrayList<Any?>()
                markersStack.add(Pair(event, children))
            } else {
                val range = node.range
                val children: List<*>
                // A node whose range starts and ends at the same point has only one marker, so it
                // is built with no children and nothing is popped.
                if (range.first == range.last) {
                    children = ArrayList<Any?>()
                } else {
                    // The popped pair must belong to the node being closed; a mismatch means two
                    // ranges overlap without nesting.
                    val pair = markersStack.pop() as Pair<*, *>
                    if ((pair.first as MarkerEvent).node != node) {
                        val message = "Intersecting parsed nodes detected: " + (pair.first as MarkerEvent).node + " vs " + node
                        throw ParseError(message, 4)
                    }
                    children = pair.second as List<*>
                }
                // An empty stack after the pop means the root has just been closed.
                val isTopLevel = stackItems.isEmpty()
                val built = createNode(event, children, isTopLevel)
                if (isTopLevel) {
                    // The root's end marker must be the last marker; any marker left after it is a
                    // parse error.
                    eventIndex++
                    if (eventIndex != events.size) {
                        throw ParseError(4, "", false)
                    }
                    return built.astNode
                }
                ((markersStack.last() as Pair<*, *>).second as MutableList<Any?>).add(built)
            }
            eventIndex++
        }
        // Reached only if the markers run out before any node closes at the top level.
        throw AssertionError("markers stack should close some time thus would not be here!")
    }

    /**
     * Returns the stored list for name, creating, announcing and storing an empty one on first
     * use. Later calls return the same list object, so additions to it go straight into host.
     */
    open fun getOrCreateValues(name: String): MutableList<String> {
        val map = host as MutableMap<String, MutableList<String>>
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            onNewKey(name)
            map[name] = list
        }
        return list
    }

    /**
     * Starts playback by setting playWhenReady to true; pause clears the same flag.
     */
    override fun play() {
        (this as ExoPlayerInstance).setPlayWhenReady(true)
    }

    /**
     * Replaces the whole list with this single item.
     */
    override fun setMediaItem(mediaItem: CampaignHandle) {
        val items = ReadableState.of(mediaItem)
        (this as ExoPlayerInstance).setMediaItemList(items)
    }

    /**
     * True when no names are stored, whatever the lists contain.
     */
    override fun isEmpty(): Boolean {
        return (host as Map<String, List<String>>).isEmpty()
    }

    /**
     * Requires all three conditions at once: playback state 3, playWhenReady set, and a
     * suppression reason of 0.
     */
    override fun isPlaying(): Boolean {
        val player = this as ExoPlayerInstance
        return player.getPlaybackState() == 3 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0
    }

    /**
     * True when the timeline has a next window for the current repeat and shuffle settings; always
     * false on an empty timeline.
     */
    override fun hasNextMediaItem(): Boolean {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        val nextIndex: Int
        if (timeline.isEmpty()) {
            nextIndex = -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.currentRepeatMode
            val mode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            nextIndex = timeline.getNextWindowIndex(currentIndex, mode, player.currentShuffleEnabled)
        }
        return nextIndex != -1
    }

    /**
     * Null both when the name is absent and when its list is empty.
     */
    open fun getFirstValue(name: String): String? {
        val list = getValues(name)
        if (list != null) {
            return list.firstOrNull()
        }
        return null
    }

    /**
     * Measures every measurable for an item once and caches the resulting list under the item
     * index.
     */
    open fun measureItem(itemSource: ItemMeasureSource, index: Int, constraints: Long): List<*> {
        val cache = host as MutableIntMap
        // The cache is keyed only by index, so a later call with different constraints returns the
        // earlier result.
        val cached = cache.get(index) as List<*>?
        if (cached != null) {
            return cached
        }
        val measurables = itemSource.getMeasurables(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (i in 0 until size) {
            placeables.add((measurables[i] as Measurable).measure(constraints))
        }
        // The list is stored before it is returned, so the next call with the same index takes the
        // cached path.
        cache.set(index, placeables)
        return placeables
    }

    /**
     * Reports how far the content position lags behind the present moment. It returns TIME_UNSET
     * when the timeline is empty or the window has no start time.
     */
    override fun getCurrentLiveOffset(): Long {
        val window = host as TimelineWindow
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return TIME_UNSET
        }
        if (timeline.getWindow(player.getCurrentMediaItemIndex(), window, 0L).windowStartTimeMs == TIME_UNSET) {
            return TIME_UNSET
        }
        // Example: if the adjusted present time is 100000, the window starts at 40000 and the
        // content position is 50000, the offset is 10000. The fields are read from the same window
        // object that getWindow just filled.
        return MediaUtil.nowUnixTimeMs(window.elapsedRealtimeEpochOffsetMs) - window.windowStartTimeMs - player.getContentPosition()
    }

    /**
     * Returns the map's own key view rather than a copy, so later changes to the map show through
     * it.
     */
    override fun names(): Set<String> {
        return (host as Map<String, List<String>>).keys
    }

    override fun setOnlyMediaItem(mediaItem: CampaignHandle) {
        val items = ReadableState.of(mediaItem)
        (this as ExoPlayerInstance).setMediaItemList(items)
    }

    /**
     * Clears playWhenReady; the playlist and position are left alone.
     */
    override fun pause() {
        (this as ExoPlayerInstance).setPlayWhenReady(false)
    }

    override fun seekToItem(index: Int, positionMs: Long) {
        performSeek(index, false, positionMs)
    }

    /**
     * Called wherever a seek request has no valid target. The base only verifies the application
     * thread.
     */
    open fun ignoreSeek() {
        (this as ExoPlayerInstance).verifyApplicationThread()
    }

    /**
     * Moving an item onto its own index does nothing; otherwise it moves the one-item range
     * [currentIndex, currentIndex + 1).
     */
    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        if (currentIndex != newIndex) {
            (this as ExoPlayerInstance).moveItems(currentIndex, currentIndex + 1, newIndex)
        }
    }

    open fun keepAlive(request: PooledRequest) {
        val pool = host as java.util.ArrayDeque<PooledRequest>
        // The pool holds at most 20 entries; extra ones are dropped.
        if (pool.size < 20) {
            pool.offer(request)
        }
    }

    /**
     * Reads a count followed by that many paint records in sequence; each record must be fully
     * consumed before the next one starts.
     */
    @Throws(ParsingException::class, IOException::class, NoSuchAlgorithmException::class)
    open fun readPaints(buffer: BinaryReader, factories: List<*>): List<Paint2> {
        val count = buffer.readUInt()
        val list = ArrayList<Paint2>()
        for (i in 0 until count) {
            list.add(readPaint(buffer, factories))
        }
        return list
    }

    /**
     * Uses Int.MAX_VALUE as the end of the removal range, starting from index 0.
     */
    override fun clearMediaItems() {
        (this as ExoPlayerInstance).removeItems(0, Int.MAX_VALUE)
    }

    /**
     * Returns the stored list itself, or null if the name was never added.
     */
    override fun getValues(name: String): List<String>? {
        return (host as Map<String, List<String>>)[name]
    }

    /**
     * Reads one flattened object. A factory index of 0 means no object and returns null without
     * reading a size. Otherwise it reads a byte size, looks up the factory name and decodes
     * according to the requested type. Unknown factories are reported to the host ErrorReporter
     * and skipped, and the reader is finally moved to the end of the record.
     */
    @Throws(ParsingException::class, IOException::class, NoSuchAlgorithmException::class)
    open fun readFlattenable(reader: BinaryReader, factoryNames: List<*>, type: KClass<*>, ignoreUnknown: Boolean): Flattenable? {
        val errorReporter = host as ErrorReporter
        val index = reader.readUInt()
        var result: Flattenable? = null
        if (index == 0) {
            return null
        }
        var flag = true
        val size = reader.readUInt()
        // end marks where this record stops, so the final skip can realign the reader even when a
        // branch read fewer bytes or skipped its payload.
        val end = reader.position + size
        // Factory indexes are 1-based: index 1 refers to factoryNames[0].
        val factoryName = factoryNames[index - 1] as String?
        if (type == BlurMaskFilterConfig::class) {
            if (factoryName == "SkBlurMaskFilterImpl") {
                val sigma = reader.readFloat()
                val style = reader.readInt()
                // flag is still true here, so a set low bit gives false and a clear bit gives
                // true.
                val respectCtm = if ((reader.readInt() and 1) != 0) false else flag
                result = BlurMaskFilterConfig(sigma, style, respectCtm)
            } else {
                // After skipping size bytes the reader is already at end, so the final skip moves
                // 0 bytes.
                reader.skip(size, false)
                val message = "Unknown mask filter factory $factoryName"
                val name = javaClass.name
                errorReporter.report(ParsingException(message, "MaskFilter", name), ErrorSource.Parsing)
            }
        } else if (type == ColorFilterBase::class) {
            when (factoryName) {
                "SkWorkingFormatColorFilter" -> {
                    // The nested filter becomes the result. The transfer and gamut data that
                    // follow are read only to consume them.
                    result = readFlattenable(reader, factoryNames, ColorFilterBase::class, false) as ColorFilterBase?
                    val useDstTransfer = reader.readUInt() == 1
                    val useDstGamut = reader.readUInt() == 1
                    if (reader.readUInt() != 1) {
                        flag = false
                    }
                    // A transfer or gamut that is not taken from the destination is stored as a
                    // counted float list, which is read and discarded.
                    if (!useDstTransfer) {
                        val count = reader.readInt()
                        for (i in 0 until count) {
                            reader.readFloat()
                        }
                    }
                    if (!useDstGamut) {
                        val count = reader.readInt()
                        for (i in 0 until count) {
                            reader.readFloat()
                        }
                    }
                    // The third uint being anything other than 1 means one more uint follows, and
                    // it is consumed too.
                    if (!flag) {
                        reader.readUInt()
                    }
                }

                "SkMatrixColorFilter", "SkColorFilter_Matrix", "SkColorMatrixFilterRowMajor255" -> {
                    val values = ArrayList<Float>()
                    val count = reader.readInt()
                    for (i in 0 until count) {
                        values.add(reader.readFloat())
                    }
                    // This factory name carries no clamp field, so the clamp is null and the
                    // filter is built with 6 instead of 4.
                    if (factoryName == "SkColorMatrixFilterRowMajor255") {
                        result = MatrixColorFilter(values, null, 6)
                    } else {
                        // flag is still true here, so the clamp is true only when the uint reads
                        // exactly 1.
                        val clamp: Boolean = if (reader.readUInt() != 1) false else flag
                        result = MatrixColorFilter(values, clamp, 4)
                    }
                }

                "SkModeColorFilter" -> result = readModeColorFilter(reader)
                "SkRuntimeColorFilter" -> reader.skip(size, false)
                "SkBlendModeColorFilter" -> result = readModeColorFilter(reader)
                else -> {
                    reader.skip(size, false)
                    val message = "Unknown mode color factory $factoryName"
                    val name = javaClass.name
                    errorReporter.report(ParsingException(message, "ColorFilter", name), ErrorSource.Parsing)
                }
            }
        } else if (type == ShaderBase::class) {
            // Shaders share gradient data read by readGradientInfo; each gradient type then reads
            // its own geometry.
            when (factoryName) {
                "SkRadialGradient" -> {
                    val info = readGradientInfo(reader)
                    val center = reader.readPoint()
                    val radius = reader.readFloat()
                    result = RadialGradientShaderSpec(
                        center, radius, info.tileMode, info.gradientFlags, info.colors, info.positions, info.localMatrix
                    )
                }

                "SkLocalMatrixShader" -> {
                    // The matrix comes first and the wrapped shader follows as its own nested
                    // record, read recursively.
                    val matrix = reader.readMatrix()
                    val inner = readFlattenable(reader, factoryNames, ShaderBase::class, false) as ShaderBase?
                    result = LocalMatrixShaderSpec(matrix, inner)
                }

                "SkLinearGradient" -> {
                    val info = readGradientInfo(reader)
                    val start = reader.readPoint()
                    val finish = reader.readPoint()
                    result = LinearGradientShaderSpec(
                        start, finish, info.tileMode, info.gradientFlags, info.colors, info.positions, info.localMatrix
                    )
                }

                "SkRTShader" -> reader.skip(size, false)
                "SkColor4Shader" -> {
                    // A uint of 1 means a counted list of colors follows, which is kept; otherwise
                    // the color space is null.
                    val color = reader.readColor4f()
                    if (reader.readUInt() == 1) {
                        val count = reader.readInt()
                        val colorSpace = ArrayList<Int>()
                        for (i in 0 until count) {
                            colorSpace.add(reader.readColor())
                        }
                        result = Color4ShaderSpec(color, colorSpace)
                    } else {
                        result = Color4ShaderSpec(color, null)
                    }
                }

                "SkImageShader" -> result = readImageShader(reader)
                "SkSweepGradient" -> {
                    val info = readGradientInfo(reader)
                    val center = reader.readPoint()
                    val bias = reader.readFloat()
                    val scale = reader.readFloat()
                    val fullTurn = 360f
                    // Converts bias and scale into start and end angles in degrees. Bias 0 and
                    // scale 1 give 0 to 360, while bias 0.25 and scale 2 give -90 to (0.5 - 0.25)
                    // * 360 = 90.
                    result = SweepGradientShader(
                        center, -bias * fullTurn, (1 / scale - bias) * fullTurn,
                        info.tileMode, info.gradientFlags, info.colors, info.positions, info.localMatrix
                    )
                }

                else -> {
                    reader.skip(size, false)
                    val message = "Unknown shader factory $factoryName"
                    val name = javaClass.name
                    errorReporter.report(ParsingException(message, "Shader", name), ErrorSource.Parsing)
                }
            }
        } else if (type == LayerDrawLooper::class) {
            // Each layer stores its settings, a 2-value offset and then a nested paint, so the
            // layers must be read in order.
            if (factoryName == "SkLayerDrawLooper") {
                val count = reader.readInt()
                val layers = ArrayList<LayerEntry>()
                for (i in 0 until count) {
                    // Four bytes at the start of each layer are skipped unread.
                    reader.skip(4, false)
                    val paintBits = reader.readInt()
                    val colorMode = reader.readInt()
                    val postTranslate = reader.readUInt() != 0
                    val offset = arrayListOf(reader.readFloat(), reader.readFloat())
                    // The layer paint is read through readPaint, which can recurse back into
                    // readFlattenable with the same factory names.
                    val paint = readPaint(reader, factoryNames)
                    val info = LayerInfo(paintBits, colorMode, offset, postTranslate)
                    layers.add(LayerEntry(info, paint))
                }
                result = LayerDrawLooper(layers)
            } else {
                reader.skip(size, false)
                val message = "Unknown looper factory $factoryName"
                val name = javaClass.name
                errorReporter.report(ParsingException(message, "Looper", name), ErrorSource.Parsing)
            }
        } else if (type == PathEffectBase::class) {
            when (factoryName) {
                "SkDashImpl" -> {
                    val phase = reader.readFloat()
                    // The interval count is unsigned and each interval is one float.
                    val count = reader.readUInt()
                    val intervals = ArrayList<Float>()
                    for (i in 0 until count) {
                        intervals.add(reader.readFloat())
                    }
                    result = DashPathEffect2(phase, intervals)
                }

                "SkPath1DPathEffect", "SkPath1DPathEffectImpl" -> {
                    val advance = reader.readFloat()
                    val path = PathParser.readPath(reader)
                    val phase = reader.readFloat()
                    val style = reader.readUInt()
                    // When no path can be read the result stays null, and the record is still
                    // realigned by the final skip.
                    if (path != null) {
                        result = Path1DPathEffect(advance, path, phase, style)
                    }
                }

                "SkCornerPathEffect" -> {
                    val radius = reader.readFloat()
                    result = CornerPathEffect(radius)
                }

                else -> {
                    reader.skip(size, false)
                    val message = "Unknown PathEffect factory $factoryName"
                    val name = javaClass.name
                    errorReporter.report(ParsingException(message, "PathEffect", name), ErrorSource.Parsing)
                }
            }
        } else if (!ignoreUnknown) {
            // Reached only for a type outside the five handled ones; with ignoreUnknown set
            // nothing is reported, and the final skip passes over the whole record.
            val message = "Unknown flattenable class " + type.qualifiedName
            val name = javaClass.name
            errorReporter.report(ParsingException(message, "Flattenable", name), ErrorSource.Parsing)
        }
        // Continue right after this record, whatever was consumed above.
        reader.skip(end - reader.position, false)
        return result
    }

    /**
     * Returns 0 without command 16 or when either position is unset, 100 when the duration is 0,
     * and otherwise the result of MediaUtil.percentOf clamped to 0..100.
     */
    override fun getBufferedPercentage(): Int {
        if (!hasCommand(16)) {
            return 0
        }
        val player = this as ExoPlayerInstance
        val bufferedPosition = player.getBufferedPosition()
        val duration = player.getDuration()
        if (bufferedPosition != TIME_UNSET && duration != TIME_UNSET) {
            // A zero duration is caught before percentOf is called and counted as fully buffered.
            if (duration == 0L) {
                return 100
            }
            return MediaUtil.constrainValue(MediaUtil.percentOf(bufferedPosition, duration), 0, 100)
        }
        return 0
    }

    /**
     * Reads one paint record: stroke width, miter, color and a packed flags word, followed by
     * optional flattened effects when the flags say so.
     */
    @Throws(ParsingException::class, IOException::class, NoSuchAlgorithmException::class)
    open fun readPaint(reader: BinaryReader, factoryNames: List<*>): Paint2 {
        val strokeWidth = reader.readFloat()
        val strokeMiter = reader.readFloat()
        val color = reader.readColor4f()
        val flags = reader.readUInt()
        // Flag layout: bit 0 is anti-alias, bit 1 is dither, bits 8-15 are the blend mode, bits
        // 16-17 the cap, bits 18-19 the join, bits 20-21 the style, and bit 25 marks flattened
        // effects. Example: 0x02010301 gives anti-alias on, dither off, blend 3, cap 1, join 0,
        // style 0, with effects present.
        val antiAlias = (flags and 1) != 0
        val dither = (flags and 2) != 0
        val blendMode = flags ushr 8 and 0xff
        val strokeCap = flags ushr 16 and 3
        val strokeJoin = flags ushr 18 and 3
        val style = flags ushr 20 and 3
        val maskFilter: BlurMaskFilterConfig?
        val looper: LayerDrawLooper?
        val pathEffect: PathEffectBase?
        val shader: ShaderBase?
        val colorFilter: ColorFilterBase?
        if ((flags ushr 24 and 2) != 0) {
            // The effects are read in a fixed order: path effect, shader, mask filter, color
            // filter, optional looper, one ignored record, and an optional second ignored record.
            // The order must match the stream.
            pathEffect = readFlattenable(reader, factoryNames, PathEffectBase::class, false) as PathEffectBase?
            shader = readFlattenable(reader, factoryNames, ShaderBase::class, false) as ShaderBase?
            maskFilter = readFlattenable(reader, factoryNames, BlurMaskFilterConfig::class, false) as BlurMaskFilterConfig?
            colorFilter = readFlattenable(reader, factoryNames, ColorFilterBase::class, false) as ColorFilterBase?
            if (hasLooper()) {
                // hasLooper decides whether the stream holds a looper record at this point;
                // getting it wrong shifts every later read.
                looper = readFlattenable(reader, factoryNames, LayerDrawLooper::class, false) as LayerDrawLooper?
            } else {
                looper = null
            }
            // This record is read with ignoreUnknown set and its result is discarded, so it only
            // moves the reader past it.
            readFlattenable(reader, factoryNames, Flattenable::class, true)
            // hasBackupFlag decides whether a second discarded record follows.
            if (hasBackupFlag()) {
                readFlattenable(reader, factoryNames, Flattenable::class, true)
            }
        } else {
            // Without the effects bit no flattened records follow, and every effect is null.
            colorFilter = null
            maskFilter = null
            shader = null
            looper = null
            pathEffect = null
        }
        // Each packed field is widened to Long through the unsigned mask before being passed on.
        return Paint2(
            color,
            style.toLong() and 0xffffffffL,
            blendMode.toLong() and 0xffffffffL,
            strokeCap.toLong() and 0xffffffffL,
            strokeJoin.toLong() and 0xffffffffL,
            strokeWidth,
            strokeMiter,
            antiAlias,
            dither,
            colorFilter,
            maskFilter,
            shader,
            looper,
            pathEffect
        )
    }

    /**
     * Returns TIME_UNSET for an empty timeline; otherwise it converts the current window's
     * duration from microseconds to milliseconds.
     */
    override fun getContentDuration(): Long {
        val player = this as ExoPlayerInstance
        val timeline = player.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return TIME_UNSET
        }
        return MediaUtil.usToMs(timeline.getWindow(player.getCurrentMediaItemIndex(), host as TimelineWindow, 0L).durationUs)
    }

    /**
     * Appends at index Int.MAX_VALUE, so the items are added after the existing ones.
     */
    override fun addMediaItems(mediaItems: List<CampaignHandle>) {
        (this as ExoPlayerInstance).addItems(Int.MAX_VALUE, mediaItems)
    }

    @Throws(IOException::class)
    open fun decode(buffer: BinaryReader) = buffer.readValue()

    /**
     * Reads two uints and passes them, widened without sign, as the first and third arguments. For
     * example, a word read as -1 becomes 4294967295L.
     */
    @Throws(IOException::class)
    open fun readModeColorFilter(buffer: BinaryReader): ModeColorFilter {
        return ModeColorFilter(buffer.readUInt().toLong() and 0xffffffffL, null, buffer.readUInt().toLong() and 0xffffffffL)
    }

    /**
     * Removes the name and its whole list; an absent name leaves the map unchanged.
     */
    open fun removeValues(name: String) {
        (host as MutableMap<String, MutableList<String>>).remove(name)
    }

    /**
     * Every seek in this class ends here. A position of TIME_UNSET asks for the item's default
     * position, and isRepeatingCurrentItem is true only when navigation resolved to the current
     * index.
     */
    abstract fun performSeek(mediaItemIndex: Int, isRepeatingCurrentItem: Boolean, positionMs: Long)

    abstract fun accept(value: Any?)

    /**
     * Consulted by readPaint to decide whether a second discarded flattened record follows the
     * effects.
     */
    abstract fun hasBackupFlag(): Boolean

    /**
     * Consulted by readPaint to decide whether a looper record is present in the stream.
     */
    abstract fun hasLooper(): Boolean

    abstract fun setJob(source: JobSource)

    abstract fun reset()

    /**
     * toJsonString casts this list to Constraint, so every entry must be one.
     */
    abstract fun getEntries(): List<*>

    /**
     * Called by buildTree for each closed node. isTopLevel is true only for the root, whose
     * astNode becomes the result.
     */
    abstract fun createNode(event: MarkerEvent, children: List<*>, isTopLevel: Boolean): BuiltNode

    /**
     * Called by buildTree before each marker with the innermost open node's children list, or null
     * when no node is open.
     */
    abstract fun flushBefore(event: MarkerEvent, currentChildren: List<*>?)

    abstract fun createItem(index: Int, lane: Int, span: Int, constraints: Long): MeasuredItem

    abstract fun getLastValue(): Any?

    abstract fun getRequest(): Any?

    abstract fun getWorkName(): String

    /**
     * scheduleWork builds its request for this worker class.
     */
    abstract fun getWorkerClass(): Class<*>

    /**
     * readFlattenable calls this for image shader records, and it must consume the shader's
     * payload from the reader.
     */
    @Throws(ParsingException::class, IOException::class, NoSuchAlgorithmException::class)
    abstract fun readImageShader(reader: BinaryReader): ImageShaderSpec

    /**
     * TIME_UNSET is compared directly with durations and positions in the methods above.
     */
    companion object {
        /** Marker for an unset time or position. */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Builds five constraints in a fixed order: app id, flow id, SDK version, app version and
         * merchant id. A missing config value becomes an empty string.
         */
        @JvmStatic
        fun buildDefaultConstraints(objectFactory: ObjectFactory): ArrayList<Constraint> {
            // Both config lookups in this method read string values by key, and null falls back to
            // an empty string.
            val appId = ObjectFactory.getConfigValue("com.valdano.android.sdk.AppId") as String?
            val appIdConstraint = ValueConstraint(appId ?: "", 0)
            val flowId = ObjectFactory.getConfigValue("flowId") as String?
            val flowIdConstraint = ValueConstraint(flowId ?: "", 3)
            // The SDK version is a fixed literal rather than a looked-up value.
            val sdkVersionConstraint = KeyValueConstraint("sdkVersion", "5.2.0")
            // Without an AppInfoProvider the version name is null and ends up as an empty string.
            val appInfo = objectFactory.get(AppInfoProvider::class.java) as AppInfoProvider?
            val versionName: String?
            if (appInfo != null) {
                // Starts as unknown so that any exception during the package lookup leaves that
                // text as the version.
                var name: String? = "unknown"
                try {
                    // A missing context is filled from the application context before it is used,
                    // and again before the package name is read.
                    if (appInfo.context == null) {
                        appInfo.context = ObjectFactory.applicationContext
                    }
                    val packageManager: PackageManager = appInfo.context!!.packageManager
                    if (appInfo.context == null) {
                        appInfo.context = ObjectFactory.applicationContext
                    }
                    // getPackageInfo can throw when the package is not found, which the catch
                    // turns into the default.
                    name = packageManager.getPackageInfo(appInfo.context!!.packageName, 0).versionName
                } catch (e: Exception) {
                    // keeps "unknown" as the version name
                }
                versionName = name
            } else {
                versionName = null
            }
            val versionConstraint = ValueConstraint(versionName ?: "", 1)
            val merchantId = ObjectFactory.getConfigValue("com.valdano.android.sdk.MerchantId") as String?
            return arrayListOf(
                appIdConstraint, flowIdConstraint, sdkVersionConstraint, versionConstraint, ValueConstraint(merchantId ?: "", 2)
            )
        }

        /**
         * Reads the gradient data shared by the radial, linear and sweep shaders: a flags word,
         * the colors, an optional skipped block, optional stop positions and an optional local
         * matrix, in that order.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readGradientInfo(reader: BinaryReader): GradientShaderDescriptor {
            // Bits 0-7 hold the gradient flags, bits 8-11 the tile mode, bit 29 an extra block,
            // bit 30 a local matrix and bit 31 the stop positions. Example: 0xC0000102 gives tile
            // mode 1, flags 2, and both positions and a matrix present.
            val flags = reader.readUInt()
            val tileMode = flags ushr 8 and 0xf
            val gradientFlags = flags and 0xff
            val colorCount = reader.readUInt()
            val colors = ArrayList<Color4f>()
            for (i in 0 until colorCount) {
                colors.add(reader.readColor4f())
            }
            // The extra block is length-prefixed and skipped, but it must be passed over before
            // the positions are read.
            if ((flags and 0x20000000) != 0) {
                reader.skip(reader.readUInt(), false)
            }
            // Positions stay null unless bit 31 is set, and when present they carry their own
            // count.
            val positions: ArrayList<Float>?
            if ((flags and Int.MIN_VALUE) != 0) {
                positions = ArrayList()
                val positionCount = reader.readUInt()
                for (i in 0 until positionCount) {
                    positions.add(reader.readFloat())
                }
            } else {
                positions = null
            }
            // The local matrix, when present, is the last item, so it is read after the positions.
            val localMatrix = if ((flags and 0x40000000) != 0) reader.readMatrix() else null
            // The tile mode and flags are widened through the unsigned mask, like the paint fields
            // in readPaint.
            return GradientShaderDescriptor(
                tileMode.toLong() and 0xffffffffL, gradientFlags.toLong() and 0xffffffffL, colors, positions, localMatrix
            )
        }
    }
}
