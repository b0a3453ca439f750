// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package connection

import android.content.Context
import com.obvaria.courier.QoS
import config.MqttConfig
import event.EventHandler
import event.MqttEvent
import event.MqttFailure
import keepalive.ConnectTimeout
import model.ConnectionState
import options.ConnectOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttPingSender
import org.eclipse.paho.client.mqttv3.internal.ClientComms
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * One MQTT connection through Paho's MqttAsyncClient: connects with the options the authenticator
 * gives, tries again after a failure or a loss as the retry policy allows, pings on the keep-alive,
 * drops a connection that stays silent, and tells the event handlers what happens.
 */
class AndroidMqttClient(
    context: Context,
    private val mqttConfig: MqttConfig,
    /** Who sends the keep-alive pings (optimal: the connection asked for the adaptive keep-alive); null: the shared scheduler. */
    private val pingSchedulers: (optimal: Boolean) -> PingScheduler? = { null },
) {
    // The stores that outlive the client are made from the context by StoreFactory; the connection itself needs none.
    private val lock = Any()
    private val handlers = CopyOnWriteArrayList<EventHandler>()
    private val pendingSubscriptions = LinkedHashMap<String, QoS>()
    private val offlineMessages = ArrayDeque<Triple<String, ByteArray, QoS>>()
    private val keepAliveConfig = mqttConfig.keepAliveConfig
    private val optimal = keepAliveConfig.adaptiveKeepAliveConfig

    @Volatile var state: ConnectionState = ConnectionState.DISCONNECTED
        private set

    /** Gets each message that arrives: topic and payload. */
    @Volatile var onMessage: ((String, ByteArray) -> Unit)? = null

    private var paho: MqttAsyncClient? = null
    private var connectOptions: ConnectOptions? = null
    private var retry = 0
    private var wasConnected = false
    private var userDisconnect = false
    private var keepAliveMinutes = 0
    private var keepAliveGrown = false
    @Volatile private var lastHeardMillis = 0L
    private var activityCheck: ScheduledFuture<*>? = null

    fun addEventHandler(eventHandler: EventHandler) {
        handlers.addIfAbsent(eventHandler)
    }

    fun emit(event: MqttEvent) {
        for (handler in handlers) {
            try {
                handler.onEvent(event)
            } catch (e: Exception) {
                mqttConfig.logger.e(TAG, "event handler failed on $event", e)
            }
        }
    }

    fun connect(options: ConnectOptions) {
        val busy = synchronized(lock) {
            if (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) {
                state
            } else {
                connectOptions = options
                retry = 0
                wasConnected = false
                userDisconnect = false
                state = ConnectionState.CONNECTING
                null
            }
        }
        if (busy != null) {
            emit(MqttEvent.ConnectDiscarded("already ${busy.name.lowercase()}"))
            return
        }
        scheduler.execute { attemptConnect(false) }
    }

    private fun attemptConnect(forceRefresh: Boolean) {
        val options: ConnectOptions
        synchronized(lock) {
            if (userDisconnect) return
            options = mqttConfig.authenticator.authenticate(connectOptions ?: return, forceRefresh)
            connectOptions = options
        }
        val uris = options.serverUris.map { it.toString() }
        val remembered = mqttConfig.configStore.lastServerUri
        val serverUri = if (remembered != null && remembered in uris) remembered else uris.firstOrNull() ?: "tcp://localhost:1883"
        emit(MqttEvent.ConnectAttempt(serverUri))
        try {
            val client = MqttAsyncClient(serverUri, options.clientId, MemoryPersistence(), PingSender())
            client.setCallback(callback)
            val pahoOptions = MqttConnectOptions().apply {
                if (options.userName.isNotEmpty()) userName = options.userName
                if (options.password.isNotEmpty()) password = options.password.toCharArray()
                isCleanSession = options.cleanSession
                keepAliveInterval = keepAliveSeconds(options)
                val timeout = mqttConfig.connectTimeout as ConnectTimeout.Settings
                val millis = if (timeout.growWithRetries) timeout.timeoutMillis.toLong() * (retry + 1) else timeout.timeoutMillis.toLong()
                connectionTimeout = ((millis + 999) / 1000).toInt()
                isAutomaticReconnect = false
                maxInflight = keepAliveConfig.maxInflightMessagesLimit
                if (serverUri.startsWith("ssl://") && keepAliveConfig.shouldUseNewSSLFlow && options.alpnProtocols.isNotEmpty()) {
                    socketFactory = AlpnSocketFactory(options.alpnProtocols.map { it.protocol }.toTypedArray())
                }
            }
            synchronized(lock) {
                closeQuietly(paho)
                paho = client
            }
            client.connect(pahoOptions, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) = onConnected(client, serverUri)
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = onConnectFailed(client, exception)
            })
        } catch (e: Exception) {
            onConnectFailed(null, e)
        }
    }

    private fun keepAliveSeconds(options: ConnectOptions): Int {
        if (!options.keepAlive.isOptimal) return options.keepAlive.timeSeconds
        keepAliveMinutes = optimal.keepAliveStore.keepAliveMinutes(optimal.lowerBoundMinutes)
            .coerceIn(optimal.lowerBoundMinutes, maxOf(optimal.lowerBoundMinutes, optimal.upperBoundMinutes))
        keepAliveGrown = false
        return keepAliveMinutes * 60
    }

    private fun onConnected(client: MqttAsyncClient, serverUri: String) {
        val subscriptions: Map<String, QoS>
        val messages: List<Triple<String, ByteArray, QoS>>
        val reconnected: Boolean
        synchronized(lock) {
            if (client !== paho) return
            if (userDisconnect) {
                closeQuietly(client)
                return
            }
            state = ConnectionState.CONNECTED
            retry = 0
            reconnected = wasConnected
            wasConnected = true
            lastHeardMillis = System.currentTimeMillis()
            subscriptions = LinkedHashMap(pendingSubscriptions)
            pendingSubscriptions.clear()
            messages = offlineMessages.toList()
            offlineMessages.clear()
            startActivityCheck()
        }
        mqttConfig.configStore.lastServerUri = serverUri
        mqttConfig.logger.i(TAG, "connected to $serverUri")
        emit(if (reconnected) MqttEvent.ReconnectionSuccess else MqttEvent.ConnectionSuccess)
        for ((topic, qos) in subscriptions) subscribe(topic, qos)
        for ((topic, bytes, qos) in messages) publish(topic, bytes, qos)
    }

    private fun onConnectFailed(client: MqttAsyncClient?, exception: Throwable?) {
        val failure = failureOf(exception)
        synchronized(lock) {
            if (client != null && client !== paho) return
            closeQuietly(paho)
            paho = null
        }
        mqttConfig.logger.w(TAG, "connect failed: ${failure.reasonCode} ${failure.reason}")
        emit(MqttEvent.ConnectionFailure(failure))
        val refused = failure.reasonCode == MqttException.REASON_CODE_FAILED_AUTHENTICATION.toInt() ||
            failure.reasonCode == MqttException.REASON_CODE_NOT_AUTHORIZED.toInt()
        scheduleRetry(refused)
    }

    private fun scheduleRetry(forceRefresh: Boolean) {
        synchronized(lock) {
            if (userDisconnect) return
            retry++
            val delay = mqttConfig.connectRetryPolicy.delayMillis(retry)
            if (delay == null) {
                state = ConnectionState.DISCONNECTED
                return
            }
            state = ConnectionState.CONNECTING
            scheduler.schedule({ attemptConnect(forceRefresh) }, delay, TimeUnit.MILLISECONDS)
        }
    }

    private fun onConnectionLost(client: MqttAsyncClient, cause: Throwable?) {
        synchronized(lock) {
            if (client !== paho || userDisconnect) return
            closeQuietly(client)
            paho = null
            stopActivityCheck()
            state = ConnectionState.CONNECTING
            if (connectOptions?.keepAlive?.isOptimal == true) {
                val failures = optimal.keepAliveStore.failureCount() + 1
                if (failures >= optimal.optimalKeepAliveResetLimit) {
                    optimal.keepAliveStore.save(optimal.lowerBoundMinutes, 0)
                } else {
                    optimal.keepAliveStore.save(keepAliveMinutes, failures)
                }
            }
        }
        emit(MqttEvent.ConnectionLost(failureOf(cause)))
        scheduleRetry(false)
    }

    fun disconnect() {
        val client: MqttAsyncClient?
        synchronized(lock) {
            userDisconnect = true
            stopActivityCheck()
            client = paho
            paho = null
            state = ConnectionState.DISCONNECTING
        }
        if (client == null || !client.isConnected) {
            closeQuietly(client)
            onDisconnected()
            return
        }
        try {
            client.disconnect(null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    closeQuietly(client)
                    onDisconnected()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    closeQuietly(client)
                    onDisconnected()
                }
            })
        } catch (e: MqttException) {
            closeQuietly(client)
            onDisconnected()
        }
    }

    /** Forgets the subscriptions and the messages kept for the next connect. */
    fun clearState() {
        synchronized(lock) {
            pendingSubscriptions.clear()
            offlineMessages.clear()
        }
    }

    private fun onDisconnected() {
        synchronized(lock) { state = ConnectionState.DISCONNECTED }
        emit(MqttEvent.Disconnected)
    }

    fun subscribe(topic: String, qos: QoS) {
        val client = synchronized(lock) {
            val current = paho
            if (state != ConnectionState.CONNECTED || current == null) {
                pendingSubscriptions[topic] = qos
                return
            }
            current
        }
        val topics = mapOf(topic to qos)
        val start = System.currentTimeMillis()
        emit(MqttEvent.SubscribeAttempt(topics))
        try {
            client.subscribe(topic, qos.value, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    emit(MqttEvent.SubscribeSuccess(topics, System.currentTimeMillis() - start))
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    emit(MqttEvent.SubscribeFailure(topics, System.currentTimeMillis() - start, failureOf(exception)))
                }
            })
        } catch (e: MqttException) {
            emit(MqttEvent.SubscribeFailure(topics, System.currentTimeMillis() - start, failureOf(e)))
        }
    }

    fun unsubscribe(topic: String) {
        val client = synchronized(lock) {
            pendingSubscriptions.remove(topic)
            paho?.takeIf { state == ConnectionState.CONNECTED } ?: return
        }
        try {
            client.unsubscribe(topic)
        } catch (e: MqttException) {
            mqttConfig.logger.w(TAG, "unsubscribe $topic failed: ${e.reasonCode}")
        }
    }

    fun publish(topic: String, bytes: ByteArray, qos: QoS) {
        val client = synchronized(lock) {
            val current = paho
            if (state != ConnectionState.CONNECTED || current == null) {
                if (keepAliveConfig.maxInflightMessagesLimit > 0) {
                    if (offlineMessages.size >= keepAliveConfig.maxInflightMessagesLimit) offlineMessages.removeFirst()
                    offlineMessages.addLast(Triple(topic, bytes, qos))
                }
                return
            }
            current
        }
        try {
            client.publish(topic, bytes, qos.value, false)
        } catch (e: MqttException) {
            mqttConfig.logger.e(TAG, "publish to $topic failed", e)
        }
    }

    private val callback = object : MqttCallback {
        override fun connectionLost(cause: Throwable?) {
            val client = synchronized(lock) { paho } ?: return
            onConnectionLost(client, cause)
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            lastHeardMillis = System.currentTimeMillis()
            onMessage?.invoke(topic, message.payload)
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
            lastHeardMillis = System.currentTimeMillis()
        }
    }

    private fun startActivityCheck() {
        stopActivityCheck()
        if (keepAliveConfig.activityCheckIntervalSeconds <= 0 || keepAliveConfig.inactivityTimeoutSeconds <= 0) return
        val interval = keepAliveConfig.activityCheckIntervalSeconds.toLong()
        activityCheck = scheduler.scheduleWithFixedDelay({
            val client = synchronized(lock) { paho?.takeIf { state == ConnectionState.CONNECTED } }
            if (client != null && System.currentTimeMillis() - lastHeardMillis > keepAliveConfig.inactivityTimeoutSeconds * 1000L) {
                mqttConfig.logger.w(TAG, "nothing heard for ${keepAliveConfig.inactivityTimeoutSeconds} s, connecting again")
                onConnectionLost(client, MqttException(MqttException.REASON_CODE_CLIENT_TIMEOUT.toInt()))
            }
        }, interval, interval, TimeUnit.SECONDS)
    }

    private fun stopActivityCheck() {
        activityCheck?.cancel(false)
        activityCheck = null
    }

    /**
     * Paho's keep-alive pings, each one told to the handlers: sent from the PingScheduler the client
     * was given (e.g. a WorkManager job), else from the shared scheduler.
     */
    private inner class PingSender : MqttPingSender {
        private var comms: ClientComms? = null
        private var next: ScheduledFuture<*>? = null
        private var external: PingScheduler? = null

        override fun init(comms: ClientComms) {
            this.comms = comms
        }

        override fun start() {
            schedule(comms?.keepAlive ?: return)
        }

        override fun stop() {
            next?.cancel(false)
            external?.stop()
        }

        override fun schedule(delayInMilliseconds: Long) {
            val pinger = pingSchedulers(synchronized(lock) { connectOptions?.keepAlive?.isOptimal == true })
            external = pinger
            if (pinger != null) {
                pinger.schedule(delayInMilliseconds) { done -> ping(done) }
            } else {
                next = scheduler.schedule({ ping {} }, delayInMilliseconds, TimeUnit.MILLISECONDS)
            }
        }

        /** Sends a ping if the connection has been quiet for the keep-alive; [done] once it is answered, fails or none was needed. */
        private fun ping(done: () -> Unit) {
            val token = comms?.checkForActivity(object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    lastHeardMillis = System.currentTimeMillis()
                    keepAliveHeld()
                    emit(MqttEvent.PingSuccess)
                    done()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    emit(MqttEvent.PingFailure(failureOf(exception)))
                    done()
                }
            })
            if (token != null) emit(MqttEvent.PingSend) else done()
        }
    }

    /** A ping answered at the optimal keep-alive: the next connection tries one step longer. */
    private fun keepAliveHeld() {
        synchronized(lock) {
            if (connectOptions?.keepAlive?.isOptimal != true || keepAliveGrown) return
            keepAliveGrown = true
            val grown = minOf(keepAliveMinutes + optimal.stepMinutes, optimal.upperBoundMinutes)
            optimal.keepAliveStore.save(grown, 0)
        }
    }

    private fun failureOf(exception: Throwable?): MqttFailure = when (exception) {
        is MqttException -> MqttFailure(exception.reasonCode, exception.message ?: exception.cause?.message)
        null -> MqttFailure(0, null)
        else -> MqttFailure(MqttException.REASON_CODE_CLIENT_EXCEPTION.toInt(), exception.message)
    }

    private fun closeQuietly(client: MqttAsyncClient?) {
        if (client == null) return
        try {
            if (client.isConnected) client.disconnectForcibly(0, 1000, false)
        } catch (_: Exception) {
        }
        try {
            client.close(true)
        } catch (_: Exception) {
        }
    }

    /** Offers the ALPN protocol names on each TLS socket it makes. */
    private class AlpnSocketFactory(private val protocols: Array<String>) : SSLSocketFactory() {
        private val delegate: SSLSocketFactory = SSLContext.getDefault().socketFactory

        private fun alpn(socket: java.net.Socket): java.net.Socket {
            if (socket is SSLSocket) {
                socket.sslParameters = socket.sslParameters.apply { applicationProtocols = protocols }
            }
            return socket
        }

        override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
        override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
        override fun createSocket(): java.net.Socket = alpn(delegate.createSocket())
        override fun createSocket(s: java.net.Socket?, host: String?, port: Int, autoClose: Boolean): java.net.Socket =
            alpn(delegate.createSocket(s, host, port, autoClose))
        override fun createSocket(host: String?, port: Int): java.net.Socket = alpn(delegate.createSocket(host, port))
        override fun createSocket(host: String?, port: Int, localHost: java.net.InetAddress?, localPort: Int): java.net.Socket =
            alpn(delegate.createSocket(host, port, localHost, localPort))
        override fun createSocket(host: java.net.InetAddress?, port: Int): java.net.Socket = alpn(delegate.createSocket(host, port))
        override fun createSocket(address: java.net.InetAddress?, port: Int, localAddress: java.net.InetAddress?, localPort: Int): java.net.Socket =
            alpn(delegate.createSocket(address, port, localAddress, localPort))
    }

    private companion object {
        const val TAG = "Courier"

        /** One daemon thread for every client's connect tries, retries, pings and activity checks. */
        val scheduler = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "courier-scheduler").apply { isDaemon = true }
        }
    }
}
