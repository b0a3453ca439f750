/*
 * Reports a banner slide impression to HomeTracker. The five untyped arguments arrive in a fixed
 * order and are cast to their types. The caller-supplied seenBanners set holds name and slide
 * index pairs, so how long that set lives decides when a slide may be reported again.
 */
package home

import io.HomeTracker
import functions.Controller

internal class BannerImpressionHandler(
    private val seenBanners: MutableSet<Pair<String, Int>>,
    private val tracker: HomeTracker,
) : Controller {
    /**
     * The casts throw ClassCastException if an argument has an unexpected type, and the cast to
     * Map is unchecked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Unit {
        val bannerName = p1 as String
        val bannerPosition = p2 as Int
        val sectionPosition = p3 as Int
        val slideDetails = p4 as String
        val eventParams = p5 as Map<String, Any?>
        val key = bannerName to bannerPosition
        // Each banner slide is reported only once
        if (seenBanners.add(key)) {
            // The slide index is zero-based but the tracker gets a one-based position, so index 0
            // is reported as 1.
            val bannerPositionValue = bannerPosition + 1
            tracker.trackBannerImpression(
                bannerName = bannerName,
                bannerPosition = bannerPositionValue,
                sectionPosition = sectionPosition,
                elementDetails = slideDetails.ifBlank { bannerName },
                sectionName = (eventParams["section_name"] as String?) ?: "Header",
                eventParams = eventParams,
            )
        }
    }
}
