package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only deeplink has a default, null; buttonInfo must be Serializable along with this class.
 */
data class WhatsappShare(
    @b_2("button_info")
    val buttonInfo: ButtonInfo?,
    val header: String?,
    @b_2("image_url")
    val imageUrl: String?,
    @b_2("sub_header")
    val subHeader: String?,
    val deeplink: String? = null
) : Serializable
