/*
 * Optional title and subtitle text; either stays null when the JSON omits it.
 */
package com.fennevia.alarm.model

import com.google.gson.annotations.SerializedName

data class AlarmConfigMetadata(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
)
