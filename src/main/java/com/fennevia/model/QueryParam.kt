package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Offset is held as a string, not a number; every field may be null.
 */
data class QueryParam(

    @JsonField("key")
    var key: String? = null,

    @JsonField("offset")
    var offset: String? = null,

    @JsonField("value")
    var value: String? = null
) : Serializable
