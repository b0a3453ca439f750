/*
 * Pairs optional text with an optional Icon; being Serializable, it needs Icon to be Serializable
 * too.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataInfo(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("icon")
    val icon: Icon? = null,
) : Serializable
