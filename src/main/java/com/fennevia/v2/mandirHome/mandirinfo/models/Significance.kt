package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like the other models, so it can travel inside a serialized MandirInfo. Both
 * fields default to null.
 */
@Keep
data class Significance(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Serializable
