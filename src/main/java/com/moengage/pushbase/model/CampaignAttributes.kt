package com.moengage.pushbase.model

/**
 * Model to contain Campaign Attributes that are payload data
 * attributes as Map.
 *
 * @param sentTime timestamp for campaign
 * @param attributes Map for data extra in the payload or the campaign
 */
internal data class CampaignAttributes(
    val sentTime: Long,
    val attributes: Map<String, Any>
)
