package com.fennevia.v2.monetisation.offerings.model.astroTransactions

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an item missing any key still builds; the cta field carries no
 * SerializedName name.
 */
data class CallListItem(
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("profile_pic")
    val profilePic: ProfilePic? = null,
    val cta: Cta? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable
