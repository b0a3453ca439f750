/*
 * The two attachment fields have no defaults, so Kotlin callers must pass them; the bottom-sheet
 * flag and CTA text default to null, which stays distinct from false.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Property(
    @SerializedName("animated_attachment")
    var animatedAttachment: Attachment?,
    @SerializedName("audio_attachment")
    var audioAttachment: Attachment?,
    @SerializedName("should_open_bottomsheet")
    var shouldOpenBottomsheet: Boolean? = null,
    @SerializedName("cta_text")
    var ctaText: String? = null,
) : Serializable
