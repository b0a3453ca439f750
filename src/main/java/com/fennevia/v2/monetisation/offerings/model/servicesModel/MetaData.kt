/*
 * Serializable holder of two icon strings and a description-visibility flag.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class MetaData(
    val date_icon: String,
    val location_icon: String,
    val show_description: Boolean
):Serializable
