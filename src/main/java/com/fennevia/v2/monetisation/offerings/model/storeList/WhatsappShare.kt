/*
 * Serializable share card; SerializedName maps snake_case JSON keys, and ButtonInfo must be
 * Serializable too.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only deeplink has a default, null, so callers may omit it.
 */
data class WhatsappShare(
    @SerializedName("button_info")
    val buttonInfo: ButtonInfo?,
    val header: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("sub_header")
    val subHeader: String?,
    val deeplink: String? = null
) : Serializable
