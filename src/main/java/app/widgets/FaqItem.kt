package app.widgets

import kotlinx.serialization.Serializable

/**
 * Single FAQ item.
 *
 * @property question Question text.
 * @property answer Answer text, if any.
 */
@Serializable
public data class FaqItem(
  val question: String,
  val answer: String? = null,
)
