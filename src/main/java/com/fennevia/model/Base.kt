package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields default to null, so an object missing type or url still parses.
 */
data class Base(
    @JsonField("type")
    var type: String? = null,
    @JsonField("url")
    var url: String? = null
) : Serializable
