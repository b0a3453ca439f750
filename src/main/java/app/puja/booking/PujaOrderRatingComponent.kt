package app.puja.booking

import app.components2.ButtonComponent
import app.components2.IconComponent
import kotlinx.serialization.Serializable

/**
 * Missing fields decode as rating 0f and null icons and button.
 */
@Serializable
data class PujaOrderRatingComponent (
	val rating: Float = 0f,
	val ratedIcon: IconComponent? = null,
	val unratedIcon: IconComponent? = null,
	val rateNowButton: ButtonComponent? = null,
) {
	/**
	 * Empty companion for extension functions.
	 */
	companion object
}
