package mandir.network.response

import kotlinx.serialization.Serializable

/**
 * Only id and name are required; the rest default when absent.
 */
@Serializable
data class God(
    val id: String,
    val name: String,
    val code: String? = null,
    val navMedia: Media? = null,
    val thumbMedia: Media? = null,
    val userSelected: Boolean = false,
    val godType: String? = null,
    val selected: Boolean = false
)
