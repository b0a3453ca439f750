package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds only nullable CTA text; it stays null when the key is absent.
 */
data class FollowInfo (
  @JsonField("cta_text") var ctaText : String? = null

): Serializable
