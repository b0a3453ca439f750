package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each field may be null when its JSON key is absent; visible null differs from false.
 */
data class ReplyData(
    @JsonField("visible")
    val visible: Boolean? = null,
    @JsonField("header")
    val header: String? = null,
    @JsonField("text")
    val text: String? = null
) : Serializable
