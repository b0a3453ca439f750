package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable. mediaType and mediaUrl may each be absent on their own.
 */
data class Banners(
    @b_2("media_type") val mediaType: String?,
    @b_2("media_url") val mediaUrl: String?,
    val deeplink: String?
) : Serializable
