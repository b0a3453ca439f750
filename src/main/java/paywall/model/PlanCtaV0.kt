/*
 * Carries an action_type string and a JSON payload map, both null when absent from the input.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class PlanCtaV0(

    @SerialName("action_type") val actionType: String? = null,

    val payload: Map<String, JsonElement?>? = null
)
