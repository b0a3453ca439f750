/*
 * A single suspend lambda that picks one of twelve bodies by its integer kind and runs it on the
 * two stored arguments, casting each to the type that body needs. The bodies cover a Room
 * connection, decoding a resource record, a floating action mode, a popup request, anchored drag
 * settling, paged data collection, entry sync and write, store and file reads, and a startup
 * refresh. Kinds 1, 9 and 10 read only `second`, and any kind outside 0 to 10 runs the startup
 * refresh. The secondary constructors fix the kind and place the arguments in the slots the
 * matching body casts.
 */
package app.dratazo

import actionmode.ActionModeHost
import actionmode.ActionModeSession
import actionmode.DefaultMenuSpec
import actionmode.FloatingModeCallback
import actionmode.MenuItemAction
import actionmode.MenuSpec
import anchors.AnchorDrag
import anchors.AnchoredState
import anchors.AnchorsReader
import anchors.MapAnchors
import android.os.Looper
import android.view.ActionMode
import androidx.room.RoomDatabase as n0_2
import androidx.room.p_2
import callbacks.TriFunction
import codec.Base64Codec
import counters.CounterState
import counters.CounterStore
import broadcast.ServiceScope
import dragging.DragBlockRunner
import errors.FileErrors
import events.RefreshBus
import events.RefreshSignal
import gestures.DragLoop
import gestures.DragLoops
import gestures.StateSnapshot
import paging.PagedData
import paging.PendingCommands
import plurals.QuantityCategory
import popup.MenuRequest
import popup.PopupController
import popup.PopupRequest
import presenter.PagedPresenter
import resources.ArrayItem
import resources.PluralsItem
import resources.ResourceEntry
import resources.ResourceStreams
import resources.ValueItem
import runnables.ScheduledTask
import androidx.datastore.core.okio.Synchronizer
import androidx.datastore.core.FileReadScope
import store.FileStore
import store.ReadFailure
import store.StoreState
import sync.EntrySyncer
import sync.EntryWriter
import tasks.PendingTask
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.math.abs

class SuspendBlock(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend () -> Any? {

    /**
     * Fixes kind 4 (settleAfterDrag), with the state in `first` and the block in `second` to match
     * the casts in invoke.
     */
    constructor(block: TriFunction, state: AnchoredState) : this(4, state, block)

    /**
     * Leaves `first` null, so it only suits kinds whose body reads `second` alone: 1, 9 or 10.
     */
    constructor(target: Any?, kind: Int) : this(kind, null, target)

    /**
     * Kind 11 is not matched by any numbered case, so invoke falls to the else branch and runs
     * refreshAfterStartup.
     */
    constructor(block: (suspend () -> Any?)?, scope: ServiceScope) : this(11, scope, block)

    /**
     * The casts are unchecked, so a kind paired with arguments of other types fails at invoke time
     * rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind) {
        0 -> runConnection(first as n0_2, second as Function1<*, *>)
        1 -> readStringItem(second as ResourceEntry)
        2 -> showActionMode(first as ActionModeHost, second as MenuRequest)
        3 -> awaitPopup(first as PopupController, second as PopupRequest)
        4 -> settleAfterDrag(first as AnchoredState, second as TriFunction)
        5 -> collectPagedData(first as PagedPresenter, second as PagedData)
        6 -> runDragLoop(first as AnchoredState, second as TriFunction)
        7 -> syncEntries(first as EntrySyncer, second as ArrayList<*>)
        8 -> writeEntries(first as EntryWriter, second as List<*>)
        9 -> readStoreState(second as FileStore)
        10 -> readFile(second as FileReadScope)
        else -> refreshAfterStartup(first as ServiceScope, second as (suspend () -> Any?)?)
    }

    private suspend fun runConnection(db: n0_2, block: Function1<*, *>): Any? {
        return db.useConnection(false, ConnectionBlock(db, null, block, 0))
    }

    private fun readStringItem(entry: ResourceEntry): Any? {
        val bytes = ByteArray(entry.size.toInt())
        ResourceStreams.openStream(entry.path).use { stream ->
            // Skip to the entry's offset, then fill the buffer as far as the stream allows.
            var skipped = 0L
            // skip may move less than asked, so it loops until the offset is reached, and a zero
            // return ends the loop so a short stream cannot spin forever.
            while (skipped < entry.offset) {
                val count = stream.skip(entry.offset - skipped)
                if (count == 0L) break
                skipped += count
            }
            var total = 0
            // read may return fewer bytes than asked and returns -1 at end of stream; any part of
            // the buffer left unfilled stays zero.
            while (total < bytes.size) {
                val count = stream.read(bytes, total, bytes.size - total)
                if (count <= 0) break
                total += count
            }
        }
        // A record is type and data split on '|', e.g. "string-array|<b64>,<b64>" gives type
        // "string-array" and two items; middle fields are ignored, and a record without '|' has
        // the whole text as both type and data.
        val record = bytes.decodeToString().split('|')
        val type = record.first()
        val data = record.last()
        return when (type) {
            "plurals" -> PluralsItem(
                data.split(",").associate { item ->
                    val category = item.substringBefore(':')
                    val encoded = item.substringAfter(':')
                    // An unknown category name makes fromName yield null and the !! throws; a
                    // repeated category keeps its last value, since associate overwrites earlier
                    // keys.
                    QuantityCategory.fromName(category)!! to
                        Base64Codec.Default.decode(encoded).decodeToString()
                }
            )
            "string-array" -> ArrayItem(
                data.split(",").map { item -> Base64Codec.Default.decode(item).decodeToString() }
            )
            else -> ValueItem(Base64Codec.Default.decode(data).decodeToString())
        }
    }

    private suspend fun showActionMode(host: ActionModeHost, request: MenuRequest): Any? {
        val menuState = host.menuState
        val view = host.view
        val session = ActionModeSession()
        var spec: MenuSpec = DefaultMenuSpec(
            session,
            MenuItemAction(host, request, 0),
            MenuItemAction(host, request, 1),
            view,
        )
        // A transform that returns null keeps the default spec.
        host.specTransform?.invoke(spec)?.let { spec = it }
        // startActionMode must run on the view's looper. Off that thread the start is posted, and
        // the posted task is created for each call and kept in host.showTask.
        if (Looper.myLooper() !== view.handler?.looper) {
            // Not on the view's thread: hand the start over to a posted task.
            val showTask = PendingTask(host, spec, session, 26).also { host.showTask = it }
            view.post(showTask)
        } else {
            // A null action mode returns before the try block, so no completion is awaited and no
            // cleanup runs.
            host.actionMode = view.startActionMode(FloatingModeCallback(spec), ActionMode.TYPE_FLOATING)
                ?: return Unit
        }
        try {
            // Suspends until the session completes; cancellation also reaches the finally block.
            session.completion.await()
        } finally {
            menuState.reset()
            if (Looper.myLooper() !== view.handler?.looper) {
                // Off the view's thread the finish is posted; the hide task is created once and
                // reused from host.hideTask.
                val hideTask = host.hideTask ?: ScheduledTask(host, 8).also { host.hideTask = it }
                view.post(hideTask)
            } else {
                host.actionMode?.finish()
            }
            // Removes a posted show task that may not have run yet, so a mode cannot start after
            // cleanup.
            host.showTask?.let { view.removeCallbacks(it) }
            host.actionMode = null
        }
        return Unit
    }

    private suspend fun awaitPopup(controller: PopupController, request: PopupRequest): Any? {
        val activeRequest = controller.activeRequest
        try {
            activeRequest.value = request
            request.result.await()
        } finally {
            // Runs on completion, failure or cancellation, so the controller never keeps a request
            // whose caller has gone.
            activeRequest.value = null
        }
        return Unit
    }

    private suspend fun settleAfterDrag(state: AnchoredState, block: TriFunction): Any? {
        // The drag runs to its end first; the settle check below uses the offset it leaves behind.
        AnchorDrag.restartable(AnchorsReader(state, 2), DragBlockRunner(block, null, state))
        val anchors = state.anchors
        val offsetState = state.offsetState
        val closest = (anchors as MapAnchors).closestAnchor(offsetState.floatValue)
        if (closest != null) {
            val position = (state.anchors as MapAnchors).positionOf(closest)
            // Settle only when the offset sits on the closest anchor.
            if (abs(offsetState.floatValue - position) < 0.5f && state.confirmValueChange(closest)) {
                state.settledValue.value = closest
                state.updateTarget(closest)
            }
        }
        return Unit
    }

    private suspend fun collectPagedData(presenter: PagedPresenter, data: PagedData): Any? {
        val receiver = data.receiver
        val previous = presenter.receiver
        // The new receiver is installed before the replay, so the retry and refresh calls go to
        // the receiver now current.
        presenter.receiver = receiver
        // Replay the commands recorded by the previous receiver.
        if (previous is PendingCommands) {
            if (previous.retryRequested) {
                receiver.retry()
            }
            if (previous.refreshRequested) {
                receiver.refresh()
            }
        }
        // collect suspends until the event flow ends, so Unit is returned only after that.
        data.events.collect(p_2(16, presenter, data))
        return Unit
    }

    private suspend fun runDragLoop(state: AnchoredState, block: TriFunction): Any? {
        DragLoops.collectRestarting(StateSnapshot(state, 3), DragLoop(0, block, state, null))
        return Unit
    }

    private suspend fun syncEntries(syncer: EntrySyncer, entries: ArrayList<*>): Any? {
        syncer.sync(entries)
        return Unit
    }

    private suspend fun writeEntries(writer: EntryWriter, entries: List<*>): Any? {
        writer.write(entries)
        return Unit
    }

    private suspend fun readStoreState(store: FileStore): Any? {
        // Any Throwable from the read becomes a ReadFailure tagged with the coordinator's current
        // version instead of propagating.
        val state: StoreState = try {
            store.readState(true)
        } catch (e: Throwable) {
            ReadFailure(store.coordinator.currentVersion(), e)
        }
        return Pair(state, true)
    }

    private suspend fun readFile(scope: FileReadScope): Any? {
        try {
            return FileInputStream(scope.file).use { stream -> scope.serializer.readFrom(stream) }
        } catch (ignored: FileNotFoundException) {
            val file = scope.file
            val serializer = scope.serializer
            // A missing file yields the serializer's default; if it exists after the first failure
            // the read is tried once more.
            if (file.exists()) {
                try {
                    return FileInputStream(scope.file).use { stream -> serializer.readFrom(stream) }
                } catch (e: Exception) {
                    // A second FileNotFoundException is passed through FileErrors.withParent with
                    // the parent path; other exceptions are rethrown as they are.
                    throw if (e is FileNotFoundException) FileErrors.withParent(scope.file.parent, e) else e
                }
            }
            return serializer.defaultValue
        }
    }

    private suspend fun refreshAfterStartup(scope: ServiceScope, block: (suspend () -> Any?)?): Any? {
        // The optional block and the synchronizer finish before the counter changes.
        block?.invoke()
        scope.get(Synchronizer::class, null).synchronize()
        val counter = scope.get(CounterStore::class, null).state
        while (true) {
            val current = counter.value
            // Compare-and-set loop: count 4 becomes 5 with second field 2; if another writer
            // changed the value first, it retries with the fresh value, and the refresh signal is
            // published once, after the update succeeds.
            if (counter.compareAndSet(current, CounterState(current.count + 1, 2))) {
                RefreshBus.state.value = RefreshSignal()
                return Unit
            }
        }
    }
}
