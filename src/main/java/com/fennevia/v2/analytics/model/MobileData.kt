package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Name defaults to "Android"; only the version must be supplied.
 */
data class MobileData(

    @JsonField("name")
    val name: String = "Android",

    @JsonField("version")
    val version: String,

    )
