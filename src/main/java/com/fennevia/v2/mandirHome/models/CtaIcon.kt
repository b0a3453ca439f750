package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable icon model whose type and url are mapped by Gson and default to null.
 */
data class CtaIcon(
    @field:SerializedName("type")
    var type: String? = null,

    /**
     * image url in string
     */
    @field:SerializedName("url")
    var url: String? = null
) : Serializable
