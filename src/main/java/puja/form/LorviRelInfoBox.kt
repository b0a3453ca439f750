/*
 * Holds a titled message box whose optional bg_color is kept as raw JSON, converted by
 * LorviRelInfoBoxSerializer.
 */
package puja.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(with = LorviRelInfoBoxSerializer::class)
data class LorviRelInfoBox(
    val title: String,
    val message: String,
    @SerialName("bg_color") val bgColor: JsonElement? = null
) {
    companion object
}
