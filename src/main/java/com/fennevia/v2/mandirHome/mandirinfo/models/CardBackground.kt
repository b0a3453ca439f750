/*
 * Same shape as AvatarImage and Image, but data-class equality never matches across these types.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import com.fennevia.model.Attachment
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CardBackground(
    @SerializedName("attachment")
    val attachment: Attachment? = null
): Serializable
