/*
 * Carries an operating system name, defaulting to Android, plus a required version string.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class MobileData(

    @SerializedName("name")
    val name: String = "Android",

    @SerializedName("version")
    val version: String,

    )
