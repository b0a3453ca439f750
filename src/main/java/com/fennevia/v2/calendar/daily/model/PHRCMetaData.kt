package com.fennevia.v2.calendar.daily.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike sibling models, shareText is nullable and mapped from "share_text".
 */
data class PHRCMetaData(
    @field:JsonField("share_text") val shareText: String?
) : Serializable
