package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Banner display flags and icons; every field is nullable, so callers must treat a missing value
 * as absent rather than false.
 */
data class SimpleBannerMetaData(
    @JsonField("info_icon")
    val infoIcon: String?,
    @JsonField("arrow_icon")
    val arrowIcon: String?,
    @JsonField("is_flash")
    val isFlash: Boolean?
) : Serializable
