package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.json.JsonObject

/**
 * Not marked Serializable; built by decodeScreen from the raw page, one block per card.
 */
data class LorsanixDetailPage(
    val id: String,
    val blocks: List<Block2>,
    val bgColor: ColorComponent?,
    val metaData: JsonObject?
)
