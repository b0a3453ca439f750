// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.inapp.model

// app.lifecycle.InAppTrackingListener reads the campaign through getCampaignData().
public class InAppData(private val campaignData: CampaignData) {
    public fun getCampaignData(): CampaignData = campaignData
}
