/*
 * Holds one postal address as six non-nullable strings, serializable as a whole.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class Address(
    val area_info: String,
    val city_name: String,
    val house_info: String,
    val landmark: String,
    val pin_code: String,
    val state_name: String
) : Serializable
