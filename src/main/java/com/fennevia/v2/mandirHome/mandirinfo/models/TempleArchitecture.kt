/*
 * Pairs a title with a description for temple architecture, filled from JSON keys by Gson.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are mutable and may stay null.
 */
data class TempleArchitecture(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null) : Serializable
