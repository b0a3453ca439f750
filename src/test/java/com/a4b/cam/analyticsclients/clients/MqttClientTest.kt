package com.a4b.cam.analyticsclients.clients

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backendstub.MqttStub
import com.a4b.cam.ActionEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.EventIdentifiers
import com.a4b.cam.ProductFlow
import com.a4b.cam.analyticsclients.MqttConfig
import com.google.gson.JsonParser
import com.obvaria.mqtt.client.model.ConnectionState
import com.obvaria.workmanager.pingsender.PingWorker
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The CAM analytics MQTT client (com.a4b.cam MqttClient) through the courier stand-in and Paho against
 * the stub broker: an event it records reaches a subscriber of the analytics topic, and its keep-alive
 * pings are WorkManager jobs (PingWorker) that send a real PINGREQ.
 */
@RunWith(RobolectricTestRunner::class)
class MqttClientTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var broker: MqttStub
    private lateinit var config: MqttConfig
    private lateinit var client: MqttClient

    @Before
    fun setUp() {
        broker = MqttStub.start(0)
        // WorkManager is a process-wide singleton: each test's application gets its own. It runs jobs
        // itself (GreedyScheduler) only in the app's default process, named here as the host names it.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
        config = MqttConfig(
            serverUri = "tcp://127.0.0.1:${broker.port()}",
            topic = "{environment}/{platform}/events",
            environment = "prod",
            password = "secret",
        )
        client = MqttClient(context, config, { "cam-client-1" }, { "u1" })
        assertTrue("init", runBlocking { client.init() })
        assertEquals(ClientStatus.INITIALISED, client.clientStatus.value)
        waitFor("connected") { client.getConnectionState() == ConnectionState.CONNECTED }
    }

    @After
    fun tearDown() {
        client.disconnect()
        broker.stop()
    }

    private fun waitFor(what: String, seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out waiting until $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            // WorkManager starts its workers from the main thread.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val clickHome = ActionEvent.Click(
        mapOf("screen" to "home", "language" to "en"),
        object : EventIdentifiers {
            override val eventName = "home_card_clicked"
            override val productFlow = object : ProductFlow { override val flowName = "home" }
            override val isDebug = false
            override val isEnabled = true
        },
    )

    @Test
    fun recordedEventReachesTheAnalyticsTopic() {
        val received = CompletableFuture<String>()
        val backend = org.eclipse.paho.client.mqttv3.MqttClient("tcp://127.0.0.1:${broker.port()}", "backend", MemoryPersistence())
        backend.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}
            override fun messageArrived(topic: String, message: MqttMessage) {
                received.complete(topic + " " + String(message.payload))
            }
            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
        backend.connect(MqttConnectOptions())
        backend.subscribe("prod/android/events", 1)

        client.identify("u1")
        client.recordEvent(clickHome)

        val message = received.get(10, TimeUnit.SECONDS)
        assertTrue(message, message.startsWith("prod/android/events "))
        val body = JsonParser.parseString(message.substringAfter(' ')).asJsonObject
        val superProperty = body["event"].asJsonObject["super_property"].asJsonObject
        assertEquals("home_card_clicked", superProperty["name"].asString)
        assertEquals("CLICK_ACTION_EVENT", superProperty["type"].asString)
        assertEquals("home", body["event"].asJsonObject["property"].asJsonObject["screen"].asString)
        assertEquals("u1", body["user"].asJsonObject["user_id"].asString)
        assertTrue(body["user"].asJsonObject["state"].asJsonObject["is_logged_in"].asBoolean)
        backend.disconnect()
    }

    @Test
    fun clientConnectsOnceTheUserIdArrivesAfterStartup() {
        // No user id yet when the app starts and at the first retry (2 s later); then it is known.
        var asked = 0
        val late = MqttClient(context, config, { "cam-client-2" }, { if (++asked <= 2) "" else "u2" })
        try {
            assertTrue("init", runBlocking { late.init() })
            waitFor("connected once the user id is known", seconds = 15) { late.getConnectionState() == ConnectionState.CONNECTED }
        } finally {
            late.disconnect()
        }
    }

    @Test
    fun keepAlivePingsAreWorkManagerJobs() {
        val workManager = WorkManager.getInstance(context)
        val first = workManager.getWorkInfosForUniqueWork("courier-ping").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
        assertTrue(first.tags.contains(PingWorker::class.java.name))
        assertEquals(0, broker.pings())

        // The keep-alive is 30 s: once the connection has been quiet that long (Paho reads the real
        // clock, WorkManager Robolectric's) the job sends a PINGREQ.
        Thread.sleep(31_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor("ping sent") { broker.pings() >= 1 }
        waitFor("first job done") { workManager.getWorkInfoById(first.id).get()?.state == WorkInfo.State.SUCCEEDED }
        // Paho asked for the next ping from inside the job: a new job waits in the same chain.
        val chain = workManager.getWorkInfosForUniqueWork("courier-ping").get()
        assertTrue(chain.toString(), chain.any { it.id != first.id && it.state == WorkInfo.State.ENQUEUED })
        assertEquals(ConnectionState.CONNECTED, client.getConnectionState())
    }
}
