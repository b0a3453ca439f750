/*
 * Groups a title, a sub_title, a call-to-action object and two media objects, all read from
 * snake_case JSON keys; any part left out of the JSON stays null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ActiveMannatMetadata(
    @SerializedName("sub_title")
    val subTitle: String? = null,

@SerializedName("offerings_cta")
val offeringsCta: OfferingsCta? = null,

@SerializedName("title")
val title: String? = null,

@SerializedName("background_media")
val backgroundMedia: BackgroundMedia? = null,

@SerializedName("mannat_media")
val mannatMedia: MannatMedia? = null
) : Serializable
