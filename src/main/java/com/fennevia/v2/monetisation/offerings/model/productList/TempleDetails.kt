package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

/**
 * Temple name, location, description and image, all nullable and Serializable.
 */
data class TempleDetails(
    val name: String?,
    val location: String?,
    val description: String?,
    val image: String?,
): Serializable
