package com.fennevia.v2.monetisation.offerings.model.storeList

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike its siblings, not Serializable, so it cannot ride inside a serialized parent.
 */
data class DateInfo(
    @field:JsonField("title") val title: String?,
    @field:JsonField("icon") val icon: String?,
    @field:JsonField("sub_title") val subtitle: String?
)
