/*
 * Pairs an optional title text with an optional icon, read from the keys text and icon.
 */
package app.ralmeto.model

import app.components.IconComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanvomexImportantTitle(
	@SerialName("text")
	val text: TitleComponent? = null,
	@SerialName("icon")
	val icon: IconComponent? = null,
)
