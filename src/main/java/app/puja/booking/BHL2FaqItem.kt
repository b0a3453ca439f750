/*
 * Holds one FAQ entry as an optional question and answer, each left null when its key is missing
 * from the input.
 */
package app.puja.booking

import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class BHL2FaqItem(
    val question: TitleComponent? = null,
    val answer: TitleComponent? = null
)
