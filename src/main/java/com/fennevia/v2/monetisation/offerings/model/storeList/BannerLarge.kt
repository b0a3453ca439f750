package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * BannerList and its DateInfo are Serializable, so bannerList serializes with its elements.
 */
data class BannerLarge(
    val header: String?,
    @b_2("banner_list")
    val bannerList: List<BannerList>?
) : Serializable
