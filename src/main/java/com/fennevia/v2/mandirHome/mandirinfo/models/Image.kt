/*
 * Wraps one optional attachment; Gson fills it by the "attachment" key, otherwise null remains.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import com.fennevia.model.Attachment
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("attachment")
    val attachment: Attachment? = null
): Serializable
