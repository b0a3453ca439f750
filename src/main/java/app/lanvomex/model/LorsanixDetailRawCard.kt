package app.lanvomex.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Lorsanix detail card with its type and raw JSON payload.
 *
 * @property type The card type identifier.
 * @property payload The raw JSON payload for this card.
 */
@Serializable
data class LorsanixDetailRawCard(
    val type: String = "",
    val payload: JsonElement? = null,
)
