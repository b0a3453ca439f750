/*
 * Serializable debug details that hold a retry count and a JSON array of retry reasons, stored
 * under the short keys r_c and r_r.
 */
package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class UniversalLinkClickDebugMetaData(

    @SerialName("r_c")
    val retryCount: Int,
    @SerialName("r_r")
    val retryReason: JsonArray,
)
