package app.analytics7

import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.analyticsclients.clients.MqttClient
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.filterstrategy.FilterStrategy
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * CAM [FilterStrategy] that holds events back and replays them to an MQTT client later.
 *
 * How it works:
 *  - [filterEvent] is called for every event.
 *  - Unless [bypassed] is set, events are tagged as pending, held in [pendingEvents]
 *    and `null` is returned so the event is not passed on.
 *  - [drainPending] replays every held event in FIFO order to [mqttClient].
 *  - Once 200 events are held, the oldest entries are dropped and counted in
 *    [droppedCount].
 */
class OfflineEventBuffer : FilterStrategy {

    /**
     * Thread-safe FIFO queue of held events.
     */
    val pendingEvents = ConcurrentLinkedQueue<AnalyticsEvent>()

    /** Running count of events dropped because the buffer was full. */
    val droppedCount = AtomicInteger(0)

    /**
     * When true, [filterEvent] passes events straight through instead of
     * queuing them.
     */
    @Volatile
    var bypassed: Boolean = false

    /**
     * Client that [drainPending] replays held events to.
     */
    @Volatile
    var mqttClient: MqttClient? = null

    /** Whether the application is currently being used by a logged-in user. */
    @Volatile
    var isLoggedIn: Boolean =  false;

    /**
     * Replays all buffered events directly to [mqttClient], tagging each with
     * the current logged-in state.
     *
     * Dropped count is reset before replay and reported afterwards.
     */
    fun drainPending() {
        // Return before looking at the client, so an empty queue never logs a skip.
        if (pendingEvents.isEmpty()) return
        // Without a client the events stay queued and the dropped count is kept for a later drain.
        val client = mqttClient ?: run {
            log("SMMqtt", "drain() skipped — no CAM MQTT client attached")
            return
        }

        // The dropped count is read and zeroed at once, so each drop is reported once.
        val dropped = droppedCount.getAndSet(0)
        var replayed = 0
        while (true) {
            // Polling until empty also picks up events added during the drain.
            val event = pendingEvents.poll() ?: break
            val failed = runCatching {
                client.recordEvent(event.addFeatureContext(
                    mapOf(
                        SuperProperty.IS_LOGGED_IN.value to isLoggedIn.toString()
                    )
                ))
            }.onFailure { e ->
                log("SMMqtt", "Replay failed for ${event.eventIdentifiers.eventName}")
            }.isFailure
            if (failed) {
                // Put the event back and keep the rest queued for a later drain.
                pendingEvents.offer(event)
                break
            }
            // Counts events handed to the client without an error.
            replayed++
        }
        log("SMMqtt", "Replayed $replayed held event(s) to MQTT (dropped=$dropped)")
    }

    /**
     * Returning null stops the event from being passed on; bypass returns it unchanged.
     */
    override fun filterEvent(event: AnalyticsEvent): AnalyticsEvent? {
        if (bypassed) return event

        val queue = pendingEvents
        // Size and poll are not atomic together, so concurrent callers can briefly exceed 200
        // entries or drop a few extra.
        while (queue.size >= 200) {
            if (queue.poll() == null) break
            droppedCount.incrementAndGet()
        }
        queue.offer(
            event.addFeatureContext(
                mapOf(
                    "pending_event_ts" to System.currentTimeMillis().toString(),
                    "is_replayed_event" to "true"
                )
            )
        )
        // Every held event is withheld here and only reaches MQTT through drainPending.
        return null
    }

    /** Logging hook; produces no output. */
    private fun log(tag: String, message: String) {
    }
}
