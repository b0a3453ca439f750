package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike its siblings, this class is not Serializable. Its properties are var, so equals and
 * hashCode change if a field is reassigned after it is placed in a hash-based collection.
 */
data class Feature(

    @b_2("feature_name")
    var featureName: String? = null,

    @b_2("feature_type")
    var featureType: String? = null,

    @b_2("redirection_url")
    var redirectionUrl: String? = null,

    @b_2("thumbnail_url")
    var thumbnailUrl: String? = null,

    @b_2("deeplink")
    var deeplink: String? = null
)
