/*
 * Holds one user property entry from the config response, filled by Gson from snake_case keys.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The fields are mutable and nullable, and count is kept as text, so callers must parse it
 * themselves.
 */
data class UserPropertiesItem (
    @field:SerializedName("property_type")var propertyType:   String? = null,
    @field:SerializedName("image")var image: String? = null,
    @field:SerializedName("count")var count: String? = null,
    @field:SerializedName("text_colour_code")var textColourCode: String? = null,
    @field:SerializedName("text")var text: String? = null
) : Serializable
