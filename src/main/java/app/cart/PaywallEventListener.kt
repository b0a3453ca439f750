/*
 * Forwards two-argument paywall callbacks to analytics, with the mode choosing the event. Mode 1
 * reads the arguments as a video asset id and a muted flag and logs a video impression. Every
 * other mode reads them as an exit type and a name and records a bottom-sheet dismissal together
 * with the stored previous screen.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import app.paywall.PaywallAnalytics
import analytics4.CamAnalyticsTracker

class PaywallEventListener(val paywallTracker: PaywallAnalytics, val previousScreen: String?, val mode: Int) : Function2<Any?, Any?, Unit>
{
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val exitType = p1 as String
                val name = p2 as String
                paywallTracker.trackBottomsheetDismiss(exitType, name, previousScreen)
            }
            1 -> {
                // The asset id may be null and is then left out, but the muted flag must be a
                // non-null Boolean or the cast throws.
                val assetId = p1 as String?
                val muted = p2 as Boolean
                val tracker = paywallTracker.tracker
                val properties = buildMap {
                    put(EventProperty.ELEMENT_TYPE, "Video")
                    put(EventProperty.SECTION_NAME, "Video_section")
                    put(EventProperty.CURRENT_SCREEN, "Paywall")
                    if (assetId != null) {
                        put(EventProperty.VIDEO_ASSET_ID, assetId)
                    }
                    put(EventProperty.MUTED_STATE, muted.toString())
                    if (previousScreen != null) {
                        put(EventProperty.VARIANT_NAME, previousScreen)
                    }
                }
                (tracker as CamAnalyticsTracker).trackEvent(ScreenName.PAYWALL, Widget.VIDEO, Action.IMPRESSION, properties)
            }
            else -> {
                val exitType = p1 as String
                val name = p2 as String
                paywallTracker.trackBottomsheetDismiss(exitType, name, previousScreen)
            }
        }
    }
}
