/*
 * Pairs IPv4 and IPv6 address strings under the Gson keys ipv4 and ipv6.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class IPData(
    @SerializedName("ipv4")
    val ipv4: String,
    @SerializedName("ipv6")
    val ipv6: String,
)
