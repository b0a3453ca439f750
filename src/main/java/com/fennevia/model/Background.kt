package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * type and url are both optional and default to null when absent from JSON.
 */
data class Background(
    @JsonField("type")
    var type: String? = null,
    @JsonField("url")
    var url: String? = null
) : Serializable
