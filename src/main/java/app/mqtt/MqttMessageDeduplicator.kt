package app.mqtt

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Drops repeated MQTT messages by exact key and, once ready, by messages older than the newest
 * timestamp seen.
 */
class MqttMessageDeduplicator(val context: Context) {
    /**
     * SupervisorJob keeps one failed persist from cancelling the scope for later ones.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var latestTimestamp: Long = 0L
    val seenKeys = ConcurrentHashMap.newKeySet<String>()
    val maxSeenKeys = 1000
    val ready = AtomicBoolean(false)

    init {
        // Loads the persisted newest timestamp, then turns the ordering check on.
        scope.launch {
            try {
                val stored = context.mqttDedupDataStore.data.first()[latestMessageTsKey] ?: 0L
                if (stored > latestTimestamp) latestTimestamp = stored
            } catch (t: Throwable) {
            }
            ready.set(true)
        }
    }

    /**
     * Returns true if the message should be processed, false if it is a duplicate.
     */
    fun tryAccept(
        timestamp: Long,
        messageKey: String,
    ): Boolean {
        // Until ready is set, only the message key check applies
        val isReady = ready.get()
        // A timestamp of zero or less skips this ordering check. An equal timestamp passes it and
        // is left to the key check.
        if (isReady && timestamp > 0 && timestamp < latestTimestamp) {
            return false
        }

        // Dedup by exact message key
        if (!seenKeys.add(messageKey)) {
            return false
        }

        // Trim seen set to bound memory
        if (seenKeys.size > maxSeenKeys) {
            // Removes just enough to return to maxSeenKeys. The set has no insertion order, so the
            // removed keys are whichever the iterator yields first, not the oldest.
            val toRemove = seenKeys.size - maxSeenKeys
            val iterator = seenKeys.iterator()
            var removed = 0
            while (iterator.hasNext() && removed < toRemove) {
                iterator.next()
                iterator.remove()
                removed++
            }
        }

        // Update latest timestamp in memory immediately, persist asynchronously
        if (timestamp > latestTimestamp) {
            latestTimestamp = timestamp
            // Each new maximum launches its own write, so bursts can queue several writes.
            scope.launch {
                // Persisting is best effort: a failure keeps only the in-memory timestamp.
                try {
                    context.mqttDedupDataStore.edit {
                        if (timestamp > (it[latestMessageTsKey] ?: 0L)) it[latestMessageTsKey] = timestamp
                    }
                } catch (t: Throwable) {
                }
            }
        }

        return true
    }

    companion object {
        val latestMessageTsKey = longPreferencesKey("latest_mqtt_message_ts")
    }
}
