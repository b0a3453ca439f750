/*
 * Holds one FAQ entry read from faq_* keys. It is collapsed by default when is_default_expanded is
 * absent.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartFaqItem(
    @SerialName("faq_question") val question: String,
    @SerialName("faq_answer") val answer: String,
    @SerialName("is_default_expanded") val isDefaultExpanded: Boolean = false
)
