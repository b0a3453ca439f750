/*
 * Immutable snapshot holding one pending store key with its JSON payload, plus JSON payloads
 * mapped by store key.
 */
package analytics4

import kotlinx.serialization.json.JsonObject

data class ConsultationState(
    val pending: Pair<String, JsonObject>? = null,
    val consultationByPuja: Map<String, JsonObject> = emptyMap()
) {
    override fun toString(): String = "State(pending=$pending, consultationByPuja=$consultationByPuja)"
}
