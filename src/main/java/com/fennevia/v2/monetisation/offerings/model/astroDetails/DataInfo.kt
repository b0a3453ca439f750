package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Serializable, so nested Icon must be Serializable too.
 */
data class DataInfo(
    @b_2("text")
    val text: String? = null,
    @b_2("icon")
    val icon: Icon? = null,
) : Serializable
