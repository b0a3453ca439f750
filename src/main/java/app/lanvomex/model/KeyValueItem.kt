package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.Serializable

/** Key-value pair.
 */
@Serializable
public data class KeyValueItem(
	val label: TitleComponent? = null,
	val value: TitleComponent? = null,
)
