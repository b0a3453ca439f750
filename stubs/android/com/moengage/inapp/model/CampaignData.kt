// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.inapp.model

public class CampaignData(public val campaignId: String?, public val campaignName: String?)
