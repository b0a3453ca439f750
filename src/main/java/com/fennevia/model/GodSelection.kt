/*
 * Carries a description, call-to-action text and an attachment read from capitalised JSON keys.
 * Every field defaults to null.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GodSelection(
    @SerializedName("Description") var description: String? = null,
    @SerializedName("CTAText") var ctaText: String? = null,
    @SerializedName("Attachment") var attachment: Attachment? = null
):Serializable {


}
