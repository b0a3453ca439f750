package com.fennevia.v2.abtest

import wl.b_2

/**
 * isEnabled is nullable, so callers must decide what an absent flag means.
 */
data class FeedConfig(
    @b_2("is_enabled")
    val isEnabled: Boolean?,
)
