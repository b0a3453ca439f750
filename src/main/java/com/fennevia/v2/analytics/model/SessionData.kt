/*
 * Pairs a nullable session id with a required Long session number.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class SessionData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("number")
    val number: Long
)
