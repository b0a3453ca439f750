package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * All parts are optional, so a view built from this must handle any of them, including nested
 * media, being null.
 */
data class ActiveMannatMetadata(
    @b_2("sub_title")
    val subTitle: String? = null,

@b_2("offerings_cta")
val offeringsCta: OfferingsCta? = null,

@b_2("title")
val title: String? = null,

@b_2("background_media")
val backgroundMedia: BackgroundMedia? = null,

@b_2("mannat_media")
val mannatMedia: MannatMedia? = null
) : Serializable
