package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.Serializable

/**
 * All fields are optional; an absent items list decodes as empty rather than failing.
 */
@Serializable
public data class DevotionalListPayload(
	val items: List<KeyValueItem> = emptyList(),
	val bgColor: ColorComponent? = null,
	val borderColor: ColorComponent? = null,
	val arrowColor: ColorComponent? = null,
)
