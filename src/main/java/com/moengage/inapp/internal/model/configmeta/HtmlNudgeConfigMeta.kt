/*
 * Adds a screen position to HTML in-app config meta and narrows the campaign payload to the nudge
 * payload type.
 */
package com.moengage.inapp.internal.model.configmeta

import com.moengage.inapp.internal.model.HtmlNudgeCampaignPayload
import com.moengage.inapp.model.enums.InAppPosition

class HtmlNudgeConfigMeta(
    instanceId: String,
    val position: InAppPosition,
    override val campaignPayload: HtmlNudgeCampaignPayload,
    index: Int
) : HtmlInAppConfigMeta(instanceId, campaignPayload, index)
