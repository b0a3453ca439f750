package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * count is held as a String, not a number. Fields are var, so callers may change them after
 * creation.
 */
data class UserPropertiesItem (
    @field:b_2("property_type")var propertyType:   String? = null,
    @field:b_2("image")var image: String? = null,
    @field:b_2("count")var count: String? = null,
    @field:b_2("text_colour_code")var textColourCode: String? = null,
    @field:b_2("text")var text: String? = null
) : Serializable
