package app.payload

import kotlinx.serialization.Serializable

/**
 * Encoded and decoded through PendingRingtoneSetSerializer; both fields are required.
 */
@Serializable(with = PendingRingtoneSetSerializer::class)
data class PendingRingtoneSet(
    val song: BannerPayload,
    val createdAtMs: Long,
) {
    companion object
}
