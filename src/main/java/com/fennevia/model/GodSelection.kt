package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields default to null, so a missing key leaves its value null.
 */
data class GodSelection(
    @JsonField("Description") var description: String? = null,
    @JsonField("CTAText") var ctaText: String? = null,
    @JsonField("Attachment") var attachment: Attachment? = null
):Serializable {


}
