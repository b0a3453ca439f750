package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.lanvomex.model.LorsanixDetailRawCard as LorsanixDetailStaticCardRenderable
import kotlinx.serialization.json.JsonObject

/**
 * All fields have defaults, so an empty JSON object decodes to a page with an empty id and no
 * cards.
 */
@Serializable
data class LorsanixDetailRawPage(
    val id: String = "",
    val cards: List<LorsanixDetailStaticCardRenderable> = emptyList(),
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("meta_data") val metaData: JsonObject? = null
) {
    override fun hashCode(): Int {
        // Uses the standard 31-multiplier combination; null bgColor or metaData contributes 0.
        var result = id.hashCode()
        result = 31 * result + cards.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

    /**
     * Generates a string representation of the object, including its properties
     * [id], [cards], [bgColor] and [metaData].
     *
     * @return A formatted string describing the object and its properties.
     */
    override fun toString(): String =
        "LorsanixDetailRawPage(id=${id}, cards=${cards}, bgColor=${bgColor}, metaData=${metaData})"
}
