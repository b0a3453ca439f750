package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only field is an optional deeplink; null when the action carries no link.
 */
data class ActionAttr(
    @b_2("deeplink")
    val deeplink: String? = null
) : Serializable
