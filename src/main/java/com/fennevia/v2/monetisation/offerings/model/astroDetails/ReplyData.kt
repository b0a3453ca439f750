/*
 * Holds a reply block with a visibility flag, a header and text; every field is nullable and
 * defaults to null when the key is absent.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ReplyData(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("text")
    val text: String? = null
) : Serializable
