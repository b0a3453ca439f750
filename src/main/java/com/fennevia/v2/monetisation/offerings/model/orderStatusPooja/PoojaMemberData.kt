/*
 * Holds a pooja member's contact details as a serializable value; every field except full_name has
 * a default of empty or false in Kotlin constructor calls.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class PoojaMemberData(
	val full_name: String?,
	val gotra: String? = "",
	val mobile_number: String? = "",
	val same_as_mobile_number: Boolean? = false,
	val whatsapp_number: String? = ""
) : Serializable
