/*
 * Runs one of eighteen kinds of deferred work as a Runnable, chosen by taskType. The three untyped
 * slots target, context and argument are cast inside run to whatever the chosen branch expects, so
 * a branch number paired with the wrong objects throws ClassCastException out of run. Branches
 * cover in-app message callbacks, replay snapshots and draw-listener removal, streaming process
 * output into replay console events, attribute writes, cancellable result delivery, emoji font
 * loading, screen-event routing, task completion bookkeeping and audio track teardown. Any
 * taskType not matched by 0 to 17 falls through to the audio teardown branch.
 */
package app.inapp.support

import analytics.ReplayConfig
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.AudioTrack
import android.os.Handler
import android.util.Pair
import android.view.View
import android.view.Window
import attributes.AttributeStore
import audio.AudioListener
import audio.ExecutorRegistry
import brushes.BrushFactory
import campaigns.CampaignEvaluator
import cards.ImageCard
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.PushToInAppHandler
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData
import com.moengage.inapp.listeners.SelfHandledCampaignsAvailableListener
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.posthog.internal.replay.RRPluginEvent
import com.posthog.internal.replay.capture
import app.work2.CloseableUtils
import core.AppInstance
import core.EmojiCallback
import eventdata.ImmutableEventList
import eventdata.ViewStateSource
import events.DelayedAction
import events.EventDetails
import events.EventDispatcher
import events.ReplayPipeline
import fonts.FontConfigs
import futures.CallbackHolder
import futures.ResultHolder
import holders.ViewHolderRef
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.GregorianCalendar
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logcapture.ConsoleLineParser
import logcapture.ConsoleLogCapture
import logcapture.DrawListenerHolder
import media.CampaignHandle
import media.PeriodInfo
import media.TrackFormat
import app.messaging.TypedHolder
import playback.AudioSession
import playback.PlayerUtil
import app.reels.ui.ReelsPlayerPool
import replay.ReplayRecorder
import routing.EventRouter
import screens.ScreenEvent
import app.services.AppServices
import sessions.ClientSession
import tasks.TaskManager
import tasks.TaskRequest
import tasks.TaskResult
import text.FontCallback
import text.FontLoader
import text.FontProvider
import text.RendererHost
import tracking.EventTracker

/**
 * Runnable that performs one of several deferred tasks, selected by [taskType],
 * on the objects it was created with.
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val argument: Any?,
    @JvmField val taskType: Int
) : Runnable {
    /**
     * Passes context into the target slot and the controller into the context slot, the reverse of
     * this parameter order, because branch 1 casts target to Context and context to
     * InAppController.
     */
    constructor(controller: InAppController, context: Context, position: InAppPosition) : this(context, controller, position, 1)

    /**
     * Branch 10 casts the argument to Function0 before invoking it, so only a no-argument
     * function is accepted here.
     */
    constructor(cancelled: AtomicBoolean, holder: CallbackHolder, function: Function0<*>) : this(cancelled, holder, function, 10)

    override fun run() {
        when (taskType) {
            // Branches 0 to 3 only cast and forward, and each reads its Context or controller from
            // a different slot. In branch 3 the cast to Set<String> is unchecked, so wrong element
            // types surface only when the elements are used.
            0 -> InAppController.j(target as Context, context as InAppController, argument as SelfHandledCampaignsAvailableListener)
            1 -> InAppController.j1(context as InAppController, target as Context, argument as InAppPosition)
            2 -> PushToInAppHandler.b(target as Context, context as PushToInAppHandler, argument as TestInAppCampaignData)
            3 -> TriggeredInAppHandler.h(context as TriggeredInAppHandler, target as CampaignFailureReason, argument as Set<String>)
            4 -> {
                val recorder = target as ReplayRecorder
                val view = context as View
                val window = argument as Window
                try {
                    // The recorder receives weak references, so they do not by themselves keep the
                    // view or window reachable.
                    recorder.generateSnapshot(WeakReference(view), WeakReference(window))
                } catch (t: Throwable) {
                    // Any Throwable, errors included, is logged and kept inside run.
                    recorder.config.logger.log("Session Replay generateSnapshot failed: $t.")
                }
            }
            5 -> {
                val view = target as View
                val holder = context as DrawListenerHolder
                val recorder = argument as ReplayRecorder
                // Returns without touching the observer when the view fails the usability check or
                // is no longer attached to a window.
                if (!CloseableUtils.isUsable(view) || !view.isAttachedToWindow) return
                try {
                    // The safe call skips removal when there is no observer, and a throw during
                    // removal is only logged.
                    view.viewTreeObserver?.removeOnDrawListener(holder.drawListener)
                } catch (t: Throwable) {
                    recorder.config.logger.log("Removing the viewTreeObserver failed: $t.")
                }
            }
            6 -> {
                val command = target as ArrayList<String>
                val logCapture = context as ConsoleLogCapture
                val config = argument as ReplayConfig
                var process: Process? = null
                try {
                    // The command list becomes the exec argument array, and the process's standard
                    // output is read line by line below.
                    process = Runtime.getRuntime().exec(command.toTypedArray())
                    BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader ->
                        logCapture.active = true
                        var line: String? = null
                        // The loop ends when readLine returns null at end of stream or when active
                        // is false. A throw inside one pass is swallowed and the loop condition is
                        // still tested.
                        do {
                            try {
                                line = reader.readLine()
                                val replayConfig = logCapture.replayConfig
                                // Only while replay is active; the SDK's own and StrictMode lines are skipped
                                if ((replayConfig?.isReplayActive() ?: false) && !line.isNullOrEmpty() &&
                                    !line.contains("PostHog") && !line.contains("StrictMode")
                                ) {
                                    // A line the parser returns null for produces no event.
                                    val parsed = ConsoleLineParser().parse(line)
                                    if (parsed != null) {
                                        val props = LinkedHashMap<String, Any>()
                                        props["level"] = (parsed.a as String).toString()
                                        val tag = (parsed.c as String?)?.trim() ?: ""
                                        val message = (parsed.d as String?)?.trim() ?: ""
                                        // A null tag or message becomes an empty string before
                                        // trimming. For example, tag "Net " and message " ok" give
                                        // "Net: ok", and a null tag with message "x" gives ": x".
                                        props["payload"] = listOf("$tag: $message")
                                        // With no parsed calendar, the event time comes from the
                                        // capture settings' date provider instead.
                                        val calendar = parsed.b as GregorianCalendar?
                                        val time = calendar?.time?.time
                                            ?: logCapture.settings.dateProvider.currentTimeMillis()
                                        // Each accepted line is captured as its own one-element
                                        // list of console plugin events.
                                        listOf(RRPluginEvent("rrweb/console@1", props, time)).capture(config)
                                    }
                                }
                            } catch (t: Throwable) {
                            }
                        } while (line != null && logCapture.active)
                    }
                } catch (t: Throwable) {
                }
                // Runs after the reader is closed, whether reading ended normally or through a
                // swallowed throw. The process is still null if exec itself failed, so nothing is
                // destroyed then.
                process?.destroy()
            }
            7 -> {
                val tracker = target as EventTracker
                val key = context as String
                val value = argument as String
                val storage = tracker.storage
                try {
                    (storage.core.attributes as AttributeStore).setAttribute(key, value)
                } catch (e: IllegalArgumentException) {
                    // Invalid attributes only fail loudly in debuggable builds
                    val appContext = storage.context
                    // Rethrows only when the storage has a context whose application flags mark it
                    // debuggable. With a null context, or a non-debuggable build, the rejected
                    // attribute is dropped.
                    if (appContext != null && (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e
                    }
                }
            }
            8 -> {
                val pool = target as ReelsPlayerPool
                val service = context as CampaignEvaluator
                val handler = argument as CampaignHandle
                // The check uses identity, so evaluation runs only if this exact handle is still
                // one of the pool's values. A handle removed or replaced since the task was posted
                // is ignored.
                if (pool.players.values.none { it === handler }) {
                    return
                }
                service.evaluate(handler)
            }
            9 -> {
                val flag = target as AtomicBoolean
                val holder = context as CallbackHolder
                val provider = argument as Function0<Any?>
                // Cancellation is checked once, before the call, so a flag set while invoke is
                // running does not stop the result being stored.
                if (flag.get()) {
                    return
                }
                try {
                    // Every Throwable from the provider is stored in the holder instead of
                    // escaping run.
                    holder.set(provider.invoke())
                } catch (t: Throwable) {
                    holder.setException(t)
                }
            }
            // Works the same way as branch 9, but with the provider typed as Function0<*>, the
            // form the second constructor supplies.
            10 -> {
                val flag = target as AtomicBoolean
                val holder = context as CallbackHolder
                val provider = argument as Function0<*>
                if (flag.get()) {
                    return
                }
                try {
                    holder.set((provider as Function0<*>).invoke())
                } catch (t: Throwable) {
                    holder.setException(t)
                }
            }
            11 -> {
                val services = target as AppServices
                val callback = context as EmojiCallback
                val executor = argument as ThreadPoolExecutor
                try {
                    // A null from create is turned into an exception, so it follows the same
                    // failure path as any other error.
                    val result = FontConfigs.create(services.appContext)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val provider = result.loader as FontProvider
                    // The executor is assigned under the provider's lock, before load is called.
                    synchronized(provider.lock) {
                        provider.executor = executor
                    }
                    (result.loader as FontLoader).load(FontCallback(callback, executor))
                } catch (t: Throwable) {
                    // On failure the callback is told first, then the executor passed in is shut
                    // down.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            12 -> {
                val pipeline = target as ReplayPipeline
                val eventSource = context as ViewStateSource
                val screenEvent = argument as ScreenEvent
                val router = pipeline.router
                val currentEvents = eventSource.currentEvents()
                val session = router.session
                val player = router.player
                // The queue is replaced with a fresh copy on every run. first and selected change
                // only when events exist, so an empty list leaves their earlier values in place.
                session.queue = ImmutableEventList.copyOf(currentEvents)
                if (!currentEvents.isEmpty()) {
                    session.first = currentEvents[0] as ScreenEvent?
                    session.selected = screenEvent
                }
                // current is resolved only while it is null. Later runs keep it and only refresh
                // against the player's current timeline.
                if (session.current == null) {
                    session.current = ClientSession.resolveCurrent(
                        player,
                        session.queue as ImmutableEventList?,
                        session.first as ScreenEvent?,
                        session.period as PeriodInfo?
                    )
                }
                session.refresh(player.currentTimeline())
            }
            13 -> {
                val dispatcher = target as EventDispatcher
                // The pair holds an Int in first and a ScreenEvent in second. Branch 14 uses the
                // same layout with an Exception as the argument.
                val pair = context as Pair<*, *>
                val router = dispatcher.host.router as EventRouter
                router.dispatchEvent(pair.first as Int, pair.second as ScreenEvent, argument as BrushFactory)
            }
            14 -> {
                val dispatcher = target as EventDispatcher
                val pair = context as Pair<*, *>
                val router = dispatcher.host.router as EventRouter
                router.dispatchError(pair.first as Int, pair.second as ScreenEvent, argument as Exception)
            }
            15 -> {
                val manager = target as TaskManager
                val holder = context as ResultHolder
                val request = argument as TaskRequest
                // Counts as successful when the outcome cannot be read
                var success = true
                try {
                    // If the wait is interrupted or the computation failed, success stays true. A
                    // null or non-Boolean value makes the cast throw out of run instead.
                    val value = holder.future.get() as Boolean
                    success = value
                } catch (exc: InterruptedException) {

                } catch (exc: ExecutionException) {

                }
                // Under the manager's lock, the entry is removed only if it still maps to this
                // same request, so a newer request stored under the same id survives. Listeners
                // are notified in both cases, each with the same info and success.
                synchronized(manager.lock) {
                    val info = ImageCard.idFor(request.spec)
                    val id = info.id
                    if (manager.getRequest(id) === request) {
                        manager.removeRequest(id)
                    }
                    AppInstance.get()
                    for (listener in manager.listeners) {
                        listener.onExecuted(info, success)
                    }
                }
            }
            16 -> {
                // The start call is made on the manager held by this reference, with the result
                // and holder passed unchanged.
                val holder = target as ViewHolderRef
                val result = context as TaskResult
                val logger = argument as TypedHolder
                (holder.manager as TaskManager).start(result, logger)
            }
            17 -> {
                val host = target as RendererHost
                val format = context as TrackFormat
                val details = argument as EventDetails
                val listener = host.listener as AudioListener
                val tag = PlayerUtil.TAG
                // Format and details reach the host's listener unchanged.
                listener.onEvent(format, details)
            }
            else -> {
                // Reached for 18 and for every taskType not matched above, including negative
                // values.
                val audioTrack = target as AudioTrack
                val handler = context as Handler
                val receiver = argument as AudioSession

                try {
                    // If flush or release throws, the finally block still runs before the
                    // exception leaves run.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The follow-up is posted only while the handler's looper thread is alive,
                    // since a message posted to a finished looper is never run.
                    if (handler.looper.thread.isAlive) {
                        handler.post(DelayedAction(receiver, 5))
                    }
                    synchronized(ExecutorRegistry.lock) {
                        // Each teardown decrements the shared pending count under the registry
                        // lock. For example, with two teardowns pending, the first takes the count
                        // from 2 to 1 and leaves the executor alone, and the second takes it to 0,
                        // then shuts the executor down and clears it.
                        ExecutorRegistry.pendingCount--
                        if (ExecutorRegistry.pendingCount == 0) {
                            ExecutorRegistry.executor!!.shutdown()
                            ExecutorRegistry.executor = null
                        }
                    }
                }
            }
        }
    }
}
