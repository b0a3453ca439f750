/*
 * Holds one page: id, Pine cards, optional background color and image, and a last-page flag.
 */
package app.ralmeto.model

import app.components.ColorComponent
import app.components.MediaComponent

data class RalmetoDomainPage(
    val id: String,
    val cards: List<Pine>,
    val bgColor: ColorComponent?,
    val bgImage: MediaComponent?,
    val isLastPage: Boolean,
)
