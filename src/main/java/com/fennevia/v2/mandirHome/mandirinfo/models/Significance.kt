package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the other models, this class does not implement Serializable. Both fields default to
 * null.
 */
@Keep
data class Significance(
    @JsonField("title")
    var title: String? = null,
    @JsonField("description")
    var description: String? = null
)
