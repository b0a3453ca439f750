/*
 * Immutable holder for the spotlight banner's scroll inputs, with hand-written value equality,
 * hashing and string form covering all seven properties.
 */
package app.ui6

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class SpotlightBannerScrollState(
    val isSpotlightBannerEligible: Boolean,
    val spotlightBannerFloating: Boolean,
    val spotlightBannerProgress: State<Float>,
    val topInset: Dp,
    val spotlightBannerBleedPx: State<Float>,
    val onSpotlightBannerSizeChanged: (IntSize) -> Unit,
    val onToolbarSizeChanged: (IntSize) -> Unit
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpotlightBannerScrollState) {
            return false
        }
        // State objects and lambdas are compared with their own equals, which for ordinary lambdas
        // is reference identity, so two holders built with fresh lambdas are not equal.
        return isSpotlightBannerEligible == other.isSpotlightBannerEligible && spotlightBannerFloating == other.spotlightBannerFloating && spotlightBannerProgress == other.spotlightBannerProgress && topInset == other.topInset && spotlightBannerBleedPx == other.spotlightBannerBleedPx && onSpotlightBannerSizeChanged == other.onSpotlightBannerSizeChanged && onToolbarSizeChanged == other.onToolbarSizeChanged
    }

    override fun hashCode(): Int {
        // The hash starts from the first property and folds in each next one as result * 31 +
        // hash, in the same order as equals, so equal holders hash equally.
        var result = isSpotlightBannerEligible.hashCode()
        result = result * 31 + spotlightBannerFloating.hashCode()
        result = result * 31 + spotlightBannerProgress.hashCode()
        result = result * 31 + topInset.hashCode()
        result = result * 31 + spotlightBannerBleedPx.hashCode()
        result = result * 31 + onSpotlightBannerSizeChanged.hashCode()
        return result * 31 + onToolbarSizeChanged.hashCode()
    }

    override fun toString(): String {
        return "SpotlightBannerScrollState(isSpotlightBannerEligible=" + isSpotlightBannerEligible + ", spotlightBannerFloating=" + spotlightBannerFloating + ", spotlightBannerProgress=" + spotlightBannerProgress + ", topInset=" + topInset + ", spotlightBannerBleedPx=" + spotlightBannerBleedPx + ", onSpotlightBannerSizeChanged=" + onSpotlightBannerSizeChanged + ", onToolbarSizeChanged=" + onToolbarSizeChanged + ")"
    }
}
