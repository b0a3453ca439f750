/*
 * Carries an integer kind and four untyped slots, and when run casts the slots to the types that
 * kind expects and does one job. The jobs include attaching or connecting session controllers,
 * building a media queue from bitmap futures, scheduling a transport event, writing a session's
 * user data, rescheduling work, or forwarding the slots to a static helper. The constructors fill
 * the slots, and some reorder their arguments so each branch finds its values in fixed positions.
 * State lives only in the objects the slots refer to, such as the shared counter in kind 3.
 */
package app.sync3

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import androidx.work.impl.WorkDatabase
import callbacks.ScheduleCallback
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.integrations.segment.SegmentTrackingHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.SdkState
import com.moengage.firebase.internal.FcmController
import com.moengage.inapp.internal.InAppBuilderKt
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData
import com.moengage.pushbase.internal.PushHelper
import com.moengage.richnotification.internal.builder.CarouselBuilder
import com.moengage.richnotification.internal.repository.ImageManager
import com.razorpay.`RazorpayInitializer$O$$$__o0Oo`
import common.CloseUtils
import compat.QueueEntry
import compat.RemoteState
import config.WorkConfig
import delivery.DeliveryBackend
import app.dispatch.RunnableTask
import events.EventContext
import events.EventRecord
import app.ui.DefinitionFactory
import futures.ResultFuture
import inappdata.JsonObject2
import markers.NoValue
import media.MediaEntry
import music.ConnectCallback
import app.music.util.ReflectLogger
import app.music.util.SystemIdInfo
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import persistence.MetadataWriter
import persistence.SafeJsonObject
import scheduling.SchedulerHelper
import scheduling.WorkScheduler
import storage.StoreGuard
import transport.EventScheduler
import userdata.UserDataHolder
import util.AppLog
import util.ResultSink
import util.ValueConsumer

/**
 * Each kind reads the slots with its own casts. A slot whose type does not match its kind throws
 * ClassCastException when run, and a null slot forced with !! throws NullPointerException.
 */
class SwitchTask constructor(val kind: Int,
                             val first: Any?,
                             val second: Any?,
                             val third: Any?,
                             val fourth: Any?)
    : Runnable {
    /**
     * A call whose second argument is statically a String resolves here rather than to the primary
     * constructor, because String? is more specific than Any?. The first two values then swap, so
     * the String lands in the second slot, which kinds 19, 20 and 21 read as a String.
     */
    constructor(kind: Int,
                second: String?,
                first: Any?,
                third: Any?,
                fourth: Any?) : this(kind, first, second, third, fourth)

    /**
     * Fixes kind 0 and stores command, args and controller in the second to fourth slots, the
     * order the kind 0 branch reads them.
     */
    constructor(request: RequestParams?,
                handle: OptionListResult?,
                command: String?,
                args: Bundle?,
                controller: SessionController?) : this(0, request, command, args, controller)

    /**
     * Fixes kind 23 with identifier in the second slot, context third and configMeta fourth; the
     * kind 23 branch puts them back into the helper's argument order.
     */
    constructor(handler: ViewHandler?,
                context: Context?,
                configMeta: InAppConfigMeta?,
                identifier: String?) : this(23, handler, identifier, context, configMeta)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 25, negative values included, reaches the work rescheduling branch
        // at the end.
        when (kind) {
            // Only queues the command: the RunnableTask runs later on the request's executor, not
            // inside this run.
            0 -> {
                val request = first as RequestParams
                val command = second as String?
                val args = third as Bundle?
                val controller = fourth as SessionController?
                request.executor.execute(RunnableTask(request, controller, command, args))
            }

            1 -> {
                val request = first as RequestParams?
                val future = second as ControllerFuture
                val connection = third as PendingConnection?
                val handle = fourth as OptionListResult?
                try {
                    // With a zero timeout, a future that has not finished yet throws
                    // TimeoutException, which is handled the same way as a cancelled or failed
                    // one.
                    val controller = future.get(0L, TimeUnit.MILLISECONDS) as SessionController?
                    if (request!!.shouldNotify(handle)) {
                        connection!!.owner.setConnected(connection.controller, false)
                    }
                    controller!!.attach(connection)
                } catch (e: CancellationException) {
                    // Each caught failure removes the controller registered for this handle:
                    // cancellation, a failed computation, interruption or an unfinished future.
                    // Other exceptions, such as a NullPointerException from a null slot, propagate
                    // out of run.
                    request!!.controllerManager.removeController(handle)
                } catch (e: ExecutionException) {
                    request!!.controllerManager.removeController(handle)
                } catch (e: InterruptedException) {
                    request!!.controllerManager.removeController(handle)
                } catch (e: TimeoutException) {
                    request!!.controllerManager.removeController(handle)
                }
            }

            2 -> {
                val session = first as PriceCalcKt?
                val result = second as ResultFuture?
                val controller = third as ControllerRecord?
                val extra = fourth as app.rive.runtime.kotlin.core.a_2?
                try {
                    // The command's return value completes the result, and a RuntimeException from
                    // handleCommand fails it instead.
                    result!!.complete(session!!.handleCommand(controller, extra))
                } catch (e: RuntimeException) {
                    result!!.fail(e)
                }
            }

            3 -> {
                val stub = first as LegacyStub?
                val completed = second as AtomicInteger
                val mediaItems = third as ArrayList<*>?
                val bitmapFutures = fourth as ArrayList<*>?
                if (completed.incrementAndGet() == mediaItems!!.size) {
                    val queue = ArrayList<QueueEntry>()
                    var i = 0
                    // Walks bitmapFutures by index and reads mediaItems at the same index, so
                    // mediaItems needs at least as many entries as bitmapFutures.
                    while (i < bitmapFutures!!.size) {
                        val future = bitmapFutures[i] as ListenableFuture<*>?
                        val bitmap: Bitmap?
                        if (future != null) {
                            // A cancelled or failed bitmap future is logged and yields a null
                            // bitmap, so its item still enters the queue, without an image.
                            bitmap = try {
                                com.google.common.util.concurrent.p0_2.b(future) as Bitmap?
                            } catch (e: CancellationException) {
                                AppLog.debug("Failed to get bitmap", e)
                                null
                            } catch (e: ExecutionException) {
                                AppLog.debug("Failed to get bitmap", e)
                                null
                            }
                        } else {
                            bitmap = null
                        }
                        val description = CancelPopupContent.toDescription(mediaItems[i] as MediaEntry?, bitmap)
                        val id = if (i == -1) -1L else i.toLong()
                        queue.add(QueueEntry(null, description, id))
                        i++
                    }
                    LegacySession.setQueue((stub!!.owner as LegacySession).sessionCompat, queue)
                }
            }

            4 -> {
                val helper = first as SessionHelper
                val controller = second as ControllerRecord?
                val resultRef = third as AtomicReference<Any?>?
                val sink = fourth as ResultSink?
                val future = helper.impl.connect(controller)
                // Connects the controller through the helper's impl and registers a listener
                // holding that future and a ReflectLogger of kind 4 with resultRef and sink. The
                // result is therefore handled only after the connection future completes.
                val callback = ReflectLogger(4, resultRef, sink)
                val executor = com.google.common.util.concurrent.f0_2.INSTANCE
                future.addListener(com.google.common.util.concurrent.n0_2(0, future, callback), executor)
            }

            5 -> {
                val helper = first as SessionHelper
                val state = second as RemoteState?
                val controller = third as ControllerRecord?
                val update = fourth as PendingUpdate?
                if (!helper.impl.isReleased()) {
                    // Once the impl is released, the update is dropped. Otherwise both values of
                    // the pending update go to the legacy stub together with the remote state.
                    helper.legacyStub.updateRemote(state, controller, update!!.firstValue, update.secondValue)
                }
            }

            6 -> {
                val session = first as PriceCalcKt
                val callback = second as SessionCallback?
                val controller = third as ControllerRecord?
                val items = fourth as List<*>?
                if (!session.isReleased()) {
                    // A released session skips both calls; otherwise prepare always finishes
                    // before onResult is called.
                    session.prepare()
                    callback!!.onResult(session.instance, controller, items)
                }
            }

            7 -> {
                val service = first as SessionService?
                val session = second as PriceCalcKt
                val controller = third as ControllerRecord?
                val request = fourth as ConnectRequest?
                if (session.isReleased()) {
                    // A released session drops the controller from the service's pending
                    // controllers and rejects the request instead of connecting. The connect
                    // future's listener runs on a ServiceExecutor of kind 4.
                    service!!.pendingControllers.remove(controller)
                    ServiceUtils.reject(request)
                } else {
                    val future = session.connect(controller)
                    val callback = ConnectCallback(service, controller, session, request)
                    val executor = ServiceExecutor(service, 4)
                    future.addListener(com.google.common.util.concurrent.n0_2(0, future, callback), executor)
                }
            }

            8 -> {
                val session = first as PriceCalcKt
                val result = second as com.google.common.util.concurrent.h1_2<Any?>?
                val consumer = third as ValueConsumer<Any?>?
                val future = fourth as ListenableFuture<*>?
                if (session.isReleased()) {
                    // The result is always set. It is null when the session is released or the
                    // consumer returns, and the thrown exception otherwise; catching Throwable
                    // also routes Errors from accept into the result.
                    result!!.set(null)
                } else {
                    try {
                        consumer!!.accept(future)
                        result!!.set(null)
                    } catch (e: Throwable) {
                        result!!.setException(e)
                    }
                }
            }

            9 -> {
                val last = first as Ref.ObjectRef<Any?>
                val areEqual = second as DefinitionFactory?
                val liveData = fourth as androidx.lifecycle.j0_2<Any?>?
                val element = last.element
                val noValue = NoValue.marker
                val value = third
                // Passes on only changed values. The first value always passes because last still
                // holds the NoValue marker; later values pass only when areEqual returns false.
                // With 5 stored, a new 5 is skipped, while a 6 is stored and handed to liveData.
                if (element === noValue || !(areEqual!!.invoke(element, value) as Boolean)) {
                    last.element = value
                    liveData!!.i(value)
                }
            }

            // Kinds 10 to 24 hand the four slots straight to a static helper of the named class,
            // cast to the parameter types it takes.
            10 -> AFj1rSDK.c(first as AFj1rSDK?, second as Context?, third as Runnable?, fourth as AFd1zSDK?)

            11 -> InAppPurchaseBillingClientWrapperV2V4.c(first as InAppPurchaseBillingClientWrapperV2V4?,
                second as Runnable?,
                third as InAppPurchaseUtils.IAPProductType?,
                fourth as List<String>?)

            12 -> InAppPurchaseBillingClientWrapperV5V7.b(first as InAppPurchaseBillingClientWrapperV5V7?,
                second as Runnable?,
                third as InAppPurchaseUtils.IAPProductType?,
                fourth as List<String>?)

            13 -> SegmentTrackingHandler.d(first as SegmentTrackingHandler?,
                second as Context?,
                third as SdkInstance?,
                fourth as Map<String, Any>?)

            14 -> `RazorpayInitializer$O$$$__o0Oo`.a(first as Context?,
                second as Application?,
                third as `RazorpayInitializer$O$$$__o0Oo`?,
                fourth as Handler?)

            15 -> {
                val scheduler = first as EventScheduler
                val context = second as EventContext
                val backendName = context.backendName
                val callback = third as ScheduleCallback?
                val event = fourth as EventRecord?
                val logger: Logger = EventScheduler.LOGGER
                // Any exception from the lookup, the decoration or the guarded run is logged and
                // passed to the callback.
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        // An unregistered backend name is reported to the callback as an
                        // IllegalArgumentException carrying that name, and nothing is scheduled.
                        callback!!.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as DeliveryBackend).decorate(event)
                        val guard = scheduler.guard
                        // The decorated event runs as a GuardedTask of kind 5 through the
                        // scheduler's guard. onSchedule receives null only on this path.
                        val task = GuardedTask(scheduler, context, decorated, 5)
                        (guard as StoreGuard).runGuarded(task)
                        callback!!.onSchedule(null)
                    }
                } catch (localException: Exception) {
                    logger.warning("Error scheduling event " + localException.message)
                    callback!!.onSchedule(localException)
                }
            }

            16 -> ViewOnClickListener.a(first as JSONObject?, second as String?, third as ViewOnClickListener?, fourth as String?)

            17 -> InitialisationHandler.x(first as SdkInstance?, second as InitialisationHandler?, third as Context?, fourth as SdkState?)

            18 -> PushHelper.o(first as Context?, second as SdkInstance?, third as Bundle?, fourth as PushHelper?)

            // Kinds 19, 20 and 21 pass the third slot before the second, so the String stored in
            // second reaches the helper's third parameter.
            19 -> MoEAnalyticsHelper.a(first as SdkInstance?, third as Context?, second as String?, fourth as Properties?)

            20 -> MoEAnalyticsHelper.e(first as SdkInstance?, third as Context?, second as String?, fourth)

            21 -> FcmController.a(first as Context?, third as FcmController?, second as String?, fourth as String?)

            22 -> InAppBuilderKt.j(first as SdkInstance?, second as Context?, third as TestInAppCampaignData?, fourth as JsonObject2?)

            23 -> ViewHandler.w(first as ViewHandler?, third as Context?, fourth as InAppConfigMeta?, second as String?)

            24 -> CarouselBuilder.f(first as CarouselBuilder?, second as String?, third as ImageManager?, fourth as IntArray?)

            25 -> {
                val holder = first as UserDataHolder
                val sessionId = second as String?
                val keys = third as Map<String, String>?
                val entries = fourth as List<Any?>?
                val metadata = holder.store as MetadataWriter?
                val userIdRef = holder.userIdRef as AtomicMarkableReference<*>
                // The user id file is written only when a user id is set; keys and entries below
                // are handled either way.
                if (userIdRef.reference as String? != null) {
                    val userId = userIdRef.reference as String?
                    val file: File = metadata!!.fileStore.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    try {
                        val json: JSONObject = SafeJsonObject()
                        json.put("userId", userId)
                        val content = json.toString()
                        // FileOutputStream replaces any earlier content of the session's user-data
                        // file, so the file holds only the latest userId JSON.
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), MetadataWriter.CHARSET))
                        writer.write(content)
                        writer.flush()
                    } catch (e: Exception) {
                        // A failed write of the user id is ignored
                    } finally {
                        // Runs in finally, so a failed write still closes the writer; it is passed
                        // even while still null, when the file could not be opened.
                        CloseUtils.closeQuietly(writer)
                    }
                }

                // Empty keys or entries cause no write, while null ones throw NullPointerException
                // at !!.
                if (!keys!!.isEmpty())
                    metadata!!.writeKeys(sessionId, keys, false)

                if (!entries!!.isEmpty())
                    metadata!!.writeEntries(sessionId, entries)
            }

            else -> {
                val schedulers = first as List<WorkScheduler>
                val id = second as SystemIdInfo?
                val configuration = third as WorkConfig?
                val database = fourth as WorkDatabase?
                for (scheduler in schedulers) {
                    // Cancels the work spec id in every scheduler before SchedulerHelper schedules
                    // again with the same schedulers, configuration and database.
                    scheduler.cancel(id!!.workSpecId)
                }

                SchedulerHelper.schedule(configuration, database, schedulers)
            }
        }
    }
}
