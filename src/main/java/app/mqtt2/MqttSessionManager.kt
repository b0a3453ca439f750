/*
 * Keeps one user's system-message topic subscribed on a shared MQTT client and mirrors the
 * connection into state and live-flag flows. connect identifies the user, may ask the client to
 * reconnect and subscribes through resubscribeUserTopic. Each subscribe arms a backoff timer;
 * unless a SUBACK for the topic cancels it first, the timer leads to retrySubscription and, after
 * three retries, to giveUpSubscription. Every attempt carries a generation from generationCounter,
 * and pendingSubscription holds the one in force, so timers, jobs and incoming messages whose
 * generation no longer matches are ignored. Connection callbacks from the client reset the live
 * flag and state and restart the subscription, with shared state changed under stateLock.
 */
package app.mqtt2

import androidx.annotation.VisibleForTesting
import android.util.Log
import app.analytics.MqttAnalytics as MqttDiagnostics
import app.analytics7.MqttClientHolder
import app.messages.ConnectionState2 as ConnectionState
import app.messages.Notification2
import app.mqtt.MqttRepository as MqttMessageRouter
import app.connection.MqttService as MqttSession
import app.preferences.TokenManager
import app.preferences.AppPreferences as UserPreferences
import com.obvaria.mqtt.client.model.ConnectionState as MqttConnectionState
import com.obvaria.mqtt.event.MqttEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.random.Random

class MqttSessionManager(
    val sharedConnection: MqttClientHolder?,
    private val authConfig: MqttAuthConfig,
    private val diagnostics: MqttDiagnostics,
    private val messageRouter: MqttMessageRouter,
    private val tokenManager: TokenManager,
    private val userPreferencesManager: UserPreferences,
): MqttSession {

    companion object {
        private const val TAG = "SMMqtt"
        private const val MAX_SUBSCRIBE_RETRIES = 3
        private const val SUBSCRIBE_BACKOFF_BASE_MS = 3000L
        private const val SUBSCRIBE_BACKOFF_CAP_MS = 30_000L
        private const val SUBSCRIBE_MAX_BACKOFF_EXPONENT = 5
        private const val RECONNECT_JITTER_MS = 1000

        @VisibleForTesting
        fun computeBackoffDelay(retries: Int): Long {
            // The delay doubles from 3 s per retry with the exponent capped at 5, is capped at 30
            // s, then gets 0–999 ms of jitter: retries 0, 1, 2 and 3 give about 3, 6, 12 and 24 s,
            // and retries 4 would give 48 s, cut to 30 s.
            val base = SUBSCRIBE_BACKOFF_BASE_MS shl retries.coerceAtMost(SUBSCRIBE_MAX_BACKOFF_EXPONENT)
            val capped = base.coerceAtMost(SUBSCRIBE_BACKOFF_CAP_MS)
            return capped + Random.nextLong(0, RECONNECT_JITTER_MS.toLong())
        }
    }

    /**
     * SupervisorJob keeps one failed timer or retry coroutine from cancelling the others in this
     * scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _connectionStateFlow = MutableStateFlow(ConnectionState.DISCONNECTED)
    private val _eventFlow = MutableSharedFlow<MqttClientEvent>(extraBufferCapacity = 64)
    override val eventFlow: SharedFlow<MqttClientEvent> = _eventFlow.asSharedFlow()
    private val _isLiveFlagFlow = MutableStateFlow(false)
    override val liveFlag: StateFlow<Boolean> = _isLiveFlagFlow.asStateFlow()
    override val notifications: SharedFlow<Notification2> get() = messageRouter.notifications

    private var userId:String?=null

    private val connectRequested = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    /**
     * Topic last handed to the client's subscribe, matched against SUBACKs; null means there is
     * nothing to unsubscribe.
     */
    private val subscribedTopic = AtomicReference<String?>(null)
    private val handlerRegistered = AtomicBoolean(false)
    private val stateLock = ReentrantLock()
    /**
     * Attempt currently in force; its generation decides what isStale accepts, and null makes
     * every attempt and every incoming message stale.
     */
    private val pendingSubscription = AtomicReference<SubscribeAttempt?>(null)
    private val generationCounter = AtomicInteger(0)
    /**
     * Holds at most one armed timer or retry job; replacing it cancels the previous one.
     */
    private val retryJob = AtomicReference<Job?>(null)
    /**
     * Counts user switches since the last onConnected, which reports it and then resets it to
     * zero.
     */
    private val reconnectCount = AtomicInteger(0)

    override fun connect(userId: String) {
        Log.d(TAG, "connect() requested for user=$userId")
        val shared = sharedConnection
        if (shared == null) {
            Log.d(TAG, "connect() skipped \u2014 no shared MQTT connection available")
            return
        }

        // compareAndSet registers the handler only on the first connect, so repeated calls add no
        // duplicate handlers.
        if (handlerRegistered.compareAndSet(false, true)) {
            shared.mqttClient.addConnectionEventHandler(connectionEventHandler)
        }

        val forceConnect = stateLock.withLock {
            val userChanged = this@MqttSessionManager.userId != userId
            this@MqttSessionManager.userId = userId
            shared.mqttClient.identify(userId)

            // A new user drops the old user's topic first; the resubscribe below then builds the
            // topic from the new userId.
            if (userChanged) {
                unsubscribeCurrent(shared)
                reconnectCount.incrementAndGet()
            }

            val interfaceLive = shared.mqttClient.isLiveAsCurrentIdentity()
            val clientConnected = interfaceLive && shared.mqttClient.getConnectionState() == MqttConnectionState.CONNECTED

            // When the client is already connected for this identity no reconnect is issued; this
            // return leaves connect itself, so CONNECTING is never set on this path.
            if (clientConnected) {
                if (subscribedTopic.get() == null) resubscribeUserTopic()
                if (_connectionStateFlow.value != ConnectionState.CONNECTED) updateState(ConnectionState.CONNECTED)
                return
            }

            // Subscribes before reconnecting; if the connection is not up yet, the retry job later
            // skips itself until onConnected resubscribes.
            resubscribeUserTopic()

            // Force the reconnect only when the SDK holds a socket that is not live for the current identity
            val alreadyHasSocket = !interfaceLive && shared.mqttClient.getConnectionState().let {
                it == MqttConnectionState.CONNECTED || it == MqttConnectionState.CONNECTING
            }
            alreadyHasSocket
        }

        diagnostics.onConnectAttemptStart(userId)
        updateState(ConnectionState.CONNECTING)
        connectRequested.set(true)
        // forceConnect is true only when the client reports CONNECTED or CONNECTING while not live
        // for this identity.
        shared.mqttClient.reconnect(forceConnect)
    }

    /**
     * Drops the user's topic and forgets the user (on logout). The shared CAM connection stays up:
     * analytics publish over it.
     */
    fun disconnect() {
        val shared = sharedConnection ?: return
        // Clearing pendingSubscription makes any armed timer, queued retry and incoming message
        // stale.
        stateLock.withLock {
            unsubscribeCurrent(shared)
            pendingSubscription.set(null)
            userId = null
            connectRequested.set(false)
        }
        updateState(ConnectionState.DISCONNECTED)
        diagnostics.onDisconnected()
    }

    private val connectionEventHandler = object : DefaultMqttConnectionEventHandler {
        // A SUBACK for the user's topic ends its retry timer ("No SUBACK observed" retries only while none came);
        // under the lock, so the timer that subscribe() arms is in place first.
        override fun onEvent(mqttEvent: MqttEvent) {
            if (mqttEvent is MqttEvent.MqttSubscribeSuccessEvent) stateLock.withLock {
                if (subscribedTopic.get() in mqttEvent.topics.keys) retryJob.getAndSet(null)?.cancel()
            }
            super.onEvent(mqttEvent)
        }

        override fun onConnected() {
            // Reports how many user switches happened before this connect, then resets the count.
            diagnostics.onConnected("reconnect=${reconnectCount.get()}")
            reconnectCount.set(0)
            stateLock.withLock {
                // Bumps the pending generation so timers from before the drop see themselves as
                // stale; resubscribeUserTopic then starts a fresh attempt at retries 0.
                clearPendingSubscription()
                resubscribeUserTopic()
                _isLiveFlagFlow.value = true
                updateState(ConnectionState.CONNECTED)
            }
        }

        override fun onConnectionFailed(cause: Throwable?) {
            diagnostics.onConnectionFailed(cause)
            _isLiveFlagFlow.value = false
            updateState(ConnectionState.DISCONNECTED)
        }

        override fun onDisconnected() {
            _isLiveFlagFlow.value = false
            // The topic is only forgotten, not unsubscribed, so the next subscribe does not try to
            // unsubscribe it again.
            subscribedTopic.set(null)
            retryJob.getAndSet(null)?.cancel()
            updateState(ConnectionState.DISCONNECTED)
            diagnostics.onDisconnected()
        }
    }

    private fun setRetryJob(attempt: SubscribeAttempt, job: Job) {
        stateLock.withLock {
            // A job for an attempt that was already superseded is cancelled instead of being kept.
            if (isStale(attempt)) {
                job.cancel()
                return
            }
            retryJob.getAndSet(job)?.cancel()
        }
    }

    private fun updateState(state: ConnectionState) {
        _connectionStateFlow.value = state
        diagnostics.onStateChange(state)
    }

    private fun resubscribeUserTopic() {
        stateLock.withLock {
            // With no user, for example after disconnect, nothing is subscribed.
            val userId = userId ?: return
            val topic = authConfig.systemMessageTopic(userId)
            // ReentrantLock lets this nested withLock run on the thread that already holds it.
            val newSubscribe = stateLock.withLock {
                SubscribeAttempt(generationCounter.incrementAndGet(), topic, 0)
                    .also { pendingSubscription.set(it) }
            }
            subscribe(newSubscribe)
        }
    }

    private fun subscribe(attempt: SubscribeAttempt) {
        val topic = attempt.topic
        stateLock.withLock {
            val shared = sharedConnection ?: return
            // Bail if superseded by a reconnect or new subscribe while we were waiting for the lock
            if (isStale(attempt)) return

            try {
                // Unsubscribing first also clears the live flag and cancels the previous timer, so
                // only one topic and one timer stay active.
                unsubscribeCurrent(shared)
                val listener = subscriptionListener
                shared.mqttClient.subscribe(topic, listener)
                subscribedTopic.set(topic)
                // The live flag turns true here only when the client is connected for the current
                // identity; otherwise it waits for onConnected.
                if (shared.mqttClient.isLiveAsCurrentIdentity() && shared.mqttClient.getConnectionState() == MqttConnectionState.CONNECTED) _isLiveFlagFlow.value = true
                Log.d(TAG, "Subscribe requested for topic=$topic (retry=${attempt.retries}, gen=${attempt.generation})")
                val delay = computeBackoffDelay(attempt.retries)
                val job = scope.launch {
                    delay(delay)
                    // The timer reaches retrySubscription only if no newer attempt replaced this
                    // one meanwhile.
                    if (!isStale(attempt)) retrySubscription(topic)
                }
                setRetryJob(attempt, job)
            } catch (e: Exception) {
                Log.e(TAG, "subscribe() failed for topic=$topic")
                diagnostics.logSubscribeFailure(topic, e.message ?: "unknown")
            }
        }
    }

    @VisibleForTesting
    internal fun nextSubscription(attempt: SubscribeAttempt): SubscribeAttempt? {
        // Example: pending generation 4 with retries 1 and the counter at 6 gives generation 7
        // with retries 2; if pending was replaced meanwhile the compareAndSet fails and null is
        // returned, so each attempt has at most one successor.
        val fresh = attempt.copy(generation = generationCounter.incrementAndGet(), retries = attempt.retries + 1)
        return if (pendingSubscription.compareAndSet(attempt, fresh)) fresh else null
    }

    @VisibleForTesting
    internal fun isStale(attempt: SubscribeAttempt): Boolean =
        pendingSubscription.get()?.generation != attempt.generation

    private fun retrySubscription(topic: String) {
        stateLock.withLock {
            val current = pendingSubscription.get() ?: return
            // A timer left over from a different topic is dropped.
            if (current.topic != topic) return

            // retries counts resubscribes already made, so the first try plus three retries happen
            // before giving up.
            if (current.retries >= MAX_SUBSCRIBE_RETRIES) {
                giveUpSubscription(current)
                return
            }

            val retry = nextSubscription(current) ?: return

            // The retry job runs on the scope and skips itself when the client is not CONNECTED,
            // leaving the pending attempt in place until onConnected resets it.
            val job = scope.launch {
                val shared = sharedConnection ?: return@launch
                if (shared.mqttClient.getConnectionState() != MqttConnectionState.CONNECTED) {
                    Log.d(TAG, "Connection lost during retry backoff for topic=$topic — skipping")
                    return@launch
                }
                if (!isStale(retry)) subscribe(retry)
            }
            setRetryJob(retry, job)
        }
    }

    private fun giveUpSubscription(attempt: SubscribeAttempt) {
        val topic = attempt.topic
        stateLock.withLock {
            // compareAndSet gives up only if this attempt is still pending; clearing it also makes
            // messages on the topic stale.
            if (pendingSubscription.compareAndSet(attempt, null)) {
                val retries = attempt.retries
                Log.e(TAG, "No SUBACK for topic=$topic after $retries retries \u2014 giving up until next connect")
                diagnostics.logEvent("subscribe_retry_exhausted", "topic=$topic retries=$retries")
                val shared = sharedConnection ?: return
                // The topic is unsubscribed as well, leaving nothing subscribed until a later
                // connect or onConnected.
                unsubscribeCurrent(shared)
            }
        }
    }

    private fun clearPendingSubscription() {
        stateLock.withLock {
            retryJob.getAndSet(null)?.cancel()
            // Keeps the topic but issues a new generation and resets retries, so every older timer
            // or job sees itself as stale.
            pendingSubscription.updateAndGet { old ->
                old?.copy(generation = generationCounter.incrementAndGet(), retries = 0)
            }
        }
    }

    private fun unsubscribeCurrent(shared: MqttClientHolder) {
        stateLock.withLock {
            // The live flag drops even when no topic is held.
            _isLiveFlagFlow.value = false
            // With no topic held the method returns here without cancelling retryJob.
            val topic = subscribedTopic.getAndSet(null) ?: return
            retryJob.getAndSet(null)?.cancel()
            try {
                val listener = subscriptionListener
                shared.mqttClient.unsubscribe(topic, listener)
            } catch (t: Throwable) {
                diagnostics.logEvent("unsubscribe_error", t.message)
            }
        }
    }

    private val subscriptionListener =
        mqttMessageListener { messageItx ->
            val messageReceived = messageItx
            // A message passes only when the pending attempt's generation still equals the
            // counter's latest value, meaning no generation was issued after it; with
            // pendingSubscription null every message is dropped.
            if (isStale(SubscribeAttempt(generationCounter.get(), messageReceived?.topic ?: "", 0))) return@mqttMessageListener
            Log.d(TAG, "Message received topic=${messageItx.topic}")
            diagnostics.logMessageReceived("reconnect=${reconnectCount.get()} topic=${messageItx.topic}")
            // The same check runs again after logging; the message then goes to the router under
            // the userId read at that moment and is dropped when there is no user.
            if (isStale(
                    SubscribeAttempt(generationCounter.get(), messageItx.topic ?: "", 0)
                )
            ) return@mqttMessageListener
            val userId = userId ?: return@mqttMessageListener
            messageRouter.onSystemMessage(userId = userId, message = messageItx)
        }
}
