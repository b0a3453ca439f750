package teltaza.data

import kotlinx.serialization.Serializable

/**
 * All four fields are required when decoding.
 */
@Serializable
data class DiscountNudge(
    val iconUrl: String,
    val text: String,
    val actionText: String,
    val actionType: String,
)
