/*
 * Serializable pairing of a song payload with its creation time, stored as created_at_ms.
 */
package app.payload

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class PendingRingtoneSet(
    val song: BannerPayload,
    @SerialName("created_at_ms") val createdAtMs: Long,
) {
    companion object
}
