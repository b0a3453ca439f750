/*
 * Holds a form field's optional flag (default false), an optional title and optional input
 * settings for serialization.
 */
package app.puja.cart

import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormFieldInner(
	@SerialName("optional") val optional: Boolean = false,
	@SerialName("title") val title: TitleComponent? = null,
	@SerialName("field") val field: FormFieldPayloadInput? = null
)
