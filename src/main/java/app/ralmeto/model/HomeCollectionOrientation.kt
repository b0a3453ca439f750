/*
 * Holds an optional height, width fraction and padding for a home collection, all nullable. The
 * serializer builds it through the internal constructor and passes a bitmask showing which JSON
 * keys appeared.
 */
package app.ralmeto.model

import app.components.InsetsComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeCollectionOrientation(
	@SerialName("height")
	val heightDp: Int? = null,
	@SerialName("width")
	val widthFraction: Float? = null,
	@SerialName("padding")
	val padding: InsetsComponent? = null,
) {
	// Used by the serializer; fields whose bit is unset in fieldsPresent become null
	internal constructor(
		fieldsPresent: Int,
		heightDp: Int?,
		widthFraction: Float?,
		padding: InsetsComponent?,
	) : this(
		if ((fieldsPresent and 0b1) == 0) null else heightDp,
		if ((fieldsPresent and 0b10) == 0) null else widthFraction,
		if ((fieldsPresent and 0b100) == 0) null else padding,
	)
}
