/*
 * Holds nullable call-to-action text read from the JSON key cta_text.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FollowInfo (
  @SerializedName("cta_text") var ctaText : String? = null

): Serializable
