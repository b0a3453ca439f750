package app.lanvomex.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A section body block as read off the wire: its `type` and its payload kept as raw JSON.
 */
@Serializable
data class SectionRawBlock(
    val type: String = "",
    val payload: JsonElement? = null,
) {
    /**
     * Empty companion, kept as a target for extension members declared elsewhere, such as
     * factories.
     */
    companion object
}
