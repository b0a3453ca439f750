// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.factory

import android.content.Context
import com.obvaria.courier.Message
import com.obvaria.courier.QoS
import com.obvaria.mqtt.client.MqttClient
import com.obvaria.mqtt.client.config.v3.MqttV3Configuration
import com.obvaria.mqtt.client.listener.MessageListener
import com.obvaria.mqtt.client.model.ConnectionState
import com.obvaria.mqtt.client.model.MqttMessage
import com.obvaria.mqtt.event.EventHandler
import com.obvaria.mqtt.event.MqttEvent
import com.obvaria.mqtt.model.MqttConnectOptions
import client.MqttClientImpl
import config.MqttConfig
import connection.AndroidMqttClient
import courier.Authenticator
import courier.Logger
import courier.MessagePayload
import event.EventHandler as LegacyEventHandler
import event.MqttEvent as LegacyEvent
import event.MqttFailure
import listener.MessageListener as LegacyMessageListener
import model.MqttMessage as LegacyMessage
import factory.StoreFactory
import keepalive.ConnectTimeout
import keepalive.KeepAliveConfig
import options.ConnectOptions
import options.KeepAliveAlgorithmConfig
import retry.RetryConfig
import retry.RetryPolicy
import store.StoreConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MqttClientFactory {
    fun create(context: Context, mqttConfiguration: MqttV3Configuration): MqttClient =
        CourierMqttClient(context.applicationContext ?: context, mqttConfiguration)
}

/** Writes the client's diagnostics to logcat. */
internal object LogcatLogger : Logger {
    override fun d(tag: String, msg: String) { android.util.Log.d(tag, msg) }
    override fun i(tag: String, msg: String) { android.util.Log.i(tag, msg) }
    override fun w(tag: String, msg: String) { android.util.Log.w(tag, msg) }
    override fun e(tag: String, msg: String) { android.util.Log.e(tag, msg) }
    override fun e(tag: String, msg: String, tr: Throwable) { android.util.Log.e(tag, msg, tr) }
}

/**
 * The newer client API over AndroidMqttClient (Paho): the configuration becomes MqttConfig, the events
 * become the newer MqttEvent kinds, and listeners get MqttMessage with a Message body.
 */
class CourierMqttClient internal constructor(context: Context, private val configuration: MqttV3Configuration) : MqttClient {
    private val experiments = configuration.experimentConfigs
    private val adaptive = experiments.adaptiveKeepAliveConfig
    private val handlers = CopyOnWriteArrayList<EventHandler>()
    private val subscribeFailures = ConcurrentHashMap<String, Int>()
    private val listeners = ConcurrentHashMap<Pair<String, MessageListener>, LegacyMessageListener>()

    /**
     * configuration.persistenceOptions is never read here, so the buffer capacity and
     * oldest-message dropping it carries have no effect in this stub, unlike the library, which
     * hands these options to Paho.
     */
    private val androidMqttClient = AndroidMqttClient(
        context,
        MqttConfig(
            // The client itself connects again after a failure or a loss, for as long as it is not disconnected.
            connectRetryPolicy = RetryPolicy(RetryConfig(Int.MAX_VALUE)),
            logger = LogcatLogger,
            authenticator = object : Authenticator {
                override fun authenticate(connectOptions: ConnectOptions, forceRefresh: Boolean): ConnectOptions =
                    configuration.authenticator.authenticate(MqttConnectOptions.from(connectOptions), forceRefresh).toConnectOptions()
            },
            configStore = StoreFactory.createConfigStore(context, StoreConfig(0)),
            connectTimeout = ConnectTimeout.Settings(CONNECT_TIMEOUT_MILLIS, false),
            keepAliveConfig = KeepAliveConfig(
                subscriptionStore = experiments.subscriptionStore,
                adaptiveKeepAliveConfig = KeepAliveAlgorithmConfig(
                    adaptive.lowerBoundMinutes,
                    adaptive.upperBoundMinutes,
                    adaptive.stepMinutes,
                    adaptive.optimalKeepAliveResetLimit,
                    StoreFactory.createKeepAliveStore(context, StoreConfig(0)),
                ),
                activityCheckIntervalSeconds = experiments.activityCheckIntervalSeconds,
                inactivityTimeoutSeconds = experiments.inactivityTimeoutSeconds,
                shouldUseNewSSLFlow = experiments.shouldUseNewSSLFlow,
                maxInflightMessagesLimit = experiments.maxInflightMessagesLimit,
            ),
        ),
        pingSchedulers = { optimal -> if (optimal) adaptive.pingSender else configuration.pingSender },
    )

    /** The same connection with the older client API, which the courier service proxies publish through. */
    internal val legacyClient = MqttClientImpl(androidMqttClient)

    init {
        androidMqttClient.addEventHandler(object : LegacyEventHandler {
            override fun onEvent(mqttEvent: LegacyEvent) = translate(mqttEvent)
        })
    }

    private fun translate(event: LegacyEvent) {
        when (event) {
            is LegacyEvent.ConnectAttempt -> emit(MqttEvent.MqttConnectAttemptEvent)
            LegacyEvent.ConnectionSuccess, LegacyEvent.ReconnectionSuccess -> emit(MqttEvent.MqttConnectSuccessEvent)
            is LegacyEvent.ConnectDiscarded -> emit(MqttEvent.MqttConnectDiscardedEvent(event.reason))
            is LegacyEvent.ConnectionFailure -> emit(MqttEvent.MqttConnectFailureEvent(exceptionOf(event.failure)))
            is LegacyEvent.ConnectionLost -> {
                emit(MqttEvent.MqttConnectionLostEvent(exceptionOf(event.failure)))
                emit(MqttEvent.MqttReconnectEvent)
            }
            LegacyEvent.Disconnected -> emit(MqttEvent.MqttDisconnectCompleteEvent)
            is LegacyEvent.SubscribeSuccess -> {
                event.topics.keys.forEach { subscribeFailures.remove(it) }
                emit(MqttEvent.MqttSubscribeSuccessEvent(event.topics))
            }
            is LegacyEvent.SubscribeFailure -> {
                val retry = event.topics.filter { (topic, _) ->
                    configuration.subscriptionRetryPolicy.shouldRetry(subscribeFailures.merge(topic, 1, Int::plus) ?: 1)
                }
                retry.forEach { (topic, qos) -> androidMqttClient.subscribe(topic, qos) }
                val givenUp = event.topics - retry.keys
                if (givenUp.isNotEmpty()) {
                    givenUp.keys.forEach { subscribeFailures.remove(it) }
                    emit(MqttEvent.MqttSubscribeFailureEvent(givenUp, exceptionOf(event.failure)))
                }
            }
            else -> Unit
        }
    }

    private fun exceptionOf(failure: MqttFailure) = Exception("${failure.reason ?: "MQTT failure"} (reason code ${failure.reasonCode})")

    private fun emit(event: MqttEvent) {
        for (handler in handlers) {
            try {
                handler.onEvent(event)
            } catch (e: Exception) {
                LogcatLogger.e(TAG, "event handler failed on $event", e)
            }
        }
    }

    override val currentState: ConnectionState get() = androidMqttClient.state

    override fun connect(connectOptions: MqttConnectOptions) = androidMqttClient.connect(connectOptions.toConnectOptions())

    override fun disconnect(clearState: Boolean) {
        if (clearState) {
            androidMqttClient.clearState()
            subscribeFailures.clear()
        }
        androidMqttClient.disconnect()
    }

    override fun subscribe(vararg topics: Pair<String, QoS>) {
        for ((topic, qos) in topics) androidMqttClient.subscribe(topic, qos)
    }

    override fun unsubscribe(vararg topics: String) {
        for (topic in topics) androidMqttClient.unsubscribe(topic)
    }

    override fun addEventHandler(eventHandler: EventHandler) {
        handlers.addIfAbsent(eventHandler)
    }

    override fun removeEventHandler(eventHandler: EventHandler) {
        handlers.remove(eventHandler)
    }

    override fun addMessageListener(topic: String, listener: MessageListener) {
        val bridge = listeners.getOrPut(topic to listener) {
            object : LegacyMessageListener {
                override fun onMessageReceived(mqttMessage: LegacyMessage) {
                    val bytes = (mqttMessage.message as MessagePayload.Bytes).bytes
                    listener.onMessageReceived(MqttMessage(mqttMessage.topic, Message.Bytes(bytes)))
                }
            }
        }
        legacyClient.addMessageListener(topic, bridge)
    }

    override fun removeMessageListener(topic: String, listener: MessageListener) {
        val bridge = listeners.remove(topic to listener) ?: return
        legacyClient.removeMessageListener(topic, bridge)
    }

    private companion object {
        const val TAG = "Courier"
        const val CONNECT_TIMEOUT_MILLIS = 10_000
    }
}
