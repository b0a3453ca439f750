package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.json.JsonObject

/**
 * Not marked Serializable; cards is List<Any>, so its element types are not fixed here.
 */
data class LorsanixDetailPage(
    val id: String,
    val cards: List<Any>,
    val bgColor: ColorComponent?,
    val metaData: JsonObject?
)
