package com.fennevia.v2.abtest

import wl.JsonField

/**
 * A missing "is_enabled" key parses to null, not false.
 */
data class SocialConfig(
    @JsonField("is_enabled")
    val isEnabled: Boolean?,
)
