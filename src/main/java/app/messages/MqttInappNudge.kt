/*
 * Describes a nudge by journey and step ids and names, with optional affirmative and fallback
 * steps; each field defaults to null.
 */
package app.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MqttInappNudge(
    @SerialName("journey_id") val journeyId: String? = null,
    @SerialName("journey_name") val journeyName: String? = null,
    @SerialName("step_id") val stepId: String? = null,
    @SerialName("step_name") val stepName: String? = null,
    val affirmative: MqttNudgeStep? = null,
    val fallback: MqttNudgeStep? = null
)
