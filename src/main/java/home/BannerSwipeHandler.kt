/*
 * Sends one trackBannerSwipe call for each banner swipe. The eight untyped arguments are cast in a
 * fixed order, and the handler derives a one-based slide position plus fallback values for the
 * element details and the section name.
 */
package home

import io.HomeTracker
import functions.EightArgFunction

internal class BannerSwipeHandler(
    private val tracker: HomeTracker,
) : EightArgFunction {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
    ) {
        val bannerName = p1 as String
        val swipedFrom = p2 as Int
        val swipedTo = p3 as Int
        val direction = p4 as String
        val totalSwipeCount = p5 as Int
        val sectionPosition = p6 as Int
        val slideDetails = p7 as String
        val eventParams = p8 as Map<String, Any?>
        // The target slide index is zero-based, so a swipe to index 2 is reported as position 3.
        val bannerPosition = swipedTo + 1
        // Blank slide details fall back to the banner name, and a missing section_name becomes
        // Header.
        val swipeElementDetails2 = slideDetails.ifBlank { bannerName }
        val sectionName2 = (eventParams["section_name"] as String?) ?: "Header"
        // Swipe percentage from the event params; 0 when missing or not a number.
        val swipePercentage = (eventParams["_banner_swipe_percentage"] as String?)?.toIntOrNull() ?: 0
        // Arguments go positionally, so their order must match the trackBannerSwipe parameter
        // order.
        tracker.trackBannerSwipe(bannerName, bannerPosition, sectionPosition, direction, totalSwipeCount, swipePercentage, swipeElementDetails2, sectionName2, eventParams)
    }
}
