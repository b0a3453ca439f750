package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable
import java.util.HashMap

/**
 * Only classification is non-null, defaulting to an empty string when the payload omits it.
 */
data class Property(
    @JsonField("animated_attachment")
    var animatedAttachment: Attachment? = null,

    @JsonField("audio_attachment")
    var audioAttachment: Attachment? = null,

    @JsonField("base_attachment")
    var baseAttachment: Attachment? = null,

    @JsonField("states")
    var states: HashMap<String, Attachment>? = null,

    @JsonField("total_duration")
    var totalDuration: Long? = null,

    @JsonField("density")
    var density: String? = null,

    @JsonField("dimension")
    var dimensions: String? = null,

    @JsonField("classification")
    var classification: String = ""

) : Serializable
