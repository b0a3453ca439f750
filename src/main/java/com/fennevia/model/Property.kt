package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The two attachments have no default, so both must be passed when constructing; either may still
 * be null.
 */
data class Property(
    @JsonField("animated_attachment")
    var animatedAttachment: Attachment?,
    @JsonField("audio_attachment")
    var audioAttachment: Attachment?,
    @JsonField("should_open_bottomsheet")
    var shouldOpenBottomsheet: Boolean? = null,
    @JsonField("cta_text")
    var ctaText: String? = null,
) : Serializable
