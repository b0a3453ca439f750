/*
 * Serializable media entry pairing a type string, URL and visibility flag.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class MediaX(
    val media_type: String,
    val media_url: String,
    val visible: Boolean
):Serializable
