/*
 * Icon URL and text for the no-contact-found state; JSON keys that are absent stay null.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NoContactFound(
    @SerializedName("icon_url") val iconUrl: String? = null,
    val text: String? = null
): Serializable
