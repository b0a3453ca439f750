package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the banner under its "banner" key; a missing key leaves banner null.
 */
data class SimpleBanner(
    @field:JsonField("banner") val banner: SimpleBannerData?
) : Serializable
