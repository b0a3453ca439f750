package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required; the rest default when absent.
 */
@Serializable
data class God(
    val id: String,
    val name: String,
    val code: String? = null,
    @SerialName("nav_media")
    val navMedia: Media? = null,
    @SerialName("thumb_media")
    val thumbMedia: Media? = null,
    @SerialName("user_selected")
    val userSelected: Boolean = false,
    @SerialName("god_type")
    val godType: String? = null,
    val selected: Boolean = false
) {
    /** The all-zero id marks the placeholder god the mandir home shows before a real one. */
    val isPlaceholder: Boolean get() = id == "00000000-0000-0000-0000-000000000000"
}
