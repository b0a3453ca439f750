/*
 * Serializable payload for a list of label/value items with optional background, border and arrow
 * colors; absent keys decode to their defaults.
 */
package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class DevotionalListPayload(
	val items: List<KeyValueItem> = emptyList(),
	@SerialName("bg_color") val bgColor: ColorComponent? = null,
	@SerialName("border_color") val borderColor: ColorComponent? = null,
	@SerialName("arrow_color") val arrowColor: ColorComponent? = null,
)
