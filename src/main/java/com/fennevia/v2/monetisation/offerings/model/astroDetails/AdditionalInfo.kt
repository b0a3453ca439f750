/*
 * Gson-mapped visibility flag and info list, both null when absent; the list's items may also be
 * null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("visible") val visible: Boolean? = null,
    @SerializedName("info_list") val infoList: List<InfoListItem?>? = null
) : Serializable
