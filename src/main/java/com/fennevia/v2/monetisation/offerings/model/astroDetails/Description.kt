/*
 * Optional description block with a visibility flag, header and body text, all left null when
 * missing from the JSON.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Description(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("text")
    val text: String? = null
): Serializable
