/*
 * Serializable wrapper around one nullable url string, mapped by Gson.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("url")
    val url: String? = null
) : Serializable
