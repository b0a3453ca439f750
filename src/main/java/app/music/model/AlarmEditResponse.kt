package app.music.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Lightweight model representing the API response when attempting to update an alarm.
 */
@Serializable
data class AlarmEditResponse(
    val success: Boolean = false,
    val message: String = "",
    val userId: String? = null,
    val alarms: List<JsonElement>? = null,
)
