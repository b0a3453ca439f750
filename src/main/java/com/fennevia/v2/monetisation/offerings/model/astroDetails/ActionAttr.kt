/*
 * Gson-mapped holder for one optional deeplink, which stays null when the JSON omits it.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ActionAttr(
    @SerializedName("deeplink") val deeplink: String? = null
) : Serializable
