/*
 * Holds a place's names and coordinates as a serializable value; coordinates default to 0.0, and
 * only display_name can be reassigned.
 */
package com.fennevia.kundali.model

import java.io.Serializable

data class Location(
    val city_name: String? = null,
    val country_name: String? = null,
    var display_name: String? = null,
    val id: String? = null,
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0,
    val state_name: String? = null,
    val name: String? = null,
) : Serializable
