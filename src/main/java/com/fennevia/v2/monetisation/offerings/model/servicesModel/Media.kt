package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation maps media_thumbnail onto mediaThumbnail; the other names match the keys.
 */
data class Media(
    val media_type: String?,
    val media_url: String?,
    @b_2("media_thumbnail")
    val mediaThumbnail: String?
):Serializable
