/*
 * Holds an optional icon, title and value for a lucky card. The serializer builds it through a
 * second constructor that takes a presence bitmask: bit 0 for icon, bit 1 for title and bit 2 for
 * value.
 */
package app.ralmeto.model

import app.components.IconComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LuckyCardItem(
	@SerialName("icon")
	val icon: IconComponent? = null,
	@SerialName("title")
	val title: TitleComponent? = null,
	@SerialName("value")
	val `value`: TitleComponent? = null,
) {
	// Used by the serializer; fields whose bit is unset in fieldsPresent become null
	internal constructor(
		fieldsPresent: Int,
		icon: IconComponent?,
		title: TitleComponent?,
		`value`: TitleComponent?,
	) : this(
		if ((fieldsPresent and 0b1) == 0) null else icon,
		if ((fieldsPresent and 0b10) == 0) null else title,
		if ((fieldsPresent and 0b100) == 0) null else `value`,
	)
}
