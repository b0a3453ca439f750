package com.moengage.inapp.internal.model.stats

import com.moengage.inapp.internal.serializers.CampaignStatsSerializer
import kotlinx.serialization.Serializable

/**
 * @param reasons stat events grouped by their reason key
 */
@Serializable(with = CampaignStatsSerializer::class)
internal data class CampaignStats(
    val reasons: MutableMap<String, MutableList<InAppStatEvent>> = mutableMapOf()
)
