package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable
import java.util.HashMap

/**
 * Only classification is non-null, defaulting to an empty string when the payload omits it.
 */
data class Property(
    @JsonField("animated_attachment")
    var animatedAttachment: Attachment?,

    @JsonField("audio_attachment")
    var audioAttachment: Attachment?,

    @JsonField("base_attachment")
    var baseAttachment: Attachment?,

    @JsonField("states")
    var states: HashMap<String, Attachment>?,

    @JsonField("total_duration")
    var totalDuration: Long?,

    @JsonField("density")
    var density: String?,

    @JsonField("dimension")
    var dimensions: String?,

    @JsonField("classification")
    var classification: String = ""

) : Serializable
