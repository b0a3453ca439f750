package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * version is a String, not a number, and null when absent.
 */
data class InternetTierConfig(
    @b_2("version")
    val version: String?,
)
