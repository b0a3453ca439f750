/*
 * Media entry whose fields all have defaults, so partial input decodes.
 */
package app.ralmeto.model

import kotlinx.serialization.Serializable

@Serializable
data class DetailMediaContent(
    val type: String = "image",
    val url: String = "",
    val height: Int = 0,
    val width: Int = 0
)
