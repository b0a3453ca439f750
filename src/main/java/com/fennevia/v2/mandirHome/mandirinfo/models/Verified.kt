/*
 * Holds an icon string and a text for the verified entry, read from JSON by Gson.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are read-only, so use copy to change one.
 */
data class Verified(

        @SerializedName("icon")
        val icon: String? = null,

        @SerializedName("text")
        val text: String? = null) : Serializable
