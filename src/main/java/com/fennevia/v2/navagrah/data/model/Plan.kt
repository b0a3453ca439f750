/*
 * Describes one purchasable plan: its prices, highlight styling, icon and code, with a
 * PlaceOrderBody carried as metadata.
 */
package com.fennevia.v2.navagrah.data.model

import com.fennevia.v2.payment.data.model.PlaceOrderBody
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class Plan(
	var highlight: String? = null,
	var highlight_text: String? = null,
	var highlight_color: String? = null,
	var discounted_price: Price? = null,
	var original_price: Price? = null,
	var percent_icon: Image? = null,
	var monthly_price: Price? = null,
	var plan_code: String? = null,
	var color: String? = null,
	var icon: Image? = null,
	var text: String? = null,
	var metadata: PlaceOrderBody? = null,
) : Serializable
