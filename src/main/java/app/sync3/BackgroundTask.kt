/*
 * Runnable that carries one of three deferred calls in five untyped slots and a boolean. Each
 * constructor fixes type to 0, 1 or 2 and stores its arguments, and run() later casts the slots
 * back according to type. Type 0 builds a notification from the request's provider, refuses
 * counter 20938 and hands the result to the request's executor, reporting runtime failures to the
 * callback holder. Type 1 forwards a load error to the dispatcher's listener, and type 2 passes
 * everything to ReportsManager.x.
 */
package app.sync3

import analytics.LoadErrorListener
import android.content.Context
import android.util.Pair
import coroutines.future.CallbackHolder
import app.text.split.Preconditions2
import collect.DefaultLogger
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.model.SdkInstance
import app.encode.EventDispatcher
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import mediasource.LoadData
import mediasource.LoadEvent
import app.datacleanup.ScreenEvent

class BackgroundTask : Runnable {

    // Selects which task run() performs.
    @JvmField
    val type: Int

    /**
     * Passed unchanged to the call run() makes: into ActionPayload for type 0, as the last
     * onLoadError argument for type 1, and to ReportsManager.x for type 2.
     */
    @JvmField
    val flag: Boolean

    /**
     * The slots hold whatever the constructor received, and run() casts them for its type, so the
     * constructors are the only place where each slot's type is matched to the branch that reads
     * it.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(first: Ref.BooleanRef, second: SdkInstance, third: Context, flag: Boolean, fourth: ReportSyncTriggerPoint, fifth: CountDownLatch) {
        // run() has no case for 2, so it reaches the else branch, which any type other than 0 or 1
        // would also take.
        this.type = 2
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(first: RequestParams, second: OptionListResult, third: DefaultLogger, fourth: MultiActionCallback, flag: Boolean, fifth: CallbackHolder) {
        this.type = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.fifth = fifth
    }

    constructor(first: EventDispatcher, second: Pair<*, *>, third: LoadEvent, fourth: LoadData, fifth: IOException, flag: Boolean) {
        this.type = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.flag = flag
    }

    override fun run() {
        when (this.type) {
            0 -> {
                val first = this.first as RequestParams
                val second = this.second as OptionListResult
                val third = this.third as DefaultLogger
                val parti = this.fourth as MultiActionCallback
                val flag = this.flag
                val params = this.fifth as CallbackHolder
                try {
                    val provider = first.provider
                    val callback = first.callback
                    val data = (provider as ActionValue).buildNotification(second, third, callback, parti)
                    // A notification whose counter equals 20938 is refused here, before any
                    // payload is queued on the executor.
                    Preconditions2.checkArgument(data.counter != 20938, "notification ID 20938 is already used internally.")
                    // The payload runs on the request's own executor rather than on the thread
                    // running this task.
                    first.executor.execute(ActionPayload(first, second, data, flag, params))
                } catch (e: RuntimeException) {
                    // Only RuntimeException is caught, and the holder is failed with it instead of
                    // the error escaping run().
                    params.fail(e)
                }
            }
            1 -> {
                val dispatcher = this.first as EventDispatcher
                val pair = this.second as Pair<*, *>
                val loadEvent = this.third as LoadEvent
                val loadData = this.fourth as LoadData
                val error = this.fifth as IOException
                (dispatcher.source.listener as LoadErrorListener).onLoadError(pair.first as Int, pair.second as ScreenEvent, loadEvent, loadData, error, this.flag)
            }
            else -> {
                val done = this.first as Ref.BooleanRef
                val sdkInstance = this.second as SdkInstance
                val context = this.third as Context
                val triggerPoint = this.fourth as ReportSyncTriggerPoint
                val latch = this.fifth as CountDownLatch
                ReportsManager.x(done, sdkInstance, context, this.flag, triggerPoint, latch)
            }
        }
    }
}
