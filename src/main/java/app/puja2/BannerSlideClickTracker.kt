/*
 * Turns a five-argument callback into a slide-click analytics event. The arguments are cast to a
 * name, an integer, a string and a params map, and an event is sent only when trackingEnabled is
 * true. kind 0 selects the first argument layout and any other kind selects the second. The page
 * name comes from ApiClient.pageNameFor on the fourth argument, and each path returns Unit.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import app.flow2.PujaViewModel
import functions.Callback5
import kotlin.Unit

class BannerSlideClickTracker(
    val kind: Int,
    val screenContext: PujaViewModel,
    val analytics: PujaEventTracker,
    val trackingEnabled: Boolean
) : Callback5 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?): Any? {
        when (kind) {
            0 -> {
            val bannerName = o1 as String
            val intValue = o2 as Int
            (o3 as Int).javaClass
            val slideDetails = o4 as String
            val eventParams = o5 as Map<*, *>
            if (trackingEnabled) {
                // This branch passes null in the position where the other branch passes a section
                // name.
                PujaEventTracker.trackSlideClick(analytics, bannerName, intValue, ApiClient.pageNameFor(slideDetails), bannerName, screenContext.screenName(), slideDetails, null, eventParams, null, 832)
            }
            return Unit
        }
            else -> {
            val elementName = o1 as String
            val intValue = o2 as Int
            (o3 as Int).javaClass
            val deeplink = o4 as String
            val eventParams = o5 as Map<*, *>
            if (trackingEnabled) {
                // The section name comes from eventParams["section_name"]; a missing or null entry
                // falls back to "Header".
                PujaEventTracker.trackSlideClick(analytics, elementName, intValue, ApiClient.pageNameFor(deeplink), elementName, screenContext.screenName(), deeplink, eventParams["section_name"] as String? ?: "Header", eventParams, null, 768)
            }
            return Unit
        }
        }
    }
}
