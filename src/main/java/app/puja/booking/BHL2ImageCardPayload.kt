/*
 * Pairs an optional media component with an optional inset, both null by default.
 */
package app.puja.booking

import app.components2.Inset
import app.components2.MediaComponent
import kotlinx.serialization.Serializable

@Serializable
data class BHL2ImageCardPayload(
    val media: MediaComponent? = null,
    val inset: Inset? = null,
)
