/*
 * Holds an icon string and a text for the visitors entry, read from JSON by Gson.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are read-only and null when their keys are absent.
 */
data class Visitors(

        @SerializedName("icon")
        val icon: String? = null,

        @SerializedName("text")
        val text: String? = null) : Serializable
