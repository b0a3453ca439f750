package app.components

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload with any subset of keys, or none, still decodes.
 */
@Serializable
data class IconPayload(
    val name: String? = null,
    val url: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val tintColor: ColorComponent? = null,
    val bgColor: ColorComponent? = null,
    val image: MediaComponent? = null
)
