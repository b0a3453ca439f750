/*
 * Holds one banner's title, subtitle, deeplink and metadata; the sub_title and meta_data keys map
 * to camelCase properties.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SimpleBannerData(
    val title: String?,
    @field:SerializedName("sub_title") val subtitle: String?,
    val deeplink: String?,
    @field:SerializedName("meta_data") val metaData: SimpleBannerMetaData?
) : Serializable
