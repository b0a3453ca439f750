package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * BannerList is not Serializable, so serializing fails when bannerList holds elements. A null or
 * empty bannerList serializes fine.
 */
data class BannerLarge(
    val header: String?,
    @b_2("banner_list")
    val bannerList: List<BannerList>?
) : Serializable
