package com.fennevia.v2.mandirHome.mandirinfo.models

import com.fennevia.model.Attachment
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The attachment may be null. Serializing an Image fails unless the Attachment it holds is
 * serializable.
 */
data class Image(
    @b_2("attachment")
    val attachment: Attachment? = null
): Serializable
