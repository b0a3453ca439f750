package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, this class does not implement Serializable. Both fields default to
 * null.
 */
@Keep
data class Significance(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null
)
