package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName as Alias

/**
 * Carries both forms of one version, serialized under the keys "integer" and "string".
 */
data class VersionData(
    @Alias("integer") val intVersion: Int,
    @Alias("string") val stringVersion: String
)
