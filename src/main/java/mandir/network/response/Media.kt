package mandir.network.response

import kotlinx.serialization.Serializable

@Serializable
/**
 * Represents a media asset with its type and URL.
 *
 * @property type The type of media (e.g., "PNG").
 * @property url The URL of the media asset.
 *
 */
data class Media(
    val type: String,
    val url: String,
)  {
    /**
     * Defaults type to "PNG". Deserialization uses the primary constructor, so both keys are still
     * required in JSON.
     */
    constructor(url: String) : this(type = "PNG", url = url)
}
