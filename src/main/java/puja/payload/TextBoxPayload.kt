package puja.payload

import kotlinx.serialization.Serializable
import app.components2.ColorComponent
import app.components2.Inset

/**
 * All fields are optional; a missing text becomes an empty string rather than null.
 */
@Serializable
data class TextBoxPayload(
    val text: String = "",
    val size: Int? = null,
    val style: String? = null,
    val fgColor: ColorComponent? = null,
    val bgColor: ColorComponent? = null,
    val readMoreText: String? = null,
    val readLessText: String? = null,
    val readMoreLines: Int? = null,
    val inset: Inset? = null
)
