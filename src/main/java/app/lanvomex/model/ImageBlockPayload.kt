package app.lanvomex.model

import app.components.MediaComponent
import kotlinx.serialization.Serializable

@Serializable
data class ImageBlockPayload(
    val media: MediaComponent? = null,
    val zoomable: Boolean = false,
) {
    // Bits in [seen] mark which fields were present in the decoded input.
    constructor(seen: Int, media: MediaComponent?, zoomable: Boolean) : this(
        if (seen and 1 == 0) null else media,
        if (seen and 2 == 0) false else zoomable,
    )
}
