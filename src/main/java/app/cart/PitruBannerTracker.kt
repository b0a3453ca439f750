/*
 * Turns a banner swipe callback into a TeltazaAnalytics.trackBannerSwipe call. It adds the section
 * position and previous screen name captured at construction to the values supplied for each
 * swipe.
 */
package app.cart

import app.analytics2.TeltazaAnalytics
import kotlin.Unit

class PitruBannerTracker(
    val tracker: TeltazaAnalytics,
    val position: Int,
    val sourceName: String,
) : (
    String,
    Int,
    Int?,
    String,
    Int,
    Int?,
    String,
    Map<String, Any?>,
) -> Unit {
    override fun invoke(
        bannerName: String,
        itemCount: Int,
        spaceLeft: Int?,
        direction: String,
        bannerId: Int,
        bannerPosition: Int?,
        deeplink: String,
        eventParams: Map<String, Any?>,
    ) {
        // A missing or null section_name falls back to "Pitru_banners". A non-null value that is
        // not a String fails the cast.
        val sectionName = eventParams["section_name"] as String? ?: "Pitru_banners"
        tracker.trackBannerSwipe(
            bannerName = bannerName,
            sectionName = sectionName,
            previousSectionPosition = position,
            previousScreen = sourceName,
            spaceLeft = spaceLeft,
            itemCount = itemCount,
            bannerPosition = bannerPosition,
            direction = direction,
            bannerId = bannerId,
            deeplink = deeplink,
            eventParams = eventParams,
        )
    }
}
