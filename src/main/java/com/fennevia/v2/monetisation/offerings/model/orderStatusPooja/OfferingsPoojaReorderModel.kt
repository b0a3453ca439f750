package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import com.fennevia.v2.monetisation.offerings.model.storeList.BannerLarge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so it can travel inside OfferingsPoojaReorderResponse when that is serialized.
 */
data class OfferingsPoojaReorderModel(
    val type: String?,
    @field:SerializedName("banner_large")
    val bannerLarge: BannerLarge,
    val visible: Boolean
) : Serializable
