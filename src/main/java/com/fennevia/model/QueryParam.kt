/*
 * Gson reads key, value and offset as nullable strings, so offset needs parsing before any numeric
 * use.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class QueryParam(

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("offset")
    var offset: String? = null,

    @SerializedName("value")
    var value: String? = null
) : Serializable
