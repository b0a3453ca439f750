/*
 * Holds one promotion's deeplink, media type and media URL, each nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class Promotion(
    val deeplink: String?,
    val media_type: String?,
    val media_url: String?
) : Serializable
