package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like its siblings. Its properties are var, so equals and
 * hashCode change if a field is reassigned after it is placed in a hash-based collection.
 */
data class Feature(

    @SerializedName("feature_name")
    var featureName: String? = null,

    @SerializedName("feature_type")
    var featureType: String? = null,

    @SerializedName("redirection_url")
    var redirectionUrl: String? = null,

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null,

    @SerializedName("deeplink")
    var deeplink: String? = null
) : Serializable
