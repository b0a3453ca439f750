/*
 * Holds a numeric rating, 0f by default, with optional rated and unrated icons and an optional
 * rate-now button read under rate_now_botton.
 */
package app.puja.booking

import app.components2.ButtonComponent
import app.components2.IconComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PujaOrderRatingComponent (
	val rating: Float = 0f,
	@SerialName("rated_icon") val ratedIcon: IconComponent? = null,
	@SerialName("unrated_icon") val unratedIcon: IconComponent? = null,
	@SerialName("rate_now_botton") val rateNowButton: ButtonComponent? = null,
) {
	companion object
}
