package teltaza.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * All fields default, so input may omit any; scheduleConfigs stays untyped JSON.
 */
@Serializable
data class TeltazaMetaInfo(
    val storeId: String = "",
    val service: String = "",
    val serviceFfType: String = "",
    val storeSystem: String? = null,
    val isPitru: Boolean = false,
    val currentEvent: TeltazaCurrentEvent? = null,
    val scheduleConfigs: JsonElement? = null
)
