package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable with null defaults; absent JSON keys leave them null.
 */
data class NoDaysSelectedSnackBar(
    @field:JsonField("icon")
    val icon: String? = null,

    @field:JsonField("text")
    val text: String? = null
) : Serializable
