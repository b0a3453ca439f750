package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as FeedConfig; a null isEnabled means the key was absent.
 */
data class KundliConfig(
    @b_2("is_enabled")
    val isEnabled: Boolean?,
)
