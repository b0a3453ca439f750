/*
 * Carries the six address fields of Address, but every field is nullable here.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class AddressX(
    val area_info: String?,
    val city_name: String?,
    val house_info: String?,
    val landmark: String?,
    val pin_code: String?,
    val state_name: String?
) : Serializable
