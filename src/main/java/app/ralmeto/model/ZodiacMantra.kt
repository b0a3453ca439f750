/*
 * Serializable mantra card whose text fields all default to empty, so any missing key decodes as
 * an empty string.
 */
package app.ralmeto.model

import kotlinx.serialization.Serializable

@Serializable
data class ZodiacMantra(
    val header: String = "",
    val description: String = "",
    val title: String = "",
    val god: String = "",
    val deeplink: String = "",
    val imageUrl: String = ""
) {
    /**
     * Builds a card from header, deeplink and image only, leaving description, title and god
     * empty.
     */
    constructor(header: String, deeplink: String, imageUrl: String) : this(
        header = header,
        description = "",
        title = "",
        god = "",
        deeplink = deeplink,
        imageUrl = imageUrl
    )
}
