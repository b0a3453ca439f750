/*
 * Holds the plan list, which can be replaced or changed in place. orderHistoryUrl may be null.
 */
package com.fennevia.model

data class RechargePlansModel(
    val success: Boolean,
    val message: String,
    var rechargePlans: MutableList<RechargePlan>,
    val callbackUrl: String,
    val orderHistoryUrl :String?
)
