package app.components

import kotlinx.serialization.Serializable

/**
 * All fields are optional and default to null, so any subset may be absent in the serialized
 * input.
 */
@Serializable
data class TextBoxComponent(
    val text: String? = null,
    val font: String? = null,
    val size: Int? = null,
    val style: String? = null,
    val height: Int? = null,
    val fgColor: ColorComponent? = null,
    val bgColor: ColorComponent? = null,
    val readMoreText: String? = null,
    val readLessText: String? = null,
    val readMoreLines: Int? = null
)
