package cart

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Decoding goes through a custom serializer that uses the seen-bit constructor below.
 */
@Serializable
data class AstroNudgePayload(
    @SerialName("image_url") val imageUrl: String? = null,
    val text: String? = null
) {
    // Used by the serializer; each bit of [seen] marks a decoded element.
    constructor(seen: Int, imageUrl: String?, text: String?) : this(
        if ((seen and 1) == 0) null else imageUrl,
        if ((seen and 2) == 0) null else text
    )

    internal companion object
}
