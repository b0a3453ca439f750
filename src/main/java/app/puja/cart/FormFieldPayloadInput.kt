package app.puja.cart

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.FormFieldInfo
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class FormFieldPayloadInput(
    val title: TitleComponent? = null,
    val height: Int? = null,
    val border: BorderComponent? = null,
    val bgColor: ColorComponent? = null,
    val info: FormFieldInfo? = null,
    val subText: TitleComponent? = null,
)
