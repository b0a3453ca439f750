/*
 * Describes one media asset by type, URL and thumbnail, and each of these may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Media(
    val media_type: String?,
    val media_url: String?,
    @SerializedName("media_thumbnail")
    val mediaThumbnail: String?
):Serializable
