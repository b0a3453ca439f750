package com.fennevia.v2.payment.data.model

import java.io.Serializable

/**
 * Delivery address sent inside PlaceOrderBody, built from Stripe's AddressDetails. The view models
 * that build it name the street and postal-code fields differently; each name is kept, and fields
 * a caller doesn't set stay null (left out of the JSON).
 */
data class PlaceOrderAddress(
    val name: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val pincode: String? = null,
    val zipCode: String? = null,
    val zip: String? = null,
    val country: String? = null,
) : Serializable
