package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable with null defaults, so callers must check before use.
 */
data class Frame(
    @JsonField("type") var type: String? = null,
    @JsonField("url") var url: String? = null
): Serializable
