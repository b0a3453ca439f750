/*
 * Serializable payload holding an optional media component and an optional inset, both null by
 * default, so an empty input decodes to a payload with neither set.
 */
package app.payload2

import app.components2.Inset
import app.components2.MediaComponent
import kotlinx.serialization.Serializable

@Serializable
data class MediaCardPayload(
    val media:MediaComponent? = null,
    val inset: Inset? = null,
)
