/*
 * Holds one optional deeplink, read from the JSON key of the same name.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ActionAttr(
    @SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable
