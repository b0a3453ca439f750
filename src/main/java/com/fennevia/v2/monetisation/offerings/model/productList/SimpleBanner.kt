/*
 * Wraps one banner object read from the "banner" key, left null when absent.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SimpleBanner(
    @field:SerializedName("banner") val banner: SimpleBannerData?
) : Serializable
