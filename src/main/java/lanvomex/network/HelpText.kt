/*
 * Holds the title, body text, icon URL and visibility flag of a help text, each defaulting to
 * empty or false. Equality and hashing cover all four fields, and the icon URL is named icon_url
 * in serialized form.
 */
package lanvomex.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
class HelpText(
    val title: String = "",
    val text: String = "",
    @SerialName("icon_url") val iconUrl: String = "",
    val visible: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpText) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (iconUrl != other.iconUrl) return false
        if (visible != other.visible) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes in declaration order with the multiply-by-31 chain, over the
        // same fields that equals compares.
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }

    override fun toString(): String {
        return "HelpText(title=$title, text=$text, iconUrl=$iconUrl, visible=$visible)"
    }

    companion object {
    }
}
