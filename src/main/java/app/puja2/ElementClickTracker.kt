/*
 * Turns a four-argument callback into an element-click analytics event, casting the arguments to a
 * name, an integer, a deeplink and a params map. kind 0 reports through the static
 * PujaEventTracker.trackElementClick, and any other kind reports through
 * analytics.trackSectionElementClick with a section name. Both send only when trackingEnabled is
 * true, and both return Unit.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import app.flow2.PujaViewModel
import functions.Callback4
import kotlin.Unit

class ElementClickTracker(
    val kind: Int,
    val screenContext: PujaViewModel,
    val analytics: PujaEventTracker,
    val trackingEnabled: Boolean
) : Callback4 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (kind) {
            0 -> {
            val elementName = o1 as String
            val intValue = o2 as Int
            val deeplink = o3 as String
            val eventParams = o4 as Map<*, *>
            if (trackingEnabled) {
                PujaEventTracker.trackElementClick(analytics, elementName, intValue, ApiClient.pageNameFor(deeplink), elementName, screenContext.screenName(), deeplink, eventParams, 64)
            }
            return Unit
        }
            else -> {
            val elementName = o1 as String
            val intValue = o2 as Int
            val deeplink = o3 as String
            val eventParams = o4 as Map<*, *>
            if (trackingEnabled) {
                // A missing or null section_name falls back to "Header", the same as in
                // BannerSlideClickTracker.
                analytics.trackSectionElementClick(intValue, elementName, ApiClient.pageNameFor(deeplink), elementName, screenContext.screenName(), deeplink, eventParams["section_name"] as String? ?: "Header", eventParams)
            }
            return Unit
        }
        }
    }
}
