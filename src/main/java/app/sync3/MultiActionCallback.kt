/*
 * Single callback object that implements several listener interfaces and gives two untyped slots
 * and an integer code a meaning set by whichever interface method is invoked. Each method casts
 * first and second to the types it expects and forwards them, together with code, to a helper,
 * listener, preferences editor or remote binder. Only handleRemote consults type, choosing between
 * replacing one entry and inserting a list, so the other methods rely on the instance having been
 * built with matching arguments.
 */
package app.sync3

import activityresult.PairResultCallback
import android.content.SharedPreferences
import android.os.RemoteException
import android.util.Pair
import app.text.split.Preconditions2
import collect.DefaultLogger
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import config.ConfigUpdateRegistration
import events.EventContext
import app.messaging.TypedHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref
import app.graphics2.LoaderCallbacks
import media.ItemList
import media.MediaEntry
import media.PlayerListener
import media.PositionSnapshot
import mediautil.ListenerEvent
import mediautil.MediaLog
import mediautil.ValueConsumer
import app.ui6.RemoteConfigLoader
import upload.ConfigUpdateManager
import work.Task2

class MultiActionCallback : SessionTask, SessionCommand, ListenerEvent, PairResultCallback, Task2, OnCompleteListener<Any?>, ValueConsumer {

    // Selects which of the implemented callbacks this instance serves.
    @JvmField
    val type: Int

    /**
     * Forwarded by every callback: handleRemote treats it as an item index, runTask and the older
     * replace path use code + 1, and onComplete stores it as the fetched config version.
     */
    @JvmField
    val code: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(code: Int, first: PositionSnapshot, second: PositionSnapshot) {
        // Position constructor: invoke() reads first and second back as the two snapshots it hands
        // to the listener.
        this.type = 8
        this.code = code
        this.first = first
        this.second = second
    }

    constructor(first: Any?, code: Int, second: Any?, type: Int) {
        this.type = type
        this.first = first
        this.code = code
        this.second = second
    }

    /**
     * Same fields as the constructor above, with first, second and code in a different argument
     * order; both leave type to the caller.
     */
    constructor(first: Any?, second: Any?, code: Int, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.code = code
    }

    override fun dispatch(p0: TextBlockResult, p1: Int) {
        val payload = this.first as GroupItemPayload
        val payload1 = this.second as GroupPayload
        payload.dispatchPayload(p0, p1, this.code, payload1)
    }

    override fun accept(value: Any?) {
        val exicutionHandler = this.first as PriceCalcKt
        val dispatchKeyEvent = this.second as TextBlockResult
        // future.get() blocks until the future finishes, and failures become result codes:
        // cancellation gives SessionResult(1), an ExecutionException caused by
        // UnsupportedOperationException gives -6, and any other failure gives -1.
        val future = value as ListenableFuture<*>
        val result: SessionResult? = try {
            val tmp = future.get() as SessionResult?
            Preconditions2.checkNotNull(tmp, "SessionResult must not be null")
            tmp
        } catch (unused: CancellationException) {
            MediaLog.report("Session operation cancelled", unused)
            SessionResult(1)
        } catch (e2: ExecutionException) {
            MediaLog.report("Session operation failed", e2)
            SessionResult(if (e2.cause is UnsupportedOperationException) -6 else -1)
        } catch (e2: InterruptedException) {
            MediaLog.report("Session operation failed", e2)
            SessionResult(if (e2.cause is UnsupportedOperationException) -6 else -1)
        }
        // Whichever branch produced the result, it is delivered with code to the handler and
        // key-event target held in the slots.
        GroupItemPayload.deliverSessionResult(exicutionHandler, dispatchKeyEvent, this.code, result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPairResult(result: Any?) {
        val manager = this.first as CallbackManager
        val requestCode = this.second as Ref.ObjectRef<Any>
        val pair = result as Pair<*, *>
        DialogPresenter.a(manager, this.code, requestCode, pair)
    }

    @Throws(RemoteException::class)
    override fun handleRemote(p0: BillTotalSerializer, p1: Int) {
        when (this.type) {
            0 -> {
                val composer = this.first as ComposeLayout
                val composerFactory = this.second as MediaEntry
                val prv = composer.caller
                val otherConstraints = composer.interfaceVersion()
                // Older remote interfaces cannot replace in place: insert after the index, then remove the old entry.
                if (otherConstraints >= 2) {
                    // With interface version 2 or higher, the entry at index code is replaced in
                    // one remote call, serialized for that version.
                    p0.replaceItem(
                        prv,
                        p1,
                        this.code,
                        composerFactory.serialize(composer.interfaceVersion(), true)
                    )
                } else {
                    // The insert comes first so the old entry still marks the position: with code
                    // 3 the new item goes to index 4, and removing index 3 then shifts it down to
                    // 3.
                    p0.insertItem(prv, p1, this.code + 1, composerFactory.serialize(composer.interfaceVersion(), true))
                    p0.removeItem(prv, p1, this.code)
                }
            }
            else -> {
                val composer = this.first as ComposeLayout
                val list = this.second as List<*>
                val caller = composer.caller
                val builder = DefaultLogger.builder()
                // Entries are serialized in list order for the remote's interface version and
                // inserted as one ItemList starting at index code.
                for (j in list.indices) {
                    builder.add((list[j] as MediaEntry).serialize(composer.interfaceVersion(), true))
                }
                val result = builder.build()
                val results = ItemList(result)
                p0.insertItems(
                    caller,
                    p1,
                    this.code,
                    results
                )
            }
        }
    }

    override fun runTask(): Any? {
        // Schedules the upload for the item after code, with false as the final flag; the task
        // result is always null.
        val configUpdateManager = this.first as ConfigUpdateManager
        val context2 = this.second as EventContext
        (configUpdateManager.holder as TypedHolder).scheduleUpload(context2, this.code + 1, false)
        return null
    }

    override fun invoke(p0: Any?) {
        val firstPosition = this.first as PositionSnapshot
        val secondPosition = this.second as PositionSnapshot
        val listener = p0 as PlayerListener
        // onDiscontinuity is called before onPositionDiscontinuity, and both receive the same
        // code.
        listener.onDiscontinuity(this.code)
        listener.onPositionDiscontinuity(this.code, firstPosition, secondPosition)
    }

    override fun onComplete(task: Task<Any?>) {
        val configTimeTracker = this.first as SharedPreferences
        val configHelper = this.second as ConfigUpdateRegistration
        if (task.isSuccessful) {
            // apply() writes the version asynchronously, and the update fetch below does not wait
            // for it; the fetch's completion runs LoaderCallbacks(26) on
            // RemoteConfigLoader.executor.
            configTimeTracker.edit().putInt("last_rc_fetch_version", this.code).apply()
            configHelper.fetchUpdate()
                .addOnCompleteListener(RemoteConfigLoader.executor, LoaderCallbacks(26))
        } else {
            // A failed task skips the version write and falls back to loadConfig().
            RemoteConfigLoader.loadConfig()
        }
    }
}
