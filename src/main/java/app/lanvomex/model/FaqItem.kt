/*
 * Holds one FAQ entry: a number string and optional question and answer titles.
 */
package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class FaqItem(
    val number: String = "",
    val question: TitleComponent? = null,
    val answer: TitleComponent? = null,
)
