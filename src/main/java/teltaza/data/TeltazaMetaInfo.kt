/*
 * Serializable store metadata in which absent string ids become empty strings rather than null,
 * while schedule_configs stays an untyped JsonElement for callers to interpret.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TeltazaMetaInfo(
    @SerialName("store_id") val storeId: String = "",
    val service: String = "",
    @SerialName("service_ff_type") val serviceFfType: String = "",
    @SerialName("store_system") val storeSystem: String? = null,
    @SerialName("is_pitru") val isPitru: Boolean = false,
    @SerialName("current_event") val currentEvent: TeltazaCurrentEvent? = null,
    @SerialName("schedule_configs") val scheduleConfigs: JsonElement? = null
)
