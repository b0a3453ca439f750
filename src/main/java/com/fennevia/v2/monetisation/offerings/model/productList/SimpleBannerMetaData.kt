/*
 * Carries banner display hints read from snake_case JSON keys through Gson: two icon strings and a
 * flash flag, all nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SimpleBannerMetaData(
    @SerializedName("info_icon")
    val infoIcon: String?,
    @SerializedName("arrow_icon")
    val arrowIcon: String?,
    @SerializedName("is_flash")
    val isFlash: Boolean?
) : Serializable
