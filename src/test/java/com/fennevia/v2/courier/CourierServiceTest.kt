/*
 * Runs the MQTT client against a local broker that each test starts and stops for itself.
 * connect() makes one client per role, app or backend, and blocks until a ConnectionSuccess event
 * arrives. The app side goes through the CourierService built by service(), so its adapter
 * factories decode and encode payloads, while the backend side sends and reads raw bytes. Each
 * test waits for SubscribeSuccess on the receiving side before the other side connects and
 * publishes, so no message goes out before a subscriber exists. Every client is kept in clients so
 * stopBroker can disconnect it.
 */
package com.fennevia.v2.courier

import adapter.StreamAdapterFactory
import backendstub.MqttStub
import client.MqttClient
import client.MqttClientImpl
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.model.AnalyticsBaseModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import config.MqttConfig
import connection.AndroidMqttClient
import converter.MessageAdapterFactory
import courier.Authenticator
import courier.Logger
import courier.ServiceFactory
import event.EventHandler
import event.MqttEvent
import factory.StoreFactory
import keepalive.ConnectTimeout
import keepalive.KeepAliveConfig
import keepalive.PersistenceStrategy
import listener.MessageListener
import model.ConnectionState
import model.MqttMessage
import courier.MessagePayload
import options.ConnectOptions
import options.KeepAlive
import options.KeepAliveAlgorithmConfig
import options.ServerUri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retry.RetryConfig
import retry.RetryPolicy
import store.StoreConfig
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The app's MQTT service interface (CourierService) through the courier stand-in, against the stub
 * broker (stubs/src/main/java/backendstub/MqttStub): a system message published to the user's topic
 * reaches the subscriber as an MqttNotification, and a published analytics model reaches the broker
 * as JSON.
 */
@RunWith(RobolectricTestRunner::class)
class CourierServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var broker: MqttStub
    /**
     * Every client made by connect, across both roles; stopBroker disconnects each one before the
     * broker stops so no connection outlives its test.
     */
    private val clients = mutableListOf<MqttClient>()

    /**
     * Discards every log call, including the overload that takes a Throwable.
     */
    private val logger = object : Logger {
        override fun d(tag: String, msg: String) {}
        override fun i(tag: String, msg: String) {}
        override fun w(tag: String, msg: String) {}
        override fun e(tag: String, msg: String) {}
        override fun e(tag: String, msg: String, tr: Throwable) {}
    }

    @Before
    fun startBroker() {
        // Port 0 lets the broker choose a port; connect reads the chosen one back through
        // broker.port().
        broker = MqttStub.start(0)
    }

    @After
    fun stopBroker() {
        // Clients are disconnected first, while the broker they are connected to is still running.
        clients.forEach { it.disconnect() }
        broker.stop()
    }

    /**
     * Builds a client with in-memory keep-alive persistence and an authenticator that returns the
     * connect options unchanged, connects it with a clean session and waits up to ten seconds. The
     * onEvent callback still sees every event, including the ConnectionSuccess that releases the
     * latch.
     */
    private fun connect(clientId: String, onEvent: (MqttEvent) -> Unit = {}): MqttClient {
        val storeConfig = StoreConfig(0)
        val config = MqttConfig(
            RetryPolicy(RetryConfig(3)),
            logger,
            object : Authenticator {
                override fun authenticate(connectOptions: ConnectOptions, forceRefresh: Boolean) = connectOptions
            },
            StoreFactory.createConfigStore(context, storeConfig),
            ConnectTimeout.Settings(5000, false),
            KeepAliveConfig(
                PersistenceStrategy.IN_MEMORY,
                KeepAliveAlgorithmConfig(2, 9, 2, 10, StoreFactory.createKeepAliveStore(context, storeConfig)),
                30,
                45,
                true,
                1000
            )
        )
        val client: MqttClient = MqttClientImpl(AndroidMqttClient(context, config))
        clients.add(client)
        val connected = CountDownLatch(1)
        // The handler is added before connect is called, so the ConnectionSuccess event cannot
        // fire while no handler is listening.
        client.addEventHandler(object : EventHandler {
            override fun onEvent(mqttEvent: MqttEvent) {
                if (mqttEvent is MqttEvent.ConnectionSuccess) connected.countDown()
                onEvent(mqttEvent)
            }
        })
        client.connect(
            ConnectOptions.Builder()
                .serverUris(listOf(ServerUri("localhost", broker.port(), "tcp")))
                .clientId(clientId)
                .keepAlive(KeepAlive(30, false))
                .cleanSession(true)
                .build()
        )
        // Fails the test instead of hanging when no ConnectionSuccess arrives within ten seconds;
        // the state check then confirms that the client itself reports CONNECTED.
        assertTrue("connected", connected.await(10, TimeUnit.SECONDS))
        assertEquals(ConnectionState.CONNECTED, client.getCurrentState())
        return client
    }

    /**
     * Creates the CourierService implementation over the given client. The tests check that the
     * adapter factories registered here turn incoming bytes into MqttNotification and turn the
     * published model into JSON.
     */
    private fun service(client: MqttClient): CourierService =
        ServiceFactory(ServiceFactory.Configuration(client, listOf(StreamAdapterFactory()), listOf(MessageAdapterFactory()), logger))
            .createService() as CourierService

    @Test
    fun systemMessageReachesTheSubscriber() {
        val subscribed = CountDownLatch(1)
        val app = connect("app-user-1") { if (it is MqttEvent.SubscribeSuccess) subscribed.countDown() }
        val received = CompletableFuture<MqttNotification>()
        // Completing the future with the first item from the stream hands the decoded notification
        // to the test thread.
        service(app).subscribe("prod/system/message/u1").subscribe { received.complete(it) }
        // Waiting here means the backend publishes only after the broker has the app's
        // subscription.
        assertTrue("subscribed", subscribed.await(10, TimeUnit.SECONDS))

        val backend = connect("backend")
        val json = """{"notification_id":"n1","title":"Aarti at 7","body":"Join now","type":"push","is_persistent":false,"timestamp":1700000000000}"""
        // The JSON uses snake_case keys, and the checks below read them back as notificationId and
        // the other properties.
        backend.send("prod/system/message/u1", MessagePayload.Bytes(json.toByteArray()), com.obvaria.courier.QoS.ONE)

        // Blocks for up to ten seconds, so a payload that fails to decode shows up as a timeout.
        val notification = received.get(10, TimeUnit.SECONDS)
        assertEquals("n1", notification.notificationId)
        assertEquals("Aarti at 7", notification.title)
        assertEquals("push", notification.type)
        assertEquals(1700000000000L, notification.timestamp)
    }

    @Test
    fun analyticsEventIsPublishedAsJson() {
        val subscribed = CountDownLatch(1)
        val backend = connect("backend") { if (it is MqttEvent.SubscribeSuccess) subscribed.countDown() }
        val received = CompletableFuture<String>()
        backend.subscribe("prod/android/events", com.obvaria.courier.QoS.ONE)
        backend.addMessageListener("prod/android/events", object : MessageListener {
            override fun onMessageReceived(mqttMessage: MqttMessage) {
                // The payload arrives as raw bytes; decoded to a String, it is the JSON that the
                // service wrote.
                received.complete(String((mqttMessage.message as MessagePayload.Bytes).bytes))
            }
        })
        assertTrue("subscribed", subscribed.await(10, TimeUnit.SECONDS))

        val app = connect("app-user-1")
        // Gson fills the model from snake_case JSON, so id 42 and user.user_id u1 are the values
        // the broker must get back.
        val event = Gson().fromJson("""{"id":42,"user":{"user_id":"u1"}}""", AnalyticsBaseModel::class.java)
        service(app).publish("prod/android/events", event)

        val body = JsonParser.parseString(received.get(10, TimeUnit.SECONDS)).asJsonObject
        assertEquals(42L, body["id"].asLong)
        assertEquals("u1", body["user"].asJsonObject["user_id"].asString)
    }
}
