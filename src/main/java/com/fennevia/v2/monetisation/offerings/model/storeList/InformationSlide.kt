package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A null list and an empty list both mean there are no images.
 */
data class InformationSlide(
    val header: String?,
    @field:JsonField("image_urls") val imageUrls: List<String>?
) : Serializable
