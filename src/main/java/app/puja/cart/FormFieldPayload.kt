/*
 * Pairs an optional inset with an optional form field under the keys inset and form_field.
 */
package app.puja.cart

import app.components2.Inset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormFieldPayload(
	@SerialName("inset") val inset: Inset? = null,
	@SerialName("form_field") val formField: FormFieldInner? = null
)
