/*
 * Holds a header and a list of URLs that Gson reads from the image_urls key.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class InformationSlide(
    val header: String?,
    @field:SerializedName("image_urls") val imageUrls: List<String>?
) : Serializable
