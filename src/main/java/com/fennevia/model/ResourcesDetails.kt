/*
 * Immutable data holder for one resource, nesting its RewardDetails.
 */
package com.fennevia.model

/**
 * Only isVisible and animated_image accept null; every other property is required.
 */
data class ResourcesDetails(
    val resourceId: String,
    val isVisible: Boolean?,
    val resourceName: String,
    val resourceNameLocal: String,
    val resourceImage: String,
    val resourceType: String,
    val godIdString: List<String>,
    val reward: RewardDetails,
    val offeringDensity: String,
    val animated_image: String?,
)
