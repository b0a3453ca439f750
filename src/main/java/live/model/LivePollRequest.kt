/*
 * Serializable poll request carrying an event id, written under the key event_id, and a list of
 * LivePollItem entries.
 */
package live.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LivePollRequest(
    @SerialName("event_id") val eventId: String,
    val items: List<LivePollItem>
) {
    companion object {
        // Element serializers by element index, created on first use
        val lazySerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
            null, lazy<KSerializer<Any?>>(
                LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LivePollItem.serializer()) as KSerializer<Any?> }
        )
    }
}
