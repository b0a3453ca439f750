/*
 * Response with success flag, message, nullable walletBalance and required resourcePrices.
 */
package com.fennevia.model

data class OfferingResponse(
    val success: Boolean,
    val message: String,
    val walletBalance: String?,
    val resourcePrices: ResourcePrices
)
