/*
 * Holds a media type, URL and visibility flag in one Serializable record, and each may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class MediaOrderInfo(
    val media_type: String?,
    val media_url: String?,
    val visible: Boolean?
) : Serializable
