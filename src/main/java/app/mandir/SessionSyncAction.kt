/*
 * Packs ten small coroutine bodies into one class: the label fixed at construction picks which
 * body invokeSuspend runs, and flag, subject and payload carry that body's inputs. A caller runs a
 * block through invoke, which calls create to build a fresh copy bound to the new continuation and
 * then runs invokeSuspend once with Unit. Each body passes the incoming result to gb0.c_2.N and
 * then acts on its subject: trigger dispatch, page key updates, playback, a payment launch,
 * session timer state, preference rebuilding, query submission, a count callback, MQTT event
 * handling and a home screen reset. Every path ends by returning Unit.
 */
package app.mandir

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.obvaria.mqtt.event.MqttEvent
import com.fennevia.common.navigation.Destinations
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import config.TimerConfig
import connection.ConnectionState
import counts.CountWatcher
import home.HomeUiState
import home.HomeViewModel
import home.LoadedState
import items.TrackItem
import courier.Logger
import mqtt.MqttManager
import pages.PageTracker
import playback.PlaybackManager
import playback.PlaybackState
import prefs.PrefKeys
import query.QueryHandler
import timing.SessionTimer
import trigger.Trigger
import trigger.TriggerAction
import trigger.TriggerController
import trigger.TriggerState
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Coroutine body shared by several call sites; [label] selects which one runs.
 */
public class SessionSyncAction(
    val flag: Boolean,
    var subject: Any?,
    val payload: Any?,
    continuation: Continuation<*>?,
    val label: Int
) : a80.h(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * The activity becomes subject and the result reference becomes payload, so the label 3 body
     * can cast them back in that order.
     */
    constructor(activity: B2bPgActivity, flag: Boolean, resultRef: Ref.ObjectRef<*>, continuation: Continuation<*>?) :
        this(flag, activity, resultRef, continuation, 3)

    /**
     * The manager is stored as subject and the event as payload, matching the casts in the label 9
     * body.
     */
    constructor(manager: MqttManager, event: MqttEvent, flag: Boolean, continuation: Continuation<*>?) :
        this(flag, manager, event, continuation, 9)

    // The receiver of this variant is only known once the block is created.
    constructor(flag: Boolean, map: LinkedHashMap<*, *>, continuation: Continuation<*>?) :
        this(flag, null, map, continuation, 6)

    /**
     * Builds a new block with the same label, flag, subject and payload but the given
     * continuation. Only label 6 uses value, taking it as its subject. Any label not listed falls
     * to the last branch and yields a label 10 block.
     */
    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        return when (label) {
            0 -> SessionSyncAction(flag, subject, payload, continuation, 0)
            1 -> SessionSyncAction(flag, subject, payload, continuation, 1)
            2 -> SessionSyncAction(flag, subject, payload, continuation, 2)
            3 -> SessionSyncAction(subject as B2bPgActivity, flag, payload as Ref.ObjectRef<*>, continuation)
            4 -> SessionSyncAction(flag, subject, payload, continuation, 4)
            5 -> SessionSyncAction(flag, subject, payload, continuation, 5)
            6 -> {
                // The map stays the payload and the incoming value becomes the subject, which the
                // label 6 body then casts to v6.a_2.
                val action = SessionSyncAction(flag, payload as LinkedHashMap<*, *>, continuation)
                action.subject = value
                action
            }
            7 -> SessionSyncAction(flag, subject, payload, continuation, 7)
            8 -> SessionSyncAction(flag, subject, payload, continuation, 8)
            9 -> SessionSyncAction(subject as MqttManager, payload as MqttEvent, flag, continuation)
            else -> SessionSyncAction(flag, subject, payload, continuation, 10)
        }
    }

    /**
     * p2 must be a Continuation, or the cast fails. The block runs on a fresh copy made by create,
     * so this instance's fields are not changed by the call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SessionSyncAction).invokeSuspend(Unit)
    }

    /**
     * Labels 0 to 9 have their own branches, and any other label, including the 10 that create
     * assigns, runs the final else branch.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                gb0.c_2.N(result)
                if (flag) {
                    val state = (payload as r2.z0_2<Any>).value as TriggerState
                    // Dispatches only when flag is true and the current trigger state is enabled.
                    if (state.enabled) {
                        val controller = subject as TriggerController
                        controller.dispatch(TriggerAction(controller, Trigger.AUTO, 2))
                    }
                }
            }
            1 -> {
                gb0.c_2.N(result)
                if (!flag) {
                    val tracker = subject as PageTracker
                    val target = payload as String
                    val pageKey = tracker.currentPageKey
                    // Writes only when the key differs, so a repeated call with the same target
                    // leaves pageKey untouched.
                    if (pageKey.value != target) {
                        pageKey.value = target
                    }
                }
            }
            2 -> {
                val song = (payload as TrackItem).track
                val manager = subject as PlaybackManager
                gb0.c_2.N(result)
                if (flag) {
                    val item = (manager.store.state.value as PlaybackState).current
                    // When nothing is current, item?.id is null and differs from a non-null song
                    // id, so the queue is replaced with a one-item list starting at index 0 before
                    // play.
                    if (item?.id != song.id) {
                        PlaybackManager.setQueue(manager, kotlin.collections.b0_2.c(song), 0)
                    }
                    manager.play()
                } else {
                    val value = manager.store.state.value as PlaybackState
                    // Pauses only when this same song is current and playing; a different current
                    // song keeps playing.
                    if (value.current?.id == song.id && value.isPlaying) {
                        manager.pause()
                    }
                }
            }
            3 -> {
                gb0.c_2.N(result)
                val activity = subject as B2bPgActivity
                // The flag is handed to the view model before the payment mode is built from the
                // stored UPI id.
                activity.b2BPgBaseViewModel.e.i(flag)
                val upiId = activity.b2BPgBaseViewModel.f_3.b
                val paymentMode = v.c_2.a(upiId, null, null)
                val lifecycleCoroutineScope = activity.lifecycleScope
                val listener = fe.o_2(activity, payload as Ref.ObjectRef<*>, flag)
                val objectFactory = activity.j()
                // The work is handed to x80.d0_2.B with the activity's lifecycleScope, so it is
                // tied to the activity's lifecycle rather than to this block.
                x80.d0_2.B(
                    lifecycleCoroutineScope,
                    f90.e_2.c,
                    null,
                    a60.r_2(paymentMode, objectFactory, listener, null, 10),
                    2
                )
            }
            4 -> {
                gb0.c_2.N(result)
                val isCallLive = (payload as r2.z0_2<Any>).value as Boolean
                // Acts only when the live value is true and flag is false.
                if (isCallLive && !flag) {
                    val timerRunnable = subject as SessionTimer
                    // startTime is set only on the first start. A second call with started already
                    // true keeps the earlier time, so elapsed time is measured from the first
                    // start.
                    if (!timerRunnable.started) {
                        timerRunnable.startTime = timerRunnable.clock.invoke() as Long
                    }
                    timerRunnable.started = true
                }
            }
            5 -> {
                gb0.c_2.N(result)
                if (flag) {
                    val handler = subject as SessionTimer
                    // Reads the current allowed value once. Later changes to it reach the timer
                    // only if this block runs again.
                    val isTimerAllowed = (payload as TimerConfig).timerAllowed().value as Boolean
                    handler.setTimerAllowed(isTimerAllowed)
                }
            }
            6 -> {
                val dataStore = subject as v6.a_2
                gb0.c_2.N(result)
                // The selected set and the true-valued flag keys are read before the calls that
                // follow change the store, then written back. With three flag keys of which two
                // are true, only those two are stored again as true.
                val selectedLangs = dataStore.c(PrefKeys.selectedSet) as Set<String>?
                val allKeys = PrefKeys.flagKeys
                val activeKeys = allKeys.filter { dataStore.c(it) == true }
                // Keep only the flags that were set, then rebuild the rest.
                dataStore.b()
                dataStore.a.clear()
                activeKeys.forEach { dataStore.e(it, true) }
                if (!selectedLangs.isNullOrEmpty()) dataStore.e(PrefKeys.selectedSet, selectedLangs)
                dataStore.e(PrefKeys.resetCompleted, true)
                // resetCompleted is always written, and resetFlag only when flag is true.
                if (flag) dataStore.e(PrefKeys.resetFlag, true)
                val credMap = payload as LinkedHashMap<v6.c_2<String>, String?>
                for ((key, value) in credMap) {
                    // Null or blank values are skipped, so an entry whose value is only spaces is
                    // not stored.
                    if (!value.isNullOrBlank()) {
                        dataStore.e(key, value)
                    }
                }
            }
            7 -> {
                gb0.c_2.N(result)
                if (flag) {
                    (subject as QueryHandler).submit(payload as String)
                }
            }
            8 -> {
                gb0.c_2.N(result)
                val timerState = payload as r2.z0_2<Any>
                // Fires only when the count is above zero and flag is true. A count of 0 does
                // nothing, and a count of 3 calls onPositiveCount.
                if ((timerState.value as Number).toInt() > 0 && flag) {
                    (subject as CountWatcher).onPositiveCount()
                }
            }
            9 -> {
                gb0.c_2.N(result)
                val name = subject as MqttManager
                val event = payload as MqttEvent
                val topicRef = name.currentTopic
                val lock = name.lock
                val flagRef = name.subscribed
                val stateRef = name.subscribedState
                val ctx = name.diagnostics
                when (event) {
                    is MqttEvent.MqttConnectSuccessEvent -> {
                        // A null user id is logged as an empty string.
                        val logUserId = name.userId ?: ""
                        ctx.firebaseAnalytics.logEvent("mqtt_connect_success", Bundle().apply { putString("user_id", logUserId) })
                        // flag marks this success as a reconnect, so a second event is logged
                        // after the connect success.
                        if (flag) {
                            ctx.firebaseAnalytics.logEvent("mqtt_reconnect_success", Bundle())
                        }
                        name.setConnectionState(ConnectionState.CONNECTED)
                    }
                    is MqttEvent.MqttReconnectEvent -> {
                        // RECONNECTING is set only while the subscribed flag is true, so a
                        // reconnect before any subscription leaves the state unchanged.
                        if (flagRef.get()) {
                            name.setConnectionState(ConnectionState.RECONNECTING)
                        }
                    }
                    is MqttEvent.MqttConnectionLostEvent -> {
                        val reason = event.exception.message
                        ctx.firebaseAnalytics.logEvent("mqtt_connection_lost", Bundle().apply {
                            putString("reason", kotlin.text.z_2.G(100, reason ?: "unknown"))
                        })
                        stateRef.k(null, false)
                        name.setConnectionState(ConnectionState.CONNECTION_LOST)
                    }
                    is MqttEvent.MqttConnectDiscardedEvent -> {
                        val reason = event.reason
                        ctx.firebaseAnalytics.logEvent("mqtt_connect_discarded", Bundle().apply {
                            putString("reason", kotlin.text.z_2.G(100, reason ?: "unknown"))
                        })
                    }
                    is MqttEvent.MqttConnectFailureEvent -> {
                        val failedUserId = name.userId ?: ""
                        val failureReason = event.exception.message ?: "unknown"
                        Logger.log("SMMqttDiag", "mqtt_connect_failure userId=$failedUserId reason=$failureReason")
                        ctx.firebaseAnalytics.logEvent("mqtt_connect_failure", Bundle().apply {
                            putString("user_id", failedUserId)
                            putString("reason", kotlin.text.z_2.G(100, failureReason))
                        })
                        stateRef.k(null, false)
                        name.setConnectionState(ConnectionState.DISCONNECTED)
                    }
                    is MqttEvent.MqttDisconnectCompleteEvent -> {
                        stateRef.k(null, false)
                        name.setConnectionState(ConnectionState.DISCONNECTED)
                    }
                    is MqttEvent.MqttSubscribeSuccessEvent -> {
                        val topicsLog = event.topics.keys.joinToString(",")
                        ctx.firebaseAnalytics.logEvent("mqtt_subscribe_success", Bundle().apply {
                            putString("topic", kotlin.text.z_2.G(100, topicsLog))
                        })
                        lock.withLock {
                            val topicList = (event as MqttEvent.MqttSubscribeSuccessEvent).topics.keys
                            // Under the lock, marks subscribed only when the confirmed topics
                            // include the current topic and the flag is not already set, so a
                            // duplicate success event does not mark it twice.
                            if (topicList.any { it == topicRef.get() } && !flagRef.get()) {
                                name.markSubscribed()
                                stateRef.k(null, true)
                            }
                        }
                    }
                    is MqttEvent.MqttSubscribeFailureEvent -> {
                        val topicsFail = event.topics.keys.joinToString(",")
                        ctx.logSubscribeFailure(topicsFail, event.exception.message ?: "unknown")
                        // The subscribed state is reset before the retry check, whichever topics
                        // failed.
                        stateRef.k(null, false)
                        lock.withLock {
                            (topicRef.get() as String?)?.let { currentTopic ->
                                if (event.topics.keys.contains(currentTopic)) {
                                    // Resubscribes only when a current topic exists and is among
                                    // the failed topics. A failure for some other topic leaves the
                                    // subscription alone.
                                    name.resubscribe(currentTopic)
                                }
                            }
                        }
                    }
                    else -> {
                        // Other events need no handling.
                    }
                }
            }
            else -> {
                gb0.c_2.N(result)
                val isTopCardVisible = payload as r2.z0_2<Any>
                val baseState = isTopCardVisible.value as Boolean
                // Acts only when the visibility value is true and flag is true, and the items are
                // cleared only if the state is loaded with a non-empty list.
                if (baseState && flag) {
                    val viewModel = subject as HomeViewModel
                    val stateFlow = viewModel.uiState
                    val state = stateFlow.value as? LoadedState
                    if (state != null && !state.items.isEmpty()) {
                        // Clear the loaded items with a compare-and-set retry loop.
                        while (true) {
                            val oldState = stateFlow.value
                            var newState = oldState as HomeUiState
                            if (newState is LoadedState) {
                                newState = newState.copy(items = kotlin.collections.w0.d())
                            }
                            // Retries until the swap succeeds. A concurrent update makes the loop
                            // re-read the state and copy again, so that update is not overwritten
                            // by a stale value.
                            if (stateFlow.j(oldState, newState)) break
                        }
                        // Navigation follows the clear, so the destination sees the emptied list.
                        viewModel.navigate(Destinations.forSource(viewModel.source), false)
                    }
                }
                // Set to true on every run, including when the checks above did nothing.
                isTopCardVisible.value = true
            }
        }
        return Unit
    }
}
