/*
 * Serializable media type and URL pair; constructor calls omitting them get empty strings.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class WhatsappShareMedia(
    val type: String? = "",
    @SerializedName("media_url") val mediaUrl: String? = ""
) : Serializable
