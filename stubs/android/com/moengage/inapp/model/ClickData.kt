// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.inapp.model

import com.moengage.inapp.model.actions.Action

public class ClickData(public val campaignData: CampaignData, public val action: Action)
