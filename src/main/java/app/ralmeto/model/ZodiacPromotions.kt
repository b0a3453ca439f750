/*
 * A titled list of ZodiacPromotionItem. Absent keys decode to an empty string and an empty list.
 */
package app.ralmeto.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZodiacPromotions(
	@SerialName("title")
	val title: String = "",
	@SerialName("promotions")
	val promotions: List<ZodiacPromotionItem> = emptyList(),
)
