/*
 * Holds one optional attachment from JSON key "attachment", left null when the key is absent.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import com.fennevia.model.Attachment
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AvatarImage(
    @SerializedName("attachment")
    val attachment: Attachment? = null
): Serializable
