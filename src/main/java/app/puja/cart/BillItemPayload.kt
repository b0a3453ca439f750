/*
 * Carries one bill line as an optional key title and an optional value title, both serializable.
 */
package app.puja.cart

import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BillItemPayload(
	@SerialName("key") val key: TitleComponent? = null,
	@SerialName("value") val value: TitleComponent? = null
)
