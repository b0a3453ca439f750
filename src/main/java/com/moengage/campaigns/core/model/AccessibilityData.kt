/*
 * Holds a single nullable content description as accessibility data for a campaign.
 */
package com.moengage.campaigns.core.model

internal data class AccessibilityData(
    val contentDescription: String?
)
