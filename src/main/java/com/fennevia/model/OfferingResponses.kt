/*
 * Success flag and message plus a non-null offering_rewards list.
 */
package com.fennevia.model

data class OfferingResponses(
    val success: Boolean,
    val message: String,
    val offering_rewards :List<ResourcesDetails>

)
