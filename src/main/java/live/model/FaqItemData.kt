/*
 * Serializable FAQ entry with an id and optional index, question and answer texts.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.Serializable

@Serializable
data class FaqItemData(
    val id: String = "",
    val index: TextComponent? = null,
    val question: TextComponent? = null,
    val answer: TextComponent? = null
) {
    companion object
}
