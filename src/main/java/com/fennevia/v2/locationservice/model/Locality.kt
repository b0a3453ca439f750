/*
 * One place from the location service, with names, codes and coordinates. Every field has a
 * default, and Serializable lets it travel in Bundles and saved state.
 */
package com.fennevia.v2.locationservice.model

import java.io.Serializable

data class Locality(
    val country_code: String = "",
    val country_name: String = "",
    val display_name: String = "",
    val district_code: String = "",
    val district_name: String = "",
    val id: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val locality_name: String = "",
    val place_name: String = "",
    val popular: Boolean = false,
    val postal_code: String = "",
    val district_slug: String = "",
    val state_code: String = "",
    val state_name: String = ""
) : Serializable
