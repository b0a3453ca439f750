/*
 * Runs one deferred job chosen by an integer kind, casting the single held target to the type that
 * branch expects and acting on it when the runner is executed. Most branches forward to one call
 * on the target. The longer branches reset a bandwidth meter after a network change, tear down a
 * video surface, relaunch an activity through reflection on some platform levels, snapshot and
 * persist marked key data, apply queued keyboard and input commands, gate or perform event
 * flushes, and publish a new audio session id. Kind 28 loads emoji font metadata and reports it to
 * the loader's callback. A target whose type doesn't match its kind fails with ClassCastException
 * inside run(), not at construction.
 */
package app.tasks2

import actions.PendingAction
import alarm.FacebookLoginCallback
import analytics.EventBus
import analytics.EventQueue
import analytics.EventSource
import analytics.EventTypeCapture
import analytics.LambdaFactoryA
import analytics.QueueTask
import analytics.StaticFlags
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import app.download.PreferenceStore
import app.wallpaper.VideoWallpaperEngine
import bandwidth.BandwidthListener
import bridge.BridgeContext
import callbacks.CallbackHolder
import com.a4b.cam.session.AndroidLifecycleObserver
import com.a4b.cam.session.SessionManager
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.util.concurrent.n0_2
import com.google.firebase.messaging.t_2
import com.moengage.core.internal.logger.RemoteLogHandler
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.richnotification.internal.IntentActionHandler
import com.posthog.PostHogEvent
import content.PanchangContent
import events.EventSink
import kotlinx.coroutines.scheduling.WorkQueue
import exo.ExoPlayerInstance
import exo.ListenerEntry
import app.logging2.Logger2
import fontloading.FontLoader
import home.HomeRoute
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import keyboard.KeyboardController
import keyboard.KeyboardControllerHolder
import keys.KeyDataStore
import keys.KeyMap
import kotlin.Lazy
import kotlinx.coroutines.Job
import mediautil.FailureLambdaAlias
import mediautil.GlHelper
import io.ktor.client.plugins.HandlerWrapper
import mediautil.LogHelper
import mediautil.ValueUpdate
import metadata.MetadataReader
import app.auth.otp.LoginUtils
import org.slf4j.helpers.c_2
import playback.PlaybackQueue
import playback.PlaybackSession
import playback.TagListPayload
import player.AudioManagers
import player.StateUpdater
import processing.DeeplinkSource
import processing.GenericMediaWidgetV0
import processing.RetryOwner
import processing.SurfaceTask
import app.ui6.PageFileFactory
import recreate.RecreateCallbacks
import recreate.RecreateReflection
import kotlin.jvm.internal.TypeReference
import results.ButtonResult
import textinput.ControlLambda
import textinput.DeeplinkUrlUtils
import textutil.TextCase
import tokens.CallToken
import typefaces.TypefaceFactory
import util.CompatUtils
import video.ClickCallback

/**
 * Pairs an untyped target with a kind code, both fixed at construction. Each call to run() repeats
 * the same branch against the same target.
 */
class TaskRunner(val target: Any?, val kind: Int) : Runnable {

    /**
     * Fixes kind to 21, so run() refreshes the source's controller; the token argument is not
     * stored in the runner.
     */
    constructor(source: DeeplinkSource, token: CallToken) : this(source, 21)

    /**
     * Fetches a font, builds a typeface from it and a metadata repo from the font file's mapped
     * buffer, then hands the repo or any error to the loader's callback under the loader lock.
     * cleanUp() runs after either outcome. The method returns before fetching if no callback is
     * registered at the start.
     */
    private fun loadFontMetadata() {
        val loader = target as FontLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        // Every failure below lands in this catch and is delivered through onFailed, including a
        // non-zero result code and a missing buffer or typeface.
        try {
            val fontInfo = loader.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any non-zero result code aborts the load; for example, result code 1 produces the
            // message "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The outer trace section opened here is closed by the matching finally, so the nested
            // sections stay balanced even when creation throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(fontInfo)
                CompatUtils.beginTraceSection("TypefaceCompat.createFromFontInfo")
                // The typeface is built from the one fetched font with style 0; the finally closes
                // the section opened by beginTraceSection.
                val typeface = try {
                    TypefaceFactory.impl.createTypeface(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // Both the mapped buffer and the typeface are required, and either one being null
                // is reported as a file that couldn't be opened.
                val buffer = CompatUtils.mapUriToBuffer(loader.context, fontInfo.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    t_2(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, so a callback cleared while loading was
            // in progress is skipped.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadataRepo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /**
     * Kinds 0 through 28 are matched explicitly, and any other value falls through to the audio
     * session update at the end.
     */
    override fun run() {
        when (kind) {
            0 -> RemoteLogHandler.a(target as RemoteLogHandler)
            1 -> {
                target as StateUpdater
                // The owner's player receives state 3 with flag false only when the settings are
                // enabled.
                if (target.settings.enabled) {
                    target.owner.player.updateState(3, false)
                }
            }

            2 -> (target as PlaybackSession).listener.notifyChanged()
            3 -> (target as PlaybackQueue).pendingCount--
            4 -> TagListPayload.flush(target as TagListPayload)
            5 -> {
                target as FailureLambdaAlias
                // The listener is reached through listenerRef, and nothing happens when that
                // reference yields null.
                val listener = target.listenerRef.get() as BandwidthListener?
                if (null != listener) {
                    val networkType = target.observer.currentNetworkType()
                    val meter = listener.meter
                    // The whole check-and-reset runs under the meter's monitor, so other code that
                    // locks the meter never sees half-updated network state.
                    synchronized(meter) {
                        val previousType = meter.networkType
                        // Proceeds only when no type was recorded before or resets on change are
                        // enabled, and in addition either the type differs or no country code is
                        // known yet. Example: previous 0 and new 4 passes; previous 4 and new 4
                        // with a known country code does not.
                        if ((previousType == 0 || meter.resetOnNetworkChange) && (previousType != networkType || meter.countryCode == null)) {
                            meter.networkType = networkType
                            // Types 0, 1 and 8 are recorded in networkType, but the estimate,
                            // samples and counters are left untouched.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is resolved once. It comes from the network's
                                // ISO country when the telephony service gives a non-empty value,
                                // otherwise from the default locale's country, and is upper-cased
                                // in both cases.
                                if (meter.countryCode == null) {
                                    val context = meter.context
                                    val telephonyManager =
                                        if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    meter.countryCode = if (networkCountryIso != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        TextCase.upper(networkCountryIso)
                                    } else {
                                        TextCase.upper(Locale.getDefault().country)
                                    }
                                }
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // The elapsed time is measured only while streams are active and
                                // is 0 when none are. Example: a sample start of 10000 ms, now
                                // 10750 ms and one stream give 750.
                                val sampleElapsedMs = if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartTimeMs).toInt() else 0
                                meter.notifyBandwidthSample(meter.sampleBytes, sampleElapsedMs, meter.bitrateEstimate)
                                // After the partial sample is reported, the byte counters, total
                                // time and sample window all restart from now. This keeps data
                                // gathered on the old network out of the new estimate.
                                meter.sampleStartTimeMs = elapsedRealtime
                                meter.sampleBytes = 0L
                                meter.totalBytes = 0L
                                meter.totalElapsedMs = 0L
                                val sampleWindow = meter.sampleWindow
                                sampleWindow.samples.clear()
                                sampleWindow.sortOrder = -1
                                sampleWindow.nextIndex = 0
                                sampleWindow.totalWeight = 0
                            }
                        }
                    }
                }
            }

            6 -> {
                // Output is detached from every registered listener only when a surface exists.
                // Both the texture and the surface are then released and their fields cleared, so
                // a later run finds nulls and releases nothing.
                target as ClickCallback
                val surface = target.surface
                if (null != surface) {
                    for (entry in target.listeners as CopyOnWriteArrayList<ListenerEntry>) entry.listener.setVideoOutput(null)
                }
                val surfaceTexture = target.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                target.surfaceTexture = null
                target.surface = null
            }

            7 -> InAppController.g1(target as InAppController)
            8 -> {
                target as PanchangContent
                target.listener.onReady(target)
            }
            9 -> (target as CarouselLayoutManager).n0()
            10 -> (target as PendingAction).invoke()
            11 -> (target as CallbackHolder).callback.invoke()
            12 -> {
                // Nothing happens for a finishing activity. From API 28 the framework recreate()
                // is used directly. Below that, it is also used when the level is 26 or 27 and the
                // relaunch method is missing, or when both stop methods are missing, because `&&`
                // binds tighter than `||`.
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val mHandler = RecreateReflection.mainHandler
                    val saveHierarchyState = RecreateReflection.relaunchMethod
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && saveHierarchyState == null || RecreateReflection.stopMethod == null && RecreateReflection.stopMethodLegacy == null) {
                        activity.recreate()
                    } else {
                        // The reflective path needs both the activity's token and a non-null
                        // thread-field value. A missing value or any thrown error drops to the
                        // plain recreate() at the end.
                        try {
                            val token = RecreateReflection.tokenField.get(activity)
                            if (token != null) {
                                val mResumed = RecreateReflection.activityThreadField.get(activity)
                                if (mResumed != null) {
                                    val application = activity.application
                                    // Lifecycle callbacks are registered and a task built from
                                    // them and the token is posted to the main handler before the
                                    // relaunch. The finally posts a second task with the
                                    // application and callbacks even if the relaunch throws.
                                    val callbacks = RecreateCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    mHandler.post(n0_2(12, callbacks, token))
                                    try {
                                        // On API 26 and 27 the relaunch goes through the reflected
                                        // method with the thread value and token; other levels
                                        // that reach this point use recreate().
                                        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                            // TODO 这里可能会抛异常
                                            saveHierarchyState!!.invoke(mResumed, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        mHandler.post(n0_2(13, application, callbacks))
                                    }
                                    // Returning here skips the fallback recreate() below, so the
                                    // activity is relaunched only once on this path.
                                    return
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                        activity.recreate()
                    }
                }
            }

            13 -> (target as VideoWallpaperEngine).updateVideo()


            14 -> IntentActionHandler.e(target as IntentActionHandler)
            15 -> HtmlJavaScriptInterface.E(target as HtmlJavaScriptInterface)
            16 -> {
                ((target as PreferenceStore).pendingWrite as AtomicReference<Any?>).set(null)
                var dataSnapshot: Map<*, *>? = null
                // Locks are taken store first, then key map. The unmodifiable wrapper around a
                // fresh HashMap gives the write below a copy that later edits to the map cannot
                // change. The mark is cleared while the same map reference is kept, so the next
                // run skips writing until something marks it again.
                synchronized(target) {
                    val markedReference = target.keys as AtomicMarkableReference<KeyMap>
                    if (markedReference.isMarked) {
                        val keyMap = markedReference.reference
                        synchronized(keyMap) {
                            dataSnapshot = Collections.unmodifiableMap(HashMap(keyMap.data))
                        }
                        markedReference.set(markedReference.reference, false) // unmark
                    }
                }
                // The write runs outside both locks. If the reference was unmarked, dataSnapshot
                // stays null and nothing is written.
                if (dataSnapshot != null) {
                    val buttonResult = target.writer as ButtonResult
                    (buttonResult.store as KeyDataStore).writeKeyData(buttonResult.sessionId as String, dataSnapshot, target.isInternal)
                }
            }

            17 -> AndroidLifecycleObserver(target as SessionManager).register()
            18 -> {
                // Applies the queued keyboard and input commands in order and reduces them to at
                // most one input restart and one show or hide.
                target as DeeplinkUrlUtils
                val connection = target.inputHost
                target.pendingFrame = null
                val controlledRemeasureEvents = target.commandQueue
                val root = target.view
                // When another view outside this one is focused and is a text editor, the queued
                // commands are discarded without being applied.
                if (!root.isFocused) {
                    val focusedView = root.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        controlledRemeasureEvents.clear()
                        return
                    }
                }

                var start_input: Boolean? = null
                var show_keyboard: Boolean? = null
                val buffer = controlledRemeasureEvents.content
                // Later commands override earlier ones. StartInput and StopInput set both flags,
                // while Show and Hide change only show_keyboard, and only when start_input isn't
                // false. Example: [StartInput, HideKeyboard] gives start true and show false,
                // while [StopInput, ShowKeyboard] leaves show false.
                for (i in 0 until controlledRemeasureEvents.size) {
                    val controlledRemeasureEvent = buffer[i] as ControlLambda
                    when (controlledRemeasureEvent) {
                        ControlLambda.StartInput -> {
                            start_input = true
                            show_keyboard = true
                        } // must show keyboard
                        ControlLambda.StopInput -> {
                            start_input = false
                            show_keyboard = false
                        } // must hide keyboard
                        ControlLambda.ShowKeyboard,
                        ControlLambda.HideKeyboard -> if (start_input != false) {
                            // must update show_keyboard but only if stop_input hasn't been sent
                            show_keyboard = controlledRemeasureEvent == ControlLambda.ShowKeyboard
                        }
                    }
                }
                controlledRemeasureEvents.clear()
                // A starting restart happens before the keyboard is shown. A stopping restart
                // happens after it is hidden.
                if (start_input == true) {
                    ((connection.inputMethodManager as Lazy<*>).value as InputMethodManager)
                        .restartInput(connection.composeView as AndroidComposeView)
                }
                when (show_keyboard) {
                    true -> ((connection.keyboardHolder as KeyboardControllerHolder).controller as KeyboardController).show()
                    false -> ((connection.keyboardHolder as KeyboardControllerHolder).controller as KeyboardController).hide()
                    null -> {}
                }
                if (start_input == false) {
                    ((connection.inputMethodManager as Lazy<*>).value as InputMethodManager)
                        .restartInput(connection.composeView as AndroidComposeView)
                }
            }

            19 -> {
                // Gates a flush. isFlushing is set back to false when the network is reported
                // down, the queue isn't ready, or it doesn't hold at least one event. Otherwise a
                // QueueTask of kind 1 goes to the queue's executor and the flag is not changed
                // here.
                target as EventQueue
                target.checkState()
                val isRunning = target.isFlushing
                val viewModel = target.config
                val appServices = viewModel.networkStatus
                // A null network status is treated as connected.
                if (appServices != null && !appServices.isNetworkAvailable()) {
                    viewModel.logger.log("Network isn't connected.")
                    isRunning.set(false) // mark flush completion and return
                } else if (!target.isReady()) {
                    isRunning.set(false) // mark flush completion and return
                } else if (!target.hasEnoughEvents(1)) {
                    isRunning.set(false) // mark flush completion and return
                } else {
                    target.execute(
                        QueueTask(target, 1)
                    )
                }
            }

            20 -> {
                // Moves events from a legacy temp file, named from the storage name plus ".tmp"
                // inside the legacy folder, by sending them in batches and removing the sent
                // entries from the file's head. Nothing runs when the network is down, no legacy
                // path is set, or the file doesn't exist.
                target as LambdaFactoryA
                val viewModel = target.config
                val appServices = viewModel.networkStatus
                if (appServices != null && !appServices.isNetworkAvailable()) {
                    viewModel.logger.log("Network isn't connected.")
                } else {
                    val legacyFolderPath = viewModel.legacyStoragePath
                    if (legacyFolderPath != null) {
                        val legacyFolder = File(legacyFolderPath)
                        val legacyFileName = LoginUtils.appendToBuilder(
                            viewModel.storageName,
                            ".tmp",
                            StringBuilder()
                        )
                        val tempLegacyEventsFile = File(legacyFolder, legacyFileName)
                        if (Logger2.fileExists(tempLegacyEventsFile, viewModel)) {
                            var pageFile: EventBus? = null
                            try {
                                val pageFileFactory = PageFileFactory(tempLegacyEventsFile)
                                pageFileFactory.intHeader = true
                                val openedFile = pageFileFactory.open()
                                pageFile = openedFile
                                // Loops until the file holds no entries. Each pass reads from the
                                // head until it has maxBatchSize decoded events or runs out of
                                // entries.
                                while (openedFile.size != 0) {
                                    val events = ArrayList<PostHogEvent>()
                                    val pageIterator = EventSource(openedFile)
                                    var pageFlushCount = 0
                                    while (pageIterator.hasNext()) {
                                        val buffer = pageIterator.next() as ByteArray?
                                        try {
                                            val inputStream = ByteArrayInputStream(buffer!!)
                                            inputStream.use {
                                                val reader =
                                                    BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                                                val event = viewModel.serializer().gson
                                                    .b(reader, TypeReference<PostHogEvent>(EventTypeCapture().type)) as PostHogEvent?
                                                if (event != null) {
                                                    events.add(event)
                                                    pageFlushCount += 1
                                                } else {
                                                    target.discardEvent(pageIterator, null)
                                                }
                                            }
                                        } catch (readError: Throwable) {
                                            target.discardEvent(pageIterator, readError)
                                        }
                                        // Example: with maxBatchSize 50, reading stops after the
                                        // 50th good event and the remaining entries wait for the
                                        // next pass.
                                        if (events.size >= viewModel.maxBatchSize) {
                                            break
                                        }
                                    }
                                    if (events.isEmpty()) {
                                        continue
                                    }
                                    // Sent entries are removed after a successful batch, after a
                                    // status error of 400 or more, and after an IO error that
                                    // isn't a network error. The error is then rethrown, which
                                    // ends the whole migration through the outer catch.
                                    var deleteEvents = true
                                    try {
                                        target.api.batch(events)
                                    } catch (responseError: StaticFlags) {
                                        deleteEvents = responseError.statusCode >= 400
                                        throw responseError
                                    } catch (ioError: IOException) {
                                        deleteEvents = !Logger2.isNetworkError(ioError)
                                        throw ioError
                                    } finally {
                                        if (deleteEvents) {
                                            // Removes as many head entries as pageFlushCount,
                                            // which counts decoded events only. If the file runs
                                            // out early, the file itself is deleted and removal
                                            // stops; any other removal error is logged and the
                                            // loop carries on.
                                            for (i in 1..pageFlushCount) {
                                                try {
                                                    openedFile.removeHead()
                                                } catch (emptyError: NoSuchElementException) {
                                                    Logger2.deleteFile(tempLegacyEventsFile, viewModel)
                                                    break
                                                } catch (deleteError: Throwable) {
                                                    viewModel.logger.log("Error deleting file: $deleteError.")
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (flushError: Throwable) {
                                // Any error, including a rethrown batch failure, is logged here
                                // and stops this run of the migration.
                                viewModel.logger.log("Flushing legacy events failed: $flushError.")
                            } finally {
                                // The page file is closed whether or not the migration succeeded,
                                // and errors from closing are ignored.
                                try {
                                    pageFile?.close()
                                } catch (ignored: Throwable) {
                                }
                            }
                        }
                    }
                }
            }

            21 -> (target as DeeplinkSource).controller.refresh()
            22 -> (target as WorkQueue).drain()
            23 -> {
                target as GenericMediaWidgetV0
                target.executor.submit(SurfaceTask(target, 5), true)
            }
            24 -> {
                target as RetryOwner
                try {
                    // A failed release is logged instead of thrown, so the exception doesn't
                    // propagate out of run().
                    target.glObjectsProvider.release(GlHelper.getDefaultDisplay())
                } catch (releaseError: Exception) {
                    LogHelper.error("Error releasing GlObjectsProvider", releaseError)
                }
            }

            25 -> {
                val surfaceCallbackProxy = (target as c_2).a as RetryOwner
                surfaceCallbackProxy.surfaceListener.onOutputChanged(surfaceCallbackProxy.outputSurface)
            }

            26 -> {
                target as HomeRoute
                ((target.context as BridgeContext).sink as EventSink).emit(target.payload)
            }

            // Cancels the job with no cause; a null target is skipped by the safe call.
            27 -> (target as Job?)?.cancel(null)
            28 -> loadFontMetadata()
            else -> {
                // Handles every kind not matched above. A fresh session id is requested from the
                // audio manager, and -1 is mapped to 0 before it is compared with the current
                // value.
                target as ExoPlayerInstance
                val audioController = target.audioSessionState
                val context = target.context
                var audioSessionId = AudioManagers.getAudioManager(context).generateAudioSessionId()
                if (audioSessionId == -1) {
                    audioSessionId = 0
                }
                // Example: with current 0 and a generated id of 17, the code stores 17, posts a
                // ValueUpdate, and sends message 40 carrying 17 to the front of the player
                // handler's queue. A generated -1 becomes 0, and if the current value is already
                // 0, nothing is sent.
                if (audioController.value() as Int != audioSessionId) {
                    audioController.current = audioSessionId
                    val event = ValueUpdate(
                        audioController,
                        audioSessionId,
                        0
                    )
                    val queue = audioController.handlerWrapper as HandlerWrapper
                    // The listener update is posted only while the wrapper's looper thread is
                    // alive; the player message below is sent either way.
                    if (queue.handler.looper.thread.isAlive) {
                        queue.post(event)
                    }

                    val playerHandler = target.internalPlayer.handler
                    val messageHolder = playerHandler.obtainMessage(
                        40,
                        audioSessionId,
                        0
                    )
                    playerHandler.handler.sendMessageAtFrontOfQueue(messageHolder.message)
                    // The holder is recycled once its message has been handed to the handler.
                    messageHolder.recycle()
                }
            }
        }
    }
}
