/*
 * Holds one recharge plan. Its amounts are strings, and its last four fields may be null.
 */
package com.fennevia.model

data class RechargePlan (
    val rechargeId: String,
    val realAmount: String,
    val totalAmount: String,
    val discountImage: String?,
    val isLokpriya: Boolean?,
    val colorHex: String?,
    val hasDoneRechargeBefore: Boolean?,
    )
