/*
 * Gson model for the mobile OS name, which defaults to "Android", and its required version.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class MobileData(
    @SerializedName("name") val name: String = "Android",
    @SerializedName("version") val version: String
)
