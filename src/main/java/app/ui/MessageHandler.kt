/*
 * Wraps one target object per instance and uses an integer kind, fixed at construction, to say
 * what that target is. Each constructor stores a kind and a target: a notification Bundle, a
 * Chucker database, a char tree, a state flow of table versions, a playback coordinator or
 * session, a stream period, a pointer map, or a value made from the kind alone. Each method casts
 * target to the one type it needs, so it only works on instances built with the matching kind.
 * Methods call each other only within the Bundle group, where the typed getters all resolve keys
 * through getNotificationValue.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.widget.NestedScrollView
import androidx.work.impl.WorkDatabase
import blocks.DeleteAllBlock
import chartree.CharTreeNode
import checks.Assertions
import collection.LongMap
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.internal.bind.TreeTypeAdapter
import app.options.Option
import config.OptionOrder
import app.options.OptionPriority
import config.OptionsBundle
import dao.InsertTransactionBlock
import defaults.DefaultValues
import errors.ErrorHelper
import executors.TaskExecutors
import feedback.NoOpScrollFeedback
import hls.LoadConfig
import hls.StreamPeriod
import inject.Factory
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.MissingFormatArgumentException
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlin.text.Regex
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.NotSet
import livedata.SourceObserver
import node.DepthComparator
import node.NodeSet
import node.TreeNode
import org.json.JSONArray
import org.json.JSONException
import persistence.EventStoreSchema
import playback.Definition
import playback.PlaybackCoordinator
import playback.PlaybackSession
import playback.Trigger
import player.DispatchTask
import player.ElementId
import pointer.PointerChange
import pointer.PointerInput
import pointer.PreviousPointerData
import pointerevents.PointerEventSnapshot
import provider.ValueProvider
import reading.StreamReader
import kotlin.jvm.internal.TypeReference
import results.QueryResult
import scroll.PlatformScrollFeedback
import source.LoadableSource
import source.LoadingCallback
import source.TrackGroupList
import storage.FileStore
import streams.ByteStream
import support.DatabaseHelper
import androidx.compose.ui.input.pointer.PointerInputEvent
import targetconfig.TargetOptions
import tasks.TargetRunnable
import tracks.TrackGroupEntry
import usecase.UseCaseTarget

/**
 * Shared implementation whose behaviour depends on [kind]; [target] holds the object each kind works on.
 */
@Suppress("UNCHECKED_CAST")
class MessageHandler : LoadingCallback, com.google.gson.m_2, com.google.gson.f_2, Factory {
    /**
     * Chooses which target type this instance holds; only toString and cancelScheduledTask branch
     * on it, and the other methods rely on the target's type instead.
     */
    @JvmField
    val kind: Int

    /**
     * Cast with `as` in every method, so calling a method on an instance built for another kind
     * throws ClassCastException.
     */
    @JvmField
    val target: Any?

    companion object {
        @JvmStatic
        fun trimGcmKey(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }

        @JvmStatic
        fun hasNotificationFlag(notification: Bundle): Boolean {
            // A plain "1" under the short key counts as set; any other value, or no value, falls
            // through to the long form of the key.
            if ("1" == notification.getString("gcm.n.e")) {
                return true
            }
            // Example: "gcm.n.e" becomes "gcm.notification.e", so bundles that use either key
            // naming give the same answer.
            val newKey = "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            return "1" == notification.getString(newKey)
        }
    }

    /**
     * General constructor that stores target and kind unchanged, for kinds with no dedicated
     * constructor, such as 22 for a PlaybackSession.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(root: CharTreeNode) {
        kind = 10
        target = root
    }

    constructor(database: ChuckerDatabase) {
        kind = 5
        target = database
    }

    constructor(expression: Regex, indexes: LinkedHashMap<*, *>) {
        kind = 20
        target = expression
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 28
        target = workDatabase
    }

    constructor(preferencesDir: FileStore) {
        kind = 13
        // The target is not the FileStore itself but a File named com.crashlytics.settings.json
        // inside its rootDir.
        target = File(preferencesDir.rootDir as File, "com.crashlytics.settings.json")
    }

    constructor(contentView: NestedScrollView) {
        kind = 29
        // On API level 35 and above the view gets platform scroll feedback; older releases get a
        // feedback object that does nothing.
        target = if (Build.VERSION.SDK_INT >= 35) PlatformScrollFeedback(contentView) else NoOpScrollFeedback()
    }

    constructor(bundle: Bundle) {
        kind = 18
        // Copies the bundle, so later changes to the caller's bundle do not change what the
        // getters below read.
        target = Bundle(bundle)
    }

    constructor(name: String, bytes: ByteArray) {
        kind = 15
        target = bytes
    }

    /**
     * The marker parameter is never read; it only keeps this signature apart from the (target,
     * kind) constructor. Kinds that are not listed, including 0, get an empty LongMap.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            3 -> target = DefaultValues.create()
            9 -> {
                // OptionOrder.BY_ID orders the options, and each option maps priorities to values.
                val options = TreeMap<Option, Map<OptionPriority, Any?>>(OptionOrder.BY_ID)
                val bundle = OptionsBundle(options)
                target = bundle
                val targetClassOption = TargetOptions.TARGET_CLASS
                val classValues = options[targetClassOption]
                // Takes the value under the smallest priority key by natural order; an absent
                // option gives null.
                val configuredClass = (if (classValues == null) null else classValues[Collections.min(classValues.keys)]) as Class<*>?
                if (configuredClass != null && configuredClass != UseCaseTarget::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + configuredClass)
                }
                // The target class is always written as UseCaseTarget, whether or not a matching
                // value was already present.
                bundle.insertOption(targetClassOption, UseCaseTarget::class.java)
                val targetNameOption = TargetOptions.TARGET_NAME
                val nameValues = options[targetNameOption]
                // A generated name is only set when none was configured.
                if ((if (nameValues != null) nameValues[Collections.min(nameValues.keys)] else null) == null) {
                    // The generated name has the form "<canonical name of UseCaseTarget>-<random
                    // UUID>", so two bundles built this way get different names.
                    bundle.insertOption(targetNameOption, UseCaseTarget::class.java.canonicalName + "-" + UUID.randomUUID())
                }
            }
            11 -> target = LoadConfig(5, 1.0f, false, 0)
            16 -> target = HashSet<Any?>()
            26 -> target = NodeSet(DepthComparator.INSTANCE)
            27 -> target = LinkedHashSet<Any?>()
            else -> target = LongMap<Any?>()
        }
    }

    constructor(stream: ByteStream) {
        kind = 4
        // Reads the stream as UTF-8 text.
        target = StreamReader(stream, Charsets.UTF_8)
    }

    constructor(size: Int) {
        kind = 7
        // Starts with size zeroed counters, one per index; incrementTableVersions changes them and
        // collectFlow observes them.
        target = MutableStateFlow(IntArray(size))
    }

    /**
     * Returns JsonNull for null input; otherwise writes the object, using its runtime class, into
     * an in-memory JsonTreeWriter and returns the tree that was built.
     */
    override fun A(obj: Any?): JsonElement {
        val gson = (target as TreeTypeAdapter<*>).c
        if (obj == null) {
            return JsonNull.INSTANCE
        }
        val streamingWriter = JsonTreeWriter()
        gson.toJson(obj, obj.javaClass, streamingWriter)
        return streamingWriter.get()
    }

    /**
     * Wraps each id in an ElementId before adding it, so target must be a HashSet; the
     * LinkedHashSet from kind 27 also qualifies.
     */
    fun addIds(ids: List<Int>) {
        for (id in ids) {
            val elementId = ElementId(id)
            (target as HashSet<ElementId>).add(elementId)
        }
    }

    /**
     * Walks the tree one character at a time from startIndex up to endIndex. The walk stops early
     * at the first character for which stopPredicate returns true, and the values of the node
     * reached are returned. Example: with a root path a→b, "ab" returns the values of node b and
     * "ax" returns an empty list. The empty check covers the whole sequence, not the range, so
     * startIndex == endIndex returns the root's values.
     */
    fun findPrefixMatch(sequence: CharSequence, startIndex: Int = 0, endIndex: Int = sequence.length, ignoreCase: Boolean = false, stopPredicate: (Char, Int) -> Boolean): List<Any?> {
        if (sequence.isEmpty()) throw IllegalArgumentException("Couldn't search in char tree for empty string")
        var current: CharTreeNode = (target as CharTreeNode)
        for (index in startIndex until endIndex) {
            val charAt = sequence[index]
            if (!stopPredicate(charAt, charAt.code)) {
                // Children are looked up by character code. With ignoreCase, a missing 'A' is
                // retried as 'a', but the reverse is not. A missing child ends the search with no
                // match.
                current = current.children[charAt.code] ?: (if (ignoreCase) current.children[Character.toLowerCase(charAt).code] else null) ?: return emptyList()
            } else {
                break
            }
        }
        return current.values
    }

    suspend fun clearTransactions() {
        val db = target as ChuckerDatabase
        // Runs the delete block as a suspending call on the database returned by b(), and suspends
        // until it finishes.
        DatabaseHelper.performSuspending(db.b().database, DeleteAllBlock(3), false, true)
    }

    fun observeTransactions(code: String, path: String): androidx.room.r0<*> {
        // Example: code "2" and path "api" give "2%" and "%api%". An empty path gives "%", which
        // matches everything, and the same path pattern is passed twice.
        val searchPattern = if (path.length > 0) "%$path%" else "%"
        val db = target as ChuckerDatabase
        val dao = db.b()
        val codeQuery = "$code%"
        return dao.database.invalidationTracker.b(arrayOf("transactions"), FilteredTransactionsQuery(codeQuery, searchPattern, searchPattern, 6))
    }

    fun getNotificationValue(key: String): String? {
        var notificationKey = key
        val data = target as Bundle
        // Only "gcm.n." keys get the fallback, and only when the key itself is absent. Example: a
        // missing "gcm.n.title" is read as "gcm.notification.title" if that key is present;
        // otherwise the original key is read and gives null.
        if (!data.containsKey(notificationKey) && notificationKey.startsWith("gcm.n.")) {
            val value = if (notificationKey.startsWith("gcm.n.")) {
                notificationKey.replace("gcm.n.", "gcm.notification.")
            } else {
                notificationKey
            }
            if (data.containsKey(value)) {
                notificationKey = value
            }
        }
        return data.getString(notificationKey)
    }

    /**
     * Resolves in this order: the literal value under baseKey, then a string resource named by
     * "<baseKey>_loc_key", formatted with "<baseKey>_loc_args" when that JSON array is present. An
     * empty literal value counts as missing.
     */
    fun getLocalizedString(packageName: String, resources: Resources, baseKey: String): String? {
        var arguments: Array<String?>? = null
        val notificationValue: String? = getNotificationValue(baseKey)
        if (!notificationValue.isNullOrEmpty()) {
            return notificationValue
        } else {
            val resId = getNotificationValue("${baseKey}_loc_key")
            if (resId.isNullOrEmpty()) {
                return null
            } else {
                val identifier = resources.getIdentifier(resId, "string", packageName)
                // getIdentifier returns 0 when no string resource with that name exists in
                // packageName, and the method then gives null.
                if (identifier == 0) {
                    trimGcmKey("${baseKey}_loc_key")
                    return null
                } else {
                    val argsJson = getJsonArray("${baseKey}_loc_args")
                    if (argsJson != null) {
                        val length = argsJson.length()
                        val values = arrayOfNulls<String>(length)
                        for (j in 0 until length) {
                            // optString turns each JSON element into a string, so numbers in the
                            // array are formatted as their text.
                            values[j] = argsJson.optString(j)
                        }
                        arguments = values
                    }
                    return if (arguments == null) {
                        resources.getString(identifier)
                    } else {
                        try {
                            // A format string that needs more arguments than the array supplies
                            // throws MissingFormatArgumentException, which makes the result null.
                            resources.getString(identifier, *arguments)
                        } catch (e: MissingFormatArgumentException) {
                            trimGcmKey(baseKey)
                            Arrays.toString(arguments)
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the value is missing or empty, or when it does not parse as a JSON array.
     */
    fun getJsonArray(key: String): JSONArray? {
        val json = getNotificationValue(key)
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            JSONArray(json)
        } catch (jSONException: JSONException) {
            trimGcmKey(key)
            null
        }
    }

    fun getBoolean(key: String): Boolean {
        val value = getNotificationValue(key)
        // True for "1" or for "true" in any letter case; a missing value gives false, because
        // parseBoolean(null) is false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Returns null when the value is missing or empty, or not a valid decimal Int; "12" gives 12
     * and "1.5" gives null.
     */
    fun getInteger(key: String): Int? {
        val value = getNotificationValue(key)
        if (value.isNullOrEmpty()) {
            return null
        }
        return try {
            value.toInt()
        } catch (_: NumberFormatException) {
            trimGcmKey(key)
            null
        }
    }

    /**
     * Works on a copy and keeps only "from" and keys starting with "google.c.a.". The bundle held
     * in target keeps all its keys.
     */
    fun filterFirebaseExtras(): Bundle {
        val bundle = target as Bundle
        val keysToRemove = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                keysToRemove.remove(key)
            }
        }
        return keysToRemove
    }

    /**
     * Builds a mediator that observes the query for one transaction id and returns it to the
     * caller. The repeated-value check runs through DistinctValueTask on the IO thread executor.
     */
    fun observeTransaction(id: Long): androidx.lifecycle.j0_2<Any?> {
        val db = target as ChuckerDatabase
        val observable = db.b().database.invalidationTracker.b(arrayOf("transactions"), TransactionByIdQuery(id, 3))
        val areEqual = ValueEquality(5)
        val executor = TaskExecutors.ioThreadExecutor
        val mediator = androidx.lifecycle.j0_2<Any?>()
        // Holds the last emitted value so only changed values are passed on.
        val lastValue = Ref.ObjectRef<Any?>()
        lastValue.element = NotSet.INSTANCE
        val task = DistinctValueTask(4, executor, lastValue, areEqual, mediator)
        mediator.l(observable, SourceObserver(0, task))
        return mediator
    }

    suspend fun insertTransaction(transaction: HttpTransaction) {
        val db = target as ChuckerDatabase
        val dao = db.b()
        // The returned row id is written back into the transaction; a null result sets the id to
        // 0.
        val newId = DatabaseHelper.performSuspending(dao.database, InsertTransactionBlock(dao, transaction, 1), false, true) as Long?
        transaction.id = newId ?: 0L
    }

    /**
     * Throws an illegal-state error before touching the set when the node is not attached.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            ErrorHelper.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeSet).remove(node)
    }

    /**
     * Kind 22 only refreshes the session's delegate. Any other kind treats target as a coordinator
     * and restarts its timer: the current future is cancelled without interrupting a running task,
     * and a new one is scheduled delayMs from now.
     */
    fun cancelScheduledTask() {
        when (kind) {
            22 -> (target as PlaybackSession).delegate.refresh()
            else -> {
                val coordinator = target as PlaybackCoordinator
                val operationTimer = coordinator.timer
                if (operationTimer != null) {
                    val future = operationTimer.future as ScheduledFuture<*>
                    future.cancel(false)
                    val executor = operationTimer.executor as ScheduledExecutorService
                    val callbackTarget = operationTimer.callbackTarget as app.rive.runtime.kotlin.core.a_2
                    operationTimer.future = executor.schedule(TargetRunnable(callbackTarget, 6), operationTimer.delayMs, TimeUnit.MILLISECONDS)
                } else {
                    // With no timer, the pending start time must still hold the same constant that
                    // setBufferDuration accepts in place of a non-negative value.
                    Assertions.checkState(coordinator.pendingStartTime == -9223372036854775807L)
                }
            }
        }
    }

    /**
     * Raises by 1 the counter at each index in tableIds and leaves ids outside the array ignored.
     * Example: [3,0,5] with {0,2} becomes [4,0,6]. An empty set returns early, so no new array is
     * emitted.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) {
            return
        }
        val flow = target as MutableStateFlow<IntArray>
        // Builds a new array and publishes it with compareAndSet, retrying against the latest
        // value if another thread replaced it first, so no concurrent increment is lost.
        do {
            val expected = flow.value
            val current = expected
            val updated = IntArray(current.size)
            for (index in updated.indices) {
                updated[index] = if (tableIds.contains(index)) current[index] + 1 else current[index]
            }
        } while (!flow.compareAndSet(expected, updated))
    }

    /**
     * Same attachment rule as removeNode: unattached nodes are rejected before the set is touched.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            ErrorHelper.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeSet).add(node)
    }

    /**
     * Returns null for null input. Otherwise it prepares a reader with 32-slot stacks, passes it
     * the element through l1, and hands the reader and a type reference for classOfT to d on the
     * adapter's c object.
     */
    override fun g(json: JsonElement?, classOfT: Class<*>): Any? {
        val gson = (target as TreeTypeAdapter<*>).c
        val typeToken = TypeReference<Any?>(classOfT)
        if (json == null) {
            return null
        }
        val reader = com.google.gson.internal.bind.f_2(com.google.gson.internal.bind.f_2.L)
        reader.x = arrayOfNulls<Any>(32)
        reader.y = 0
        reader.H = arrayOfNulls<String>(32)
        reader.K = IntArray(32)
        reader.l1(json)
        return gson.d(reader, typeToken)
    }

    override fun onContinueLoadingRequested(source: LoadableSource) {
        val period = target as StreamPeriod
        // Ignores the source argument and reports the period itself to the period's callback.
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * Makes the coordinator ready and queues a DispatchTask. When the coordinator is active, it
     * flushes and, if the session query returns 2, uses the index from that query; otherwise the
     * index stays -1.
     */
    fun scheduleAction(trigger: Trigger, definition: Definition) {
        val coordinator = target as PlaybackCoordinator
        coordinator.ensureReady()
        coordinator.listeners.enqueue(-1, DispatchTask(this, trigger, definition, 6))
        var index = -1
        if (coordinator.isActive()) {
            val result = QueryResult()
            coordinator.flush()
            if ((coordinator.session?.query(result) ?: 0) == 2) {
                index = result.index
            }
            if (coordinator.eventHandler == null) {
                // The event handler is created on first use, so the `!!` below cannot see null
                // here.
                coordinator.createEventHandler()
            }
            coordinator.eventHandler!!.dispatch(index, definition, trigger)
        }
        // The session is cleared on every path, whether or not a dispatch happened.
        coordinator.session = null
    }

    fun finishBatch() {
        val period = target as StreamPeriod
        // Each prepared wrapper calls this once; only the call that brings the pending count to 0
        // or below goes on to publish tracks.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // Counts the groups first so the array is sized exactly, then copies them in wrapper
        // order. Example: wrappers with 2 and 3 groups fill slots 0–1 and 2–4 of a 5-slot array.
        var totalTrackGroupCount = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertPrepared()
            totalTrackGroupCount += wrapper.trackGroups.length
        }
        val trackGroups = arrayOfNulls<TrackGroupEntry>(totalTrackGroupCount)
        var groupIndex = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertPrepared()
            val count = wrapper.trackGroups.length
            var i = 0
            while (i < count) {
                wrapper.assertPrepared()
                trackGroups[groupIndex] = wrapper.trackGroups.get(i)
                i++
                groupIndex++
            }
        }
        period.trackGroups = TrackGroupList(trackGroups)
        period.callback.onPrepared(period)
    }

    fun setBufferDuration(value: Long) {
        val player = target as PlaybackSession
        val settings = player.bufferSettings
        // Accepts any non-negative duration or that one negative constant; any other negative
        // value fails the check before anything is stored.
        Assertions.checkArgument(value >= 0L || value == -9223372036854775807L)
        settings.durationUs = value
        val thread = player.playbackThread
        thread.checkThread()
        // Stores the setting first, then posts message 4 to the playback thread's handler so that
        // thread picks up the new value.
        thread.handler.obtainMessage(4, 0, null, 0).sendToTarget()
    }

    override fun toString(): String = when (kind) {
        // Only kind 26 prints its node set; every other kind uses the default Object string.
        26 -> (target as NodeSet).toString()
        else -> super.toString()
    }

    /**
     * Builds a new EventStoreSchema on every call, using the Context from the wrapped provider, a
     * fixed database name and SCHEMA_VERSION.
     */
    override fun get(): Any {
        val context = ((target as ValueProvider<*>).get() as Context)
        return EventStoreSchema(context, "com.google.android.datatransport.events", EventStoreSchema.SCHEMA_VERSION)
    }

    /**
     * Pairs each pointer in the event with what was recorded for that id last time and returns a
     * snapshot of the changes. target keeps per-pointer state across calls, so events must be
     * passed in order.
     */
    fun toInputSnapshot(inputEvent: PointerInputEvent, canvas: AndroidComposeView): PointerEventSnapshot {
        val lastInputEvents = target as LongMap<Any?>
        val snapshot = LongMap<Any?>((inputEvent.pointers as List<*>).size)
        for (element in inputEvent.pointers as List<*>) {
            val input = element as PointerInput
            val pointId = input.pointerId
            val lastInfo = lastInputEvents.get(pointId) as PreviousPointerData?
            val lastCoordinates: Long
            val lastPointerId: Long
            // A pointer with no record uses its own current uptime and position as the previous
            // values, so its first change shows no movement and previous-down is false.
            lastCoordinates = if (lastInfo == null) {
                lastPointerId = input.uptime
                input.position
            } else {
                lastPointerId = lastInfo.uptime
                // The stored screen position is turned back into a local position by the view's L
                // before it is used as the previous position.
                canvas.L(lastInfo.positionOnScreen)
            }
            snapshot.put(pointId, PointerChange(pointId, input.uptime, input.position, input.down, input.pressure, lastPointerId, lastCoordinates, lastInfo?.down ?: false, input.type, input.historical, input.scrollDelta, input.originalEventPosition))
            // Records are kept only while the pointer is down; lifting it removes the record, so
            // the next press starts fresh.
            if (input.down) {
                lastInputEvents.put(pointId, PreviousPointerData(input.uptime, input.positionOnScreen, input.down))
            } else {
                lastInputEvents.remove(pointId)
            }
        }
        return PointerEventSnapshot(snapshot, inputEvent)
    }

    /**
     * Declared to return Nothing: collecting the state flow never finishes normally and only ends
     * by cancellation or an exception.
     */
    suspend fun collectFlow(collector: androidx.room.i1_2): Nothing {
        val flow = target as MutableStateFlow<IntArray>
        flow.collect(collector)
    }
}
