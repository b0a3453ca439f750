package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both the list and its items may be null, so callers must skip null entries.
 */
data class AdditionalInfo(
    @JsonField("visible") val visible: Boolean? = null,
    @JsonField("info_list") val infoList: List<InfoListItem?>? = null
) : Serializable
