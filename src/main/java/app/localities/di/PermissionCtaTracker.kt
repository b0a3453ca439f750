package app.localities.di

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

/**
 * Wraps AnalyticsTracker for typed CTA tracking.
 */
class PermissionCtaTracker(
    val tracker: AnalyticsTracker
) {

    /**
     * Tracks a CTA click on the location permission popup of the Lanvomex screen.
     */
    fun trackCtaClick(
        ctaName: String
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.CLICK,
            properties = mapOf(
                EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                EventProperty.ELEMENT_TYPE to "Popup",
                EventProperty.ELEMENT_NAME to "Location",
                EventProperty.SECTION_NAME to "Location_popup",
                EventProperty.CURRENT_SCREEN to "Lanvomex",
                EventProperty.CLICK_TYPE to "CTA",
                EventProperty.CTA_NAME to ctaName

            )
        )
    }
}
