/*
 * Gson model that carries both ipv4 and ipv6 address strings, neither nullable.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class IPData(
    @SerializedName("ipv4") val ipv4: String,
    @SerializedName("ipv6") val ipv6: String,
)
