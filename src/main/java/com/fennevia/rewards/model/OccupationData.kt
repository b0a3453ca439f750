/*
 * Wrapper holding one UserOccupationResponse in its non-null data property.
 */
package com.fennevia.rewards.model

data class OccupationData(
    val data: UserOccupationResponse
)
