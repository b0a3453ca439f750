package app.messages

import kotlinx.serialization.Serializable

/**
 * All six fields are optional, so an empty object decodes to all nulls.
 */
@Serializable
data class MqttInappNudge(
    val journeyId: String? = null,
    val journeyName: String? = null,
    val stepId: String? = null,
    val stepName: String? = null,
    val affirmative: MqttNudgeStep? = null,
    val fallback: MqttNudgeStep? = null
)
