/*
 * Runs one of many unrelated deferred actions through a single Runnable. The constructor pairs a
 * target object with an integer kind, and run() casts the target to the type that kind expects and
 * acts on it. The actions include countdown latches, advancing a playback queue, muxer timeout
 * errors, content-capture semantics diffs, foreground-service teardown, background executor jobs
 * and small view updates. The runnable keeps no state of its own; each branch reads and writes
 * only its target's fields. The caller must therefore pair each kind with a target of the matching
 * type.
 */
package app.dispatch3

import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import app.rive.runtime.kotlin.core.a_2
import background.BackgroundExecutor
import cache.CacheDataSourceFactory
import callbacks.ApiClient
import campaign.CampaignEvaluator
import capture.AppearEvent
import capture.AppearReason
import capture.PackageRibbon
import checks.DeeplinkPrefetchJob
import com.facebook.appevents.suggestedevents.ViewObserver
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.t_2
import com.fennevia.features.music.player.MusicMediaSessionService
import com.moengage.core.internal.DeviceIdHandler
import com.moengage.core.internal.debugger.crashtracker.CrashSyncHandler
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import deeplink.ControlLambda
import deeplink.DeeplinkSource
import deeplink.ResultCallback
import drawables.DrawableHolder
import endicon.DropdownController
import endicon.PopupController
import errors.ErrorSource
import events.ClickCallback
import my.ErrorAndResultCallback
import events.ErrorLambda
import events.ProcessingLoop
import events.ResultLambda
import events.StaticFlags
import holders.ViewHolderWrapper
import kotlin.jvm.internal.Ref
import loaders.BannerPayload
import media.PlayerItem
import pending.PendingTask
import pending.PendingTaskRunner
import playback.ReminderGate
import playback.TransitionSerializer
import results.BillingInfo
import semantics.MeasureHost
import settling.SplitterConfig
import sync.AlarmStore
import tasks.LanvomexContent
import text.StringFormatter
import toolbar.TaskAudioController
import tracing.SampleRegistry
import transform.DragEndLambda
import transform.DragLambda
import transform.FailureLambda
import transform.GenericMediaWidgetV0
import transform.MuxerWriter
import transform.PlaybackController
import transform.PlaybackTicker
import transform.SessionCloser

/**
 * If target does not match the type its kind expects, the cast in run() throws ClassCastException.
 */
class SwitchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> CrashSyncHandler.f(target as CrashSyncHandler)
            1 -> {
                val r = target as AlarmStore
                // Counts down under the store's lock and opens once the count reaches exactly
                // zero. For example, remaining 2 needs two runs before open() is called. A run
                // that finds the count already at zero or below pushes it negative and records an
                // IllegalStateException instead. The inner synchronized on the same lock is
                // reentrant, so it cannot deadlock.
                synchronized(r.lock) {
                    if (!r.released) {
                        r.remaining--
                        if (r.remaining <= 0) {
                            if (r.remaining < 0) {
                                val e = IllegalStateException()
                                synchronized(r.lock) { r.error = e }
                            } else r.open()
                        }
                    }
                }
            }
            2 -> {
                val ctrl = target as PlaybackController
                // Builds a small 16x16 bitmap and erases every pixel to one fixed color before
                // handing it to the controller's queue.
                val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(0xFF000000.toInt())
                ctrl.queueBitmap(bitmap)
            }
            3 -> (target as SessionCloser).close()
            4 -> {
                val task = target as PlaybackTicker
                try {
                    // Does nothing once the controller is released. finishCurrent runs before
                    // currentDurationUs is added to the total, and the old asset loader is
                    // released before its replacement is created.
                    if (!task.controller.released) {
                        task.controller.finishCurrent()
                        task.totalDurationUs += task.controller.currentDurationUs
                        task.controller.assetLoader.release()
                        val p = task.controller
                        var idx = p.currentIndex
                        p.started = false
                        val used = idx + 1
                        p.currentIndex = used
                        val count = p.items
                        val cnt = count.size
                        // Wraps to the start when the queue is exhausted. With 3 items and
                        // currentIndex 2, used becomes 3, which equals the size, so the index
                        // resets to 0 and loopCount is incremented.
                        if (used == cnt) {
                            val m1 = 0
                            p.currentIndex = m1
                            p.loopCount += 1
                        }
                        val item = count.get(p.currentIndex)
                        val handler = task.controller.loaderFactory
                        val q = handler as BannerPayload
                        // Must run on a thread with a Looper. Otherwise the !! throws, and that
                        // RuntimeException is caught below and reported like a loader failure.
                        task.controller.assetLoader = q.createAssetLoader(item as GenericMediaWidgetV0, Looper.myLooper()!!, task.controller, task.controller.listener)
                        task.controller.assetLoader.start()
                    }
                } catch (e: RuntimeException) {
                    // Any runtime failure while advancing is turned into a coded error and passed
                    // to the controller's onError rather than escaping run().
                    task.controller.onError(DragLambda.create(1000, e))
                }
            }
            5 -> (target as android.os.HandlerThread).quitSafely()
            6 -> {
                val o = (target as a_2).b as MuxerWriter
                val lastTimeMs = o.maxDelayMs
                val registry = SampleRegistry.registry
                synchronized(SampleRegistry::class.java) {}
                // Builds the abort message around maxDelayMs, the window in which no sample was
                // written.
                val msg = StringFormatter.join(lastTimeMs, "Abort: no output sample written in the last ", " milliseconds. DebugTrace: \"Tracing disabled\"")
                val ex = DragLambda(7002, 0, "Muxer error", IllegalStateException(msg))
                val outExc: FailureLambda? = o.listener
                // Prefers the listener's own error handler. Only when no listener is set does the
                // error go to the fallback listener, with a freshly built descriptor.
                if (outExc != null) {
                    outExc.errorHandler.onError(ex)
                } else {
                    o.fallbackListener.onError(DragEndLambda().build(), ex)
                }
            }
            7 -> {
                val p = target as t_2
                val info = p.d as BillingInfo
                // Registers a listener created for this target on the content object obtained from
                // it.
                val listener = ApiClient(p, 2)
                val ph = info as LanvomexContent
                ph.register(listener)
            }
            8 -> {
                val a = target as TaskAudioController
                // Does nothing if no action mode is active.
                a.actionMode?.finish()
            }
            9 -> (target as ReminderGate).refresh(false)
            10 -> (target as TransitionSerializer).process()
            11 -> {
                val self = target as PackageRibbon
                // The whole semantics diff is skipped when capture is disabled, and the outer
                // trace section always closes in the finally block, even if a step throws.
                if (self.isEnabled()) {
                    android.os.Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        // Forces the view's pending measure and layout before nodes are compared.
                        self.view.y(true)
                        val compositions = self.previousSemanticsIds
                        val states = compositions.keys
                        val gBlocking = compositions.metadata
                        val size = gBlocking.size
                        val last = size - 2
                        // Walk the packed metadata groups and report ids that are no longer present
                        if (last >= 0) {
                            var group = 0
                            while (true) {
                                val control = gBlocking[group]
                                // A group whose masked value equals the constant has no slot to
                                // check and is skipped whole. Otherwise each of its byte-wide
                                // slots is examined below.
                                val meta = (((control.inv() shl 7) and control) and -0x7f7f7f7f7f7f7f80L)
                                if (meta != -0x7f7f7f7f7f7f7f80L) {
                                    val diff = (group - last)
                                    // Gives 8 slots for every group before the last and 7 for the
                                    // last one. For example, with metadata size 3, last is 1:
                                    // group 0 has diff -1, its inverse 0 shifted gives 0, so 8
                                    // slots; group 1 has diff 0, its inverse -1 shifted gives 1,
                                    // so 7 slots.
                                    val slot = 8 - (diff.inv() ushr 31)
                                    var k = 0
                                    var flags = control
                                    while (k < slot) {
                                        // Only a low byte below 0x80 marks a filled slot. Its key
                                        // sits at index group*8+k, so group 1, k 2 reads key 10.
                                        if ((flags and 0xFFL) < 0x80L) {
                                            val itemId = states[(group shl 3) + k]
                                            val isCov = self.currentSemanticsNodes().contains(itemId)
                                            // An id from the previous snapshot that is missing
                                            // from the current nodes is queued as a disappear
                                            // event. A signal on the channel then asks for a
                                            // bounds update.
                                            if (!isCov) {
                                                val home = self.pendingEvents
                                                val ts = self.timestamp
                                                home.add(
                                                    AppearEvent(
                                                        itemId,
                                                        ts,
                                                        AppearReason.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                self.boundsUpdateChannel.trySend(Unit)
                                            }
                                        }
                                        flags = flags shr 8
                                        k++
                                    }
                                    // Only the final group yields fewer than 8 slots, so reaching
                                    // it ends the walk.
                                    if (slot != 8) break
                                }
                                if (group == last) break
                                group++
                            }
                        }
                        android.os.Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            self.sendAppearEvents(self.view.M.a(), self.previousRootNode)
                        } finally {
                            android.os.Trace.endSection()
                        }
                        // The snapshot is refreshed only after events are sent, so the next check
                        // diffs against this pass. Clearing the flag lets a new check be
                        // scheduled.
                        val coverage = self.currentSemanticsNodes()
                        self.updateBuffers(coverage)
                        self.updateSemanticsCopy()
                        self.checkingForSemanticsChanges = false
                    } finally {
                        android.os.Trace.endSection()
                    }
                }
            }
            12 -> {
                val holder = target as MeasureHost
                android.os.Trace.beginSection("measureAndLayout")
                try {
                    // Measure and layout run before the semantics check so that it sees current
                    // nodes.
                    holder.view.y(true)
                } finally {
                    android.os.Trace.endSection()
                }
                android.os.Trace.beginSection("checkForSemanticsChanges")
                try {
                    holder.checkForSemanticsChanges()
                } finally {
                    android.os.Trace.endSection()
                }
                // Cleared only after both steps, so a new check can be queued again.
                holder.semanticsCheckPending = false
            }
            13 -> ViewObserver.a(target as ViewObserver)
            14 -> {
                val wrapper = target as PendingTask
                val task = wrapper.runnable
                // Runs the stored task at most once: the slot is cleared after it runs. If run()
                // throws, the task stays set.
                if (task != null) {
                    task.run()
                    wrapper.runnable = null
                }
            }
            15 -> PendingTaskRunner.execute(target as PendingTaskRunner)
            16 -> {
                val ui = target as CampaignEvaluator
                for (player in (ui.playerPool.items as Array<PlayerItem>)) {
                    // Each pooled player is checked for having no pending work before it is
                    // released. The load queue and tracker are reset after every player has been
                    // released.
                    DeeplinkPrefetchJob.checkState(player.pending == 0)
                    player.release()
                }
                ui.loadQueue.clear()
                ui.tracker.reset()
            }
            17 -> {
                val self = target as SplitterConfig
                // The flag is cleared first so that continueSettlingToState can post this runnable
                // again.
                self.settlingPosted = false
                val behavior = self.behavior as SideSheetBehavior
                val helper = behavior.i
                // Keeps settling while the drag helper is still moving. Otherwise, when the
                // behavior's h field is 2, it sets the target state directly.
                if (helper != null && helper.continueSettling()) {
                    self.continueSettlingToState(self.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(self.targetState)
                }
            }
            18 -> {
                val child = (target as ViewHolderWrapper).view
                val parent = child.parent
                // Detaches the wrapped view only when its parent is a ViewGroup; otherwise it
                // leaves the view alone.
                if (parent is ViewGroup) {
                    parent.removeView(child)
                }
            }
            19 -> {
                val dispatcher = target as DeeplinkSource
                kotlin.run {
                    // The shared ref carries the background job's result to the callback that
                    // reads it.
                    val ref = Ref.ObjectRef<Any?>()
                    BackgroundExecutor.execute(ControlLambda(dispatcher, ref), null, ResultCallback(ref), 6)
                }
            }
            20 -> UserRegistrationHandler.q(target as UserRegistrationHandler)
            21 -> {
                val holder = target as CacheDataSourceFactory
                // Acts only when the feature is enabled on API level 32 or higher and the cache
                // state is active, and then notifies the listener with null.
                if (holder.config.featureEnabled && android.os.Build.VERSION.SDK_INT >= 32) {
                    val state = holder.cacheState
                    if (state != null && state.active) {
                        holder.listener?.onResult(null)
                    }
                }
            }
            22 -> {
                val svc = target as MusicMediaSessionService
                if (svc.isForeground) {
                    // When a start in the foreground is required, this only clears the foreground
                    // flag and cancels the notification.
                    if (svc.startInForegroundRequired) {
                        svc.isForeground = false
                        val mgr = svc.getNotificationManager()
                        mgr?.cancel(20939)
                    } else {
                        val player = svc.player
                        if (player != null && player.isActive() && player.getItemCount() > 0) {
                            val ticks = svc.idleTicks
                            // While the player is active with items, this repeats the check up to
                            // 5 more times, one second apart. Ticks 0 through 4 each repost, and
                            // the run after that falls through to stop the foreground
                            // notification.
                            if (ticks < 5) {
                                svc.idleTicks = ticks + 1
                                svc.handler.postDelayed(svc.idleCheckRunnable, 1_000L)
                                return
                            }
                        }
                        val current = svc.player
                        val shouldKeepForeground = current != null && current.isActive() && current.getItemCount() > 0
                        svc.stopForegroundNotification()
                        // The foreground notification is always dropped here, but the service
                        // stops itself only when the player is no longer active with items.
                        if (!shouldKeepForeground) {
                            svc.stopSelfResult(svc.startId)
                        }
                    }
                }
            }
            23 -> {
                val sender = target as ClickCallback
                kotlin.run {
                    val processor = sender.processor
                    val resultRef = Ref.ObjectRef<Any?>()
                    val sourceRef = Ref.ObjectRef<ErrorSource>()
                    // The error source starts as event processing. Both the job and its callback
                    // share this ref and the result ref.
                    sourceRef.element = ErrorSource.EventProcessing
                    BackgroundExecutor.execute(
                        ResultLambda(sender, sourceRef, resultRef, processor),
                        ErrorAndResultCallback(sender, sourceRef, resultRef),
                        null,
                        10
                    )
                }
            }
            24 -> {
                val widget = target as ProcessingLoop
                kotlin.run {
                    // Schedules the widget's background job with its paired error callback and no
                    // result callback.
                    BackgroundExecutor.execute(StaticFlags(widget, 0), ErrorLambda(widget, 0), null, 10)
                }
            }
            25 -> {
                val holder = target as DrawableHolder
                // Resets the drawable to the holder's empty state if a drawable is present, then
                // clears the pending reset.
                holder.drawable?.setState(DrawableHolder.emptyState)
                holder.pendingReset = null
            }
            26 -> (target as PopupController).animateIcon(true)
            27 -> {
                val ui = target as DropdownController
                // Keeps the end icon's checked state and the dirty flag in step with whether the
                // dropdown popup is showing.
                val value = ui.autoCompleteTextView.isPopupShowing()
                ui.setEndIconChecked(value)
                ui.dropdownPopupDirty = value
            }
            // Every kind not matched above, negative values included, falls through to the device
            // id handler.
            28 -> (target as TextInputLayout).d.requestLayout()
            else -> DeviceIdHandler.h(target as DeviceIdHandler)
        }
    }
}
