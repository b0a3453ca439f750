/*
 * Gson-mapped version setting; the version key is read as a string, not a number.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class InternetTierConfig(
    @SerializedName("version")
    val version: String?,
)
