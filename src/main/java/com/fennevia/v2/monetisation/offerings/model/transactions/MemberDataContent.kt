/*
 * Holds an icon URL, text and color code; colorCode lacks @SerializedName, so its JSON key is
 * colorCode.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MemberDataContent(
    @SerializedName("icon_url")
    val iconUrl: String?,
    val text: String?,
    val colorCode: String?
) : Serializable
