package teltaza.data

import kotlinx.serialization.Serializable

/**
 * Only text is required; visible defaults to true, so a tag shows unless the payload says
 * otherwise.
 */
@Serializable
data class StoreTagData(
    val text: String,
    val iconUrl: String? = null,
    val textColor: String? = null,
    val bgColor: String? = null,
    val bgGradient: List<String?>? = null,
    val borderColor: String? = null,
    val visible: Boolean = true
)
