/*
 * Pairs one PlanDetailsModel with a success flag and a message.
 */
package com.fennevia.model

data class RechargePlanDetailsModel(
    val data: PlanDetailsModel,
    val success: Boolean,
    val message: String,
)
