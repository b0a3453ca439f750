/*
 * Serializable media model read via Gson. It holds three optional attachments, a map of named
 * attachment states, a duration, and string density, dimension and classification values. Kotlin
 * names can differ from the JSON keys; for example, dimensions is read from dimension.
 */
package com.fennevia.v2.templetools.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * classification is the only non-nullable field and defaults to an empty string. All other fields
 * default to null.
 */
data class Property(
    @SerializedName("animated_attachment")
    var animatedAttachment: Attachment? = null,

    @SerializedName("audio_attachment")
    var audioAttachment: Attachment? = null,

    @SerializedName("base_attachment")
    var baseAttachment: Attachment? = null,

    @SerializedName("states")
    var states: HashMap<String, Attachment>? = null,

    @SerializedName("total_duration")
    var totalDuration: Long? = null,

    @SerializedName("density")
    var density: String? = null,

    @SerializedName("dimension")
    var dimensions: String? = null,

    @SerializedName("classification")
    var classification: String = ""

) : Serializable
