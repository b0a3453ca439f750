/*
 * Forwards in-app message lifecycle callbacks to the activity's camTracker as SM_APP impression
 * and dismiss events, each tagged with source "moengage_inapp".
 */
package app.lifecycle

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.fennevia.v2.main.MainActivity
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.InAppData

class InAppTrackingListener(val activity: MainActivity) : InAppLifeCycleListener {
    override fun onShown(inAppData: InAppData) {
        val campaignId = inAppData.getCampaignData().campaignId
        activity.camTracker.track(ScreenName.SM_APP, Action.IMPRESSION, buildMap {
            put(EventProperty.SOURCE, "moengage_inapp")
            // A null campaign id leaves CONTENT_ID out of the map entirely rather than storing
            // null.
            if (campaignId != null) {
                put(EventProperty.CONTENT_ID, campaignId)
            }
        })
    }

    override fun onDismiss(inAppData: InAppData) {
        val campaignId = inAppData.getCampaignData().campaignId
        activity.camTracker.track(ScreenName.SM_APP, Action.DISMISS, buildMap {
            put(EventProperty.SOURCE, "moengage_inapp")
            if (campaignId != null) {
                put(EventProperty.CONTENT_ID, campaignId)
            }
            // Only dismiss events carry ACTION_TYPE, which distinguishes them from impressions.
            put(EventProperty.ACTION_TYPE, "dismissed")
        })
    }
}
