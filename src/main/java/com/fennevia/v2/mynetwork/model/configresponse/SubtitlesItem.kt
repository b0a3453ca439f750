/*
 * One subtitle line: text plus an optional icon read from the icon_url key.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SubtitlesItem(

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    val text: String? = null

): Serializable
