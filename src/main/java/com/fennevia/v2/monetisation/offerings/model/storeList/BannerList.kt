/*
 * Holds one banner entry with nullable fields, and Gson names cover the snake_case keys; Cta is an
 * alias of OfferingsCta.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerList(
    @SerializedName("title") val title: String?,
    @SerializedName("date_info") val dateInfo: DateInfo?,
    val cta: Cta?,
    @SerializedName("media") val media: MediaBanner?
) : Serializable {
    /**
     * Keeps the generated data-class format, and nested values print through their own toString.
     */
    override fun toString(): String {
        return "BannerList(title=$title, dateInfo=$dateInfo, cta=$cta, media=$media)"
    }
}
