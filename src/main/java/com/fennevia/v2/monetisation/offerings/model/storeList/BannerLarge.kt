package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * BannerList and its DateInfo are Serializable, so bannerList serializes with its elements.
 */
data class BannerLarge(
    val header: String?,
    @SerializedName("banner_list")
    val bannerList: List<BannerList>?
) : Serializable
