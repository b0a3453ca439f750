/*
 * Holds a form input's text and styling as serialized data: every field is nullable and defaults
 * to null, keys map from "bg_color" and the hyphenated "sub-text", and no field carries a
 * TitleComponentSerializer annotation.
 */
package app.puja.cart

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.FormFieldInfo
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormFieldPayloadInput(
    val title: TitleComponent? = null,
    val height: Int? = null,
    val border: BorderComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val info: FormFieldInfo? = null,
    @SerialName("sub-text") val subText: TitleComponent? = null,
)
