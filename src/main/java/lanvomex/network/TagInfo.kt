/*
 * Holds a tag's id, name, description and image as strings that default to ""; TagInfoSerializer
 * reads and writes it.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(TagInfoSerializer::class)
data class TagInfo(
    @SerialName("id")
    val id: String = "",
    @SerialName("name")
    val name: String = "",
    @SerialName("description")
    val description: String = "",
    @SerialName("image")
    val image: String = "",
) {
    companion object {
    }
}
