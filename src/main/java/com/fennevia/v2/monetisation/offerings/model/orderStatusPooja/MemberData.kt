/*
 * One member's details; every field except full_name has a default, so Kotlin callers can pass
 * just the name.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class MemberData(
    val full_name: String?,
    val gotra: String? = "",
    val mobile_number: String? = "",
    val same_as_mobile_number: Boolean? = false,
    val whatsapp_number: String? = ""
): Serializable
