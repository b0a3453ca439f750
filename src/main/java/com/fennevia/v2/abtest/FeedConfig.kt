package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * isEnabled is nullable, so callers must decide what an absent flag means.
 */
data class FeedConfig(
    @b_2("is_enabled")
    val isEnabled: Boolean?,
)
