/*
 * Serializable holder whose Gson annotation maps the share_text key to a nullable shareText.
 */
package com.fennevia.v2.calendar.daily.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PHRCMetaData(
    @field:SerializedName("share_text") val shareText: String?
) : Serializable
