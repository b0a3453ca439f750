/*
 * Pairs a join-date text with an icon URL, read from the "text" and "icon_url" keys.
 */
package com.fennevia.v2.mynetwork.model.contactresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DateOfJoin(

        @SerializedName("text")
        var text: String? = null,
        @SerializedName("icon_url")
        var iconUrl: String? = null

):Serializable
