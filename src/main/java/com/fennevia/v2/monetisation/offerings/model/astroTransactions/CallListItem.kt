package com.fennevia.v2.monetisation.offerings.model.astroTransactions

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an item missing any key still builds; the cta field carries no
 * b_2 name.
 */
data class CallListItem(
    @b_2("sub_title")
    val subTitle: String? = null,
    @b_2("profile_pic")
    val profilePic: ProfilePic? = null,
    val cta: Cta? = null,
    @b_2("header")
    val header: String? = null,
    @b_2("title")
    val title: String? = null
) : Serializable
