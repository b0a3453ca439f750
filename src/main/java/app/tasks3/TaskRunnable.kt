/*
 * Packs a numeric task code, a target object and a payload into one Runnable, so many small
 * deferred actions share a single class. When run executes, it switches on the code, casts the
 * target and payload to the types that branch expects, and performs that one action. Codes 0 to 28
 * each have their own branch, and any other code notifies a task manager's listeners. If a code is
 * paired with the wrong objects, the cast fails with a ClassCastException only when the runnable
 * executes, so the caller must supply matching types. Some branches chain further work: code 8
 * starts a thread running a code 9 instance.
 */
package app.tasks3

import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.view.Surface
import app.actions.ActionValue
import app.broadcast.DispatchingReceiver
import app.codec.WakeLockOwner
import app.config.ConfigEntry
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import app.fonts.FontHolder
import app.home.HomeRoute
import app.mediacommon.CampaignState
import app.mediacommon.CartResult
import app.mediacommon.DeeplinkExecutorCallback
import app.mediacommon.EventChannel
import app.mediacommon.EventSink
import app.mediacommon.SourceResult
import app.mediautil.ConnectivityMonitor
import app.mediautil.LooperHandler
import app.mediautil.NetworkRequester
import app.mediautil.PlaybackException
import app.mediautil.PositionUpdate
import app.mediautil.ValueUpdate
import app.music.util.ReflectLogger
import app.music.util.SystemIdInfo
import androidx.navigation.NavHost
import app.player.EventBus
import app.player.ExoPlayerInstance
import app.player.MutableBoolState
import app.player.SessionInfo
import app.player.UpdateRequest
import app.reporting.ErrorReport
import app.reporting.ReportSink
import app.search.SearchAnalytics
import app.session.ControllerFuture
import app.session.MediaControllerHandle
import app.surface.TextureSurfaceOwner
import app.dorretro.DorreTroController
import app.dorretro.DorreTroPlayerListener
import app.taskloader.TaskLoader
import app.taskmanager.TaskManager
import app.tasks2.TaskRunner
import app.text.split.SplitChecks
import app.tracking.EventTracker
import app.tracking.TrackerStorage
import app.uiresult.ButtonResult
import app.videoeffect.ComposeLayout
import app.videoeffect.ComposeTask
import app.videoeffect.ErrorPublisher
import app.videoeffect.ExoErrorListener
import app.videoeffect.PlaybackStateRelay
import app.videoeffect.RetryOwner
import app.web.JsCallback
import app.web.WebBridge
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.h1_2
import com.moengage.core.internal.analytics.AnalyticsHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.TrafficSource
import com.moengage.richnotification.internal.IntentActionHandler
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The target and payload are typed as Any, so nothing checks them when the object is built; each
 * branch in run casts them to its own types.
 */
class TaskRunnable(@JvmField val taskId: Int, @JvmField val target: Any, @JvmField val payload: Any) : Runnable {

    override fun run() {
        when (taskId) {
            // Codes 0, 1 and 2 all forward to the same callback held by the logger: a result, an
            // exception, or a session state.
            0 -> {
                val self = target as ReflectLogger
                val result = payload as SourceResult
                val cb = self.callback as SourceCallback
                cb.onSuccess(result)
            }
            1 -> {
                val self = target as ReflectLogger
                val err = payload as Exception
                val cb = self.callback as SourceCallback
                cb.onError(err)
            }
            2 -> {
                val self = target as ReflectLogger
                val state = payload as SessionInfo
                val cb = self.callback as SourceCallback
                cb.onState(state)
            }
            3 -> {
                val self = target as AnalyticsHandler
                val source = payload as TrafficSource
                AnalyticsHandler.q(self, source)
            }
            // Applies the payload function to the current value and stores the result before
            // notifying anyone, so the new value is kept even when no notification is posted.
            4 -> {
                val self = target as ActionValue
                val fn = payload as DeeplinkExecutorCallback
                val newVal = fn.apply(self.value)
                self.value = newVal
                val task = ValueUpdate(self, newVal, 1)
                val handler = self.handler as LooperHandler
                // The ValueUpdate is posted only while the handler's looper thread is still alive;
                // once that thread has ended, the update is silently dropped.
                if (handler.delegate.looper.thread.isAlive) {
                    handler.post(task)
                }
            }
            // Each execution registers a new receiver on the context, so running this branch twice
            // registers two receivers for the same monitor.
            5 -> {
                val self = target as ConnectivityMonitor
                val ctx = payload as Context
                val filter = IntentFilter()
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                ctx.registerReceiver(DispatchingReceiver(self, 5), filter)
            }
            6 -> {
                val self = target as DispatchingReceiver
                val ctx = payload as Context
                val monitor = self.target as ConnectivityMonitor
                val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Maps the active network to the monitor's network type codes.
                var type = 0
                // The type stays 0 when the connectivity service is unavailable or reading network
                // info throws SecurityException; a missing or disconnected network gives 1.
                if (cm != null) {
                    try {
                        val info = cm.activeNetworkInfo
                        type = if (info == null || !info.isConnected) {
                            1
                        } else {
                            when (info.type) {
                                // Worked example: info.type 0 with subtype 13 yields 5, subtype 1
                                // yields 3, and an unlisted subtype yields 6; info.type 1 yields
                                // 2, and any unlisted info.type yields 8.
                                0, 4, 5 -> {
                                    when (info.subtype) {
                                        1, 2 -> 3
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                        13 -> 5
                                        18 -> 2
                                        // Subtype 20 maps to 9 only from API 29 on; on older
                                        // releases it falls back to 0, the same code as an
                                        // unreadable state.
                                        20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                        else -> 6
                                    }
                                }
                                1 -> 2
                                6 -> 5
                                9 -> 7
                                else -> 8
                            }
                        }
                    } catch (ignored: SecurityException) { }
                }
                // From API 31 on, a result of 5 is not reported directly; the monitor is passed to
                // NetworkRequester instead, and onNetworkType is called only on the other path.
                if (Build.VERSION.SDK_INT >= 31 && type == 5) {
                    NetworkRequester.register(ctx, monitor)
                } else {
                    monitor.onNetworkType(type)
                }
            }
            // Propagates cancellation: if the target is already cancelled, the payload future is
            // cancelled with mayInterruptIfRunning set to false, so work already running is not
            // interrupted.
            7 -> {
                val self = target as h1_2
                val fut = payload as ListenableFuture<*>
                if (self.isCancelled) {
                    fut.cancel(false)
                }
            }
            8 -> {
                val self = target as WakeLockOwner
                val tracked = payload as AtomicBoolean
                val mgr = self.manager as SearchAnalytics
                // The release happens on a new named thread rather than on the calling thread, and
                // only when the shared flag is set at this moment.
                if (tracked.get()) {
                    val runner = TaskRunnable(9, mgr, tracked)
                    Thread(runner, "ExoPlayer:WakeLockManager").start()
                }
            }
            9 -> {
                val self = target as SearchAnalytics
                val tracked = payload as AtomicBoolean
                // The flag is checked again under the object's monitor because it can change
                // between the check in code 8 and the moment this thread runs; a null wake lock is
                // skipped.
                synchronized(self) {
                    if (tracked.get()) {
                        val wl = self.wakeLock as PowerManager.WakeLock?
                        wl?.release()
                    }
                }
            }
            10 -> {
                val self = target as TextureSurfaceOwner
                val texture = payload as SurfaceTexture
                val priorTex = self.surfaceTexture
                val priorSurface = self.surface
                // The new texture and surface are stored and handed to every consumer before the
                // old pair is released, so no renderer is ever pointed at a surface that has
                // already been released.
                val newSurface = Surface(texture)
                self.surfaceTexture = texture
                self.surface = newSurface
                for (consumer in self.consumers) {
                    consumer.renderer.setVideoSurface(newSurface)
                }
                priorTex?.release()
                priorSurface?.release()
            }
            11 -> {
                val self = target as TaskLoader
                val task = payload as TaskRunner
                self.load(task)
            }
            12 -> {
                val self = target as TrackerStorage
                val k = payload as String
                self.setFlag(k, false)
            }
            // Records the throwable against the current session, but only when the store has no
            // record task or that task's enabled flag is false.
            13 -> {
                val self = target as EventTracker
                val t = payload as Throwable
                val labels = java.util.Collections.EMPTY_MAP as Map<String, String>
                val store = self.storage
                // The thread captured here is the one running this runnable, not necessarily the
                // thread where the throwable arose.
                val thread = Thread.currentThread()
                val ts = System.currentTimeMillis()
                val task = store.record
                if (task == null || !task.enabled.get()) {
                    // The error timestamp is in whole seconds: 12_345 ms becomes 12 after integer
                    // division.
                    val ts2 = ts / 1000L
                    val session = store.currentSessionId()
                    // With no current session id, nothing is recorded and the throwable is
                    // dropped.
                    if (session != null) {
                        val rec = ErrorReport(session, ts2, labels)
                        val handler = store.errorHandler
                        handler.recordError(t, thread, "error", rec, false)
                    }
                }
            }
            14 -> {
                val event = target as SdkInstance
                val task = payload as IntentActionHandler
                IntentActionHandler.j(event, task)
            }
            15 -> {
                val self = target as DorreTroController
                val future = payload as ControllerFuture
                // future.get() blocks until the controller is ready or fails, so this branch
                // should run off the main thread; any throwable becomes a failed Result instead of
                // escaping run.
                val result = try {
                    Result.success(future.get() as MediaControllerHandle)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result.onSuccess { handle ->
                    val queue = self.pendingActions
                    val logLine = "MediaController connected | pendingActions=${queue.size}"
                    // The controller is stored and its listener attached before the queued actions
                    // run, so each action sees an already connected controller.
                    self.mediaController = handle
                    handle.addListener(DorreTroPlayerListener(self, handle))
                    self.onPlayerUpdate(handle)
                    // The loop runs over a copy, so an action that changes the queue does not
                    // break the iteration; anything added during the loop is then removed by clear
                    // without running.
                    for (action in queue.toList()) {
                        action.invoke(handle)
                    }
                    queue.clear()
                }
                val err = result.exceptionOrNull()
                if (err != null) {
                    val errLine = "MediaController connect FAILED | ${err.message}"
                    val ex = Exception("DorreTroController failed to connect to DorreTroMediaSessionService", err)
                    // On failure, the original throwable is wrapped as the cause and sent to
                    // Crashlytics; the pending actions stay queued.
                    CrashLogger.getInstance().recordException(ex)
                }
            }
            16 -> {
                val self = target as ButtonResult
                val args = payload as List<Any?>
                val sink = self.owner as ReportSink
                val label = self.message as String
                sink.report(label, args)
            }
            17 -> {
                val tf = payload as Typeface
                val holder = target as FontHolder
                holder.applyTypeface(tf)
            }
            18 -> {
                val self = target as ExoErrorListener
                val t = payload as Exception
                // Codes 18, 20 and 21 each wrap their exception in an EventChannel with the same
                // fixed constant, while code 22 forwards a channel that is already built.
                self.sink.onError(EventChannel.from(-9223372036854775807L, t))
            }
            19 -> {
                val self = target as PlaybackStateRelay
                val parent = payload as ConfigEntry
                // Copies the campaign state's current value into the relay output; the cast fails
                // if the entry holds any other content type.
                val v = (parent.content as CampaignState).value
                self.output.setValue(v)
            }
            20 -> {
                val self = target as ErrorPublisher
                val t = payload as InterruptedException
                self.events.onError(EventChannel.from(-9223372036854775807L, t))
            }
            21 -> {
                val self = target as ErrorPublisher
                val ex = payload as PlaybackException
                self.events.onError(EventChannel.from(-9223372036854775807L, ex))
            }
            22 -> {
                val self = target as ErrorPublisher
                val parent = payload as EventChannel
                self.events.onError(parent)
            }
            23 -> {
                val self = target as ErrorPublisher
                val windowIndex = payload as PositionUpdate
                self.events.onPositionChanged(windowIndex.x, windowIndex.y)
            }
            24 -> {
                val self = target as RetryOwner
                val window = payload as EventChannel
                self.emitter.emit(window)
            }
            25 -> {
                val holder = target as HomeRoute
                val v = payload as EventChannel
                val nav = holder.host as NavHost
                (nav.sink as EventSink).send(v)
            }
            26 -> {
                // Only Exception subclasses go to onFailure; an Error thrown by the task still
                // escapes run.
                val self = target as ComposeLayout
                val task = payload as ComposeTask
                try {
                    task.run()
                } catch (e: Exception) {
                    self.onFailure(e)
                }
            }
            27 -> {
                val self = target as WebBridge
                val js = payload as String
                // WebView methods must be called on the WebView's UI thread, so this runnable has
                // to run there; the result reaches a fresh JsCallback.
                self.webView.evaluateJavascript(js, JsCallback())
            }
            28 -> {
                val player = target as ExoPlayerInstance
                val update = payload as UpdateRequest
                // Each update takes its delta off the pending count; the combined state is
                // published only when the count reaches exactly 0, for example two updates with
                // delta 1 starting from 2.
                player.pendingCount -= update.delta
                val remaining = player.pendingCount
                // A flagged update records its position and marks the player, so a later update
                // with the flag unset still leads to an emit check once the count reaches zero.
                if (update.flag) {
                    player.pendingPosition = update.value
                    player.pendingFlag = true
                }
                // Once no operations remain pending, publish the combined update.
                if (remaining == 0) {
                    val req = update.timeline as MutableBoolState
                    val tlSnapshot = req.cartResult
                    // When the player had a non-empty timeline and the new snapshot is empty, the
                    // pending window becomes -1 and the position 0.
                    if (!player.playbackInfo.cartResult.isEmpty() && tlSnapshot.isEmpty()) {
                        player.pendingWindowIndex = -1
                        player.pendingPositionMs = 0L
                    }
                    if (tlSnapshot.isEmpty().not()) {
                        val cartList = Arrays.asList(*(tlSnapshot as EventBus).children)
                        // The snapshot must have exactly one child per media source, because each
                        // source takes the child at its own index; a size mismatch fails the
                        // check.
                        SplitChecks.checkState(cartList.size == player.mediaSources.size)
                        for (idx in cartList.indices) {
                            player.mediaSources[idx].timeline = cartList[idx] as CartResult
                        }
                    }
                    val wasFlag = player.pendingFlag
                    var shouldEmit = false
                    var resolvedWindow = -1
                    var resolvedPos = -9223372036854775807L
                    if (wasFlag) {
                        val wasEmpty = req.cartResult.isEmpty() && player.playbackInfo.cartResult.isEmpty()
                        val sameKey = req.key.matches(player.playbackInfo.key)
                        val samePeriod = req.period == player.playbackInfo.startPosition
                        // No emit happens when both timelines are empty, or when the key matches
                        // and the period equals the current start position; any other flagged case
                        // emits.
                        shouldEmit = !(wasEmpty || (sameKey && samePeriod))
                        if (shouldEmit) {
                            resolvedWindow = player.currentWindowIndex()
                            if (!tlSnapshot.isEmpty() && !req.key.isSecondary()) {
                                val periodIdx = req.key.uid
                                val basePos = req.period
                                tlSnapshot.getPeriodByUid(periodIdx, player.scratchPeriod)
                                // For a primary key with a non-empty snapshot the position is the
                                // period value plus that period's offset in its window.
                                resolvedPos = basePos + player.scratchPeriod.positionInWindowUs
                            } else {
                                // For a secondary key or an empty snapshot, the position is the
                                // period value unchanged, with no window offset added; with a
                                // primary key, a period of 5_000 and an offset of 1_000 would give
                                // 6_000.
                                resolvedPos = req.period
                            }
                        }
                    }
                    // The flag is cleared before notifying, so the next batch starts without the
                    // flagged state even if the notification triggers more updates.
                    player.pendingFlag = false
                    player.notifyPlaybackState(req, 1, shouldEmit, player.pendingPosition, resolvedPos, resolvedWindow, false)
                }
            }
            else -> {
                val self = target as TaskManager
                val windowId = payload as SystemIdInfo
                // Listeners are called while the lock is held, so the list cannot change under the
                // same lock during the loop, and each listener runs inside that lock.
                synchronized(self.lock) {
                    for (listener in self.listeners) {
                        listener.onChanged(windowId, false)
                    }
                }
            }
        }
    }

    /**
     * Shorthand that fixes the code to 13, so the tracker and throwable go to the error-recording
     * branch.
     */
    constructor(tracker: EventTracker, error: Throwable) : this(13, tracker, error) {
        Collections.EMPTY_MAP
    }
}
