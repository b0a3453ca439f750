/*
 * Runs one of many small unrelated jobs, chosen by an integer task code, through a single Runnable
 * type. The caller stores the code together with two untyped values. When run() executes, the
 * matching branch casts those values to the types that branch expects and carries out its job.
 * Nothing else is stored, so running the same instance twice repeats the same job. A value of the
 * wrong type fails only when the job runs, not when it is built.
 */
package app.dispatch5

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.webkit.WebView

import androidx.room.d1_2

import app.libversion.DelegatingHolder
import app.metrics.events.VisibilityEvent
import app.music.player.MediaListener
import app.music.player.PlaybackController
import app.music.util.ReflectLogger
import app.music.util.TypedHolder
import app.tasks3.ChoiceItemPayload
import app.tasks3.MessageSink
import app.tasks3.TaskOperation
import app.text.split.Conditions
import app.webview.bridge.ActivityTracker
import app.webview.bridge.WebBridgeOwner

import audio.AudioHolder

import builders.PlayerBuilder

import com.obvaria.mqtt.client.event.interceptor.MqttEventHandler
import com.obvaria.mqtt.client.model.MqttSendPacket
import com.obvaria.mqtt.event.MqttEvent
import com.obvaria.mqtt.scheduler.MqttRunnableScheduler
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.MoECoreHelper
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.lifecycle.ActivityIntentConsumer
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.SynchronizedData
import com.moengage.core.model.authentication.AuthenticationData
import com.moengage.core.model.authentication.OnAuthenticationError
import com.moengage.firebase.listener.NonMoEngagePushListener
import com.moengage.firebase.listener.OnFcmRegistrationCompleteListener
import com.moengage.pushbase.model.TokenRegistrationResult

import components.SessionComponent

import fixedcollections.ViewStateSource

import java.util.concurrent.Callable

import jobs.JobFuture
import jobs.JobHolder

import logging.LogConfig2

import media.ConnectedPlayer
import media.TagListPayload

import model.Payload

import playback.Helper
import playback.PlaybackConstants

import playerstate.PlayerBridge
import playerstate.PlayerNotice
import playerstate.QualityLevel
import playerstate.RequestSignal
import playerstate.SpeedLevel

import playlist.StateMachine

import providers.LateProvider
import providers.LazyComponentSet

import records.ApiHolder
import records.UriPath

import renames.DataSet

import reporting.ErrorReporter

import screens.ScreenEntry
import screens.ScreenInfo

import statewatch.OgListener
import statewatch.OgOwner

import tracking.ScreenTracker

/**
 * Holds what one job needs: taskType picks the branch, target is usually the object acted on, and
 * argument is what is passed to it. Codes 0 to 28 each have their own branch, and any other code
 * falls to the last branch. How target and argument are cast depends entirely on taskType, so each
 * code must be paired with matching values.
 */
class TaskRunnable(
        val taskType: Int,
        val target: Any?,
        val argument: Any?
) : Runnable {

    /**
     * Returns nothing. An exception thrown by a branch, including a failed cast, goes to whoever
     * calls run(). Only branches 14 and 23 catch failures themselves.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val sdkInstance = target as SdkInstance
                val application = argument as Application
                // Passes the instance first and the application second to the static q.
                InitialisationHandler.q(sdkInstance, application)
            }

            1 -> {
                val sdkInstance = target as SdkInstance
                val initialisationHandler = argument as InitialisationHandler
                // Here the handler is passed first and the instance second, the reverse of the
                // order used in branch 0.
                InitialisationHandler.v(initialisationHandler, sdkInstance)
            }

            // Branches 2 to 6 have the same shape. Each takes the bridge's host and calls one
            // callback on every listener that listeners() returns at that moment, passing the
            // host's player and the cast argument.
            2 -> {
                val holder = target as PlayerBridge
                val quality = argument as QualityLevel
                val player = holder.host
                for (listener in player.listeners()) {
                    listener.onQualityChange(player.player, quality)
                }
            }

            3 -> {
                val holder = target as PlayerBridge
                val rate = argument as SpeedLevel
                val player = holder.host
                for (listener in player.listeners()) {
                    listener.onSpeedChange(player.player, rate)
                }
            }

            4 -> {
                val holder = target as PlayerBridge
                val error = argument as String
                val player = holder.host
                for (listener in player.listeners()) {
                    listener.onMessage(player.player, error)
                }
            }

            5 -> {
                val holder = target as PlayerBridge
                val duration = argument as PlayerNotice
                val player = holder.host
                for (listener in player.listeners()) {
                    listener.onNotice(player.player, duration)
                }
            }

            6 -> {
                val holder = target as PlayerBridge
                val time = argument as RequestSignal
                val player = holder.host
                for (listener in player.listeners()) {
                    listener.onRequestSignal(player.player, time)
                }
            }

            7 -> {
                val handler = target as ActivityTracker
                val activity = argument as Activity
                // Forwards the activity to the tracker's resume callback, as if the activity had
                // just resumed.
                handler.onActivityResumed(activity)
            }

            8 -> {
                val webView = target as WebView
                val injector = argument as WebBridgeOwner
                // Runs the owner's script in the page with a null callback, so the script's result
                // is discarded. WebView requires this call on the thread its WebView belongs to.
                webView.evaluateJavascript(injector.script, null)
            }

            9 -> {
                val sdkInstance = target as SdkInstance
                val errorListener = argument as OnAuthenticationError
                MoECoreHelper.a(sdkInstance, errorListener)
            }

            10 -> {
                val sdkInstance = target as SdkInstance
                val data = argument as AuthenticationData
                MoECoreHelper.c(sdkInstance, data)
            }

            11 -> {
                val intent = target as Intent
                val consumer = argument as ActivityIntentConsumer
                ActivityIntentConsumer.b(intent, consumer)
            }

            12 -> {
                val synchronizedData = target as SynchronizedData
                // The argument is passed without a cast, so it may be any object, including null.
                val lock = argument
                SynchronizedData.a(synchronizedData, lock)
            }

            13 -> {
                val handler = target as MqttEventHandler
                val event = argument as MqttEvent
                MqttEventHandler.a(handler, event)
            }

            14 -> {
                val controller = target as PlaybackController
                val future = argument as TagListPayload
                // Cleared before the result is checked, so the controller stops counting as
                // connecting whether the connection worked or failed.
                controller.connecting = false
                val actions = controller.pendingActions
                // runCatching turns any throwable from get() into a failed result, so a failed
                // connection is logged instead of thrown.
                val result = runCatching { future.get() }
                if (result.isSuccess) {
                    val browser = result.getOrNull() as ConnectedPlayer
                    controller.mediaController = browser
                    browser.addListener(MediaListener(controller, 0))
                    controller.onControllerReady(browser)
                    // Iterates over a copy, so an action that changes pendingActions does not
                    // disturb this loop. The actions run in queue order, after onControllerReady.
                    for (action in actions.toList()) {
                        action(browser)
                    }
                    actions.clear()
                } else {
                    // When the connection fails, mediaController is left unchanged and the queued
                    // actions stay in the list.
                    Log.w("PlaybackController", "Controller connection failed", result.exceptionOrNull())
                }
            }

            15 -> {
                val logger = target as ScreenTracker
                val activity = argument as Activity
                // Uses the user-supplied screen name when one is set, and otherwise the class
                // name. For an activity of class MainActivity with no name set, both parentId and
                // screenName are "MainActivity".
                val parentId = logger.userProvidedScreenName ?: activity.javaClass.simpleName
                val screenName = activity.javaClass.simpleName
                // The activity's hashCode serves as the screen id, so two instances of the same
                // class get different ids.
                val screenId = activity.hashCode()
                val metadata = ScreenInfo(parentId, screenName, screenId)
                val timestamp = System.currentTimeMillis()
                val event = VisibilityEvent(timestamp, metadata, "visible")
                // Records the visibility event with the current wall-clock time in milliseconds
                // and appends it to the tracker's list.
                logger.events.add(ScreenEntry(event))
            }

            16 -> {
                val errorReporter = target as ErrorReporter
                val renameTask = argument as DataSet
                // Reaches the state machine through a chain of casts: reporter delegate, then
                // builder holder, then holder target. Each cast fails if the chain holds a
                // different type.
                val builderDelegate = errorReporter.delegate as PlayerBuilder
                val duration = builderDelegate.trackerHolder as DelegatingHolder
                val stateMachine = duration.target as StateMachine

                // The state machine must be prepared before any rename is applied.
                Conditions.ensure(stateMachine.prepared)
                val renames = renameTask.renames
                val creationHelper = stateMachine.knownIds as HashSet<String>

                for (entry in renames) {
                    val oldId = entry.oldId
                    val newId = entry.newId

                    // A rename is applied only when the old id is known and the new id is not.
                    // Example: with known ids {a}, the rename a→b is applied and b is added. A
                    // second a→b in the same batch is then skipped because b is already known.
                    if (creationHelper.contains(oldId) && !creationHelper.contains(newId)) {
                        // The two lists are filled in step, so position i in newUriList belongs
                        // with position i in oldUriList.
                        val newUriList = ViewStateSource(4)
                        val oldUriList = ViewStateSource(4)

                        for (playlist in stateMachine.entries) {
                            val oldUri = playlist.urisById[oldId]
                            val playlistId = playlist.info.id

                            if (oldUri == null) {
                                // Every entry must hold a URI for the old id. If one does not, the
                                // whole task stops, and renames already applied earlier in this
                                // batch stay applied.
                                throw NullPointerException()
                            }

                            val uriOverrides = entry.target.uriOverrides
                            // A per-playlist override wins. Otherwise the new URI is built from
                            // the old URI and the rename target.
                            val newUri = if (uriOverrides.containsKey(playlistId)) {
                                uriOverrides[playlistId]!!
                            } else {
                                StateMachine.buildUri(oldUri, entry.target).build()
                            }

                            if (newUri != null) {
                                newUriList.add(newUri)
                                oldUriList.add(oldUri)
                            }
                        }

                        // The same paired lists are applied in turn to the linked, side and extra
                        // collections.
                        StateMachine.applyRename(entry, stateMachine.linkedEntries, newUriList, oldUriList)
                        StateMachine.applyRename(entry, stateMachine.sideEntries, newUriList, oldUriList)
                        StateMachine.applyRename(entry, stateMachine.extraEntries, newUriList, oldUriList)

                        // Adding the new id here lets later renames in the same batch see it.
                        creationHelper.add(newId)

                        // When there is no change handler, the record map is not updated.
                        val pathCreator = stateMachine.changeHandler as DelegatingHolder?
                        if (pathCreator != null) {
                            val newIds = newUriList.build()
                            val oldIds = oldUriList.build()
                            val mediaDiffProvider = (pathCreator.target as ApiHolder).records

                            // The counts always match, because every add to one list is paired
                            // with an add to the other.
                            Conditions.ensure(newIds.count == oldIds.count)
                            for (i in 0 until newIds.count) {
                                // Each old URI must already have a record. If one is missing, the
                                // task throws.
                                val oldRecord = mediaDiffProvider[oldIds[i]]
                                        ?: throw NullPointerException()

                                val newUri = newIds.get(i)
                                oldRecord.entry.urisById.put(newId, newUri)
                                val pathsList = oldRecord.pathsByUri
                                val updatedRecord = pathsList[newUri]

                                if (updatedRecord == null) {
                                    // A new path is created for the URI when none exists.
                                    // Otherwise the new id is added to the existing path.
                                    pathsList[newUri] = UriPath(oldRecord.owner, newUri, newId)
                                } else {
                                    updatedRecord.ids.add(newId)
                                }
                                // The same record is also registered under the new URI. The entry
                                // under the old URI is not removed.
                                mediaDiffProvider.put(newUri, oldRecord)
                            }
                        }

                    }
                }

                // This runs after the loop even when no rename qualified, so the snapshot is
                // always replaced and a refresh is always requested.
                stateMachine.lastSnapshot = renameTask.snapshot
                stateMachine.refresh(-9223372036854775807L)
            }

            17 -> {
                val scheduler = target as MqttRunnableScheduler
                val packet = argument as MqttSendPacket
                MqttRunnableScheduler.a(scheduler, packet)
            }

            18 -> {
                val provider = target as LateProvider
                val sessionComponent = argument as SessionComponent
                // The provider accepts only one component: a second call finds the delegate
                // already set and throws.
                if (provider.delegate != LateProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the provider's lock, the pending handler is taken and cleared, and the
                // delegate is set. The handler itself is called after the lock is released. A
                // handler must be pending, or the !! throws.
                val handler = synchronized(provider) {
                    val pending = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = sessionComponent
                    pending
                }
                handler!!.handle(sessionComponent)
            }

            19 -> {
                val queue = target as LazyComponentSet
                val sessionComponent = argument as SessionComponent
                // Under the set's lock, components are queued in pending until resolved exists.
                // After that, each component's get() result is added to resolved directly.
                synchronized(queue) {
                    if (queue.resolved == null) {
                        queue.pending.add(sessionComponent)
                    } else {
                        queue.resolved!!.add(sessionComponent.get())
                    }
                }
            }

            20 -> {
                val context = target as Context
                val callback = argument as Helper
                // Stores the platform audio service in a static holder before notifying the
                // callback, so the callback can already read it.
                AudioHolder.audioManager = context.getSystemService("audio") as AudioManager?
                callback.onAudioReady()
            }

            21 -> {
                val listeners = target as ArrayList<OgListener>
                val logger = argument as OgOwner
                for (listener in listeners) {
                    // Reads the owner's current state separately for each listener.
                    listener.onStateChanged(logger.mCurrentState)
                }
            }

            22 -> {
                val job = target as JobHolder
                val logger = argument as Runnable
                // Sets the priority of the calling thread and, when a policy is present, its
                // StrictMode policy. Both stay in effect on that thread after the work returns.
                Process.setThreadPriority(job.priority)
                job.threadPolicy?.let { policy ->
                    StrictMode.setThreadPolicy(policy)
                }
                logger.run()
            }

            23 -> {
                val callable = target as Callable<*>
                val future = (argument as LogConfig2).future as JobFuture

                try {
                    // Only Exception is caught and sent to fail(). An Error propagates, and the
                    // future is left without a result.
                    val result = callable.call()
                    future.complete(result)
                } catch (error: Exception) {
                    future.fail(error)
                }
            }


            24 -> {
                val database = target as d1_2
                val workItem = argument as Runnable

                try {
                    workItem.run()
                } finally {
                    // The finally block makes a() run even when the work throws. The exception
                    // still propagates after a() has run.
                    database.a()
                }
            }

            25 -> {
                val listener = target as OnFcmRegistrationCompleteListener
                val registrationResult = argument as TokenRegistrationResult
                // Forwards the listener and the registration result to the static c.
                com.moengage.firebase.internal.c(listener, registrationResult)
            }

            26 -> {
                val listener = target as NonMoEngagePushListener
                val pushMessage = argument as RemoteMessage
                // Forwards the listener and the push message to the static b.
                com.moengage.firebase.internal.b(listener, pushMessage)
            }

            27 -> {
                val holder = target as TypedHolder
                val data = argument as Payload
                val operation = holder.owner as TaskOperation
                // The holder's owner must be a TaskOperation. The payload goes to that operation's
                // listener.
                operation.listener.accept(data)
            }

            28 -> {
                val dialog = target as ChoiceItemPayload
                val data = argument as Payload
                // Hands the payload straight to the item's own handle method.
                dialog.handle(data)
            }

            else -> {
                // Reached for every code outside 0 to 28, including negative ones. It sends the
                // argument text to the logger's sink.
                val errorReporter = target as ReflectLogger
                val message = argument as String
                val sink = errorReporter.sink as MessageSink
                val tag = PlaybackConstants.tag
                sink.send(message)
            }
        }
    }
}
