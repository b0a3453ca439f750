package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable, so a missing key leaves null and callers must choose a fallback.
 */
data class MahabhandarConfig(
    @JsonField("is_enabled") val isEnabled: Boolean?,
    @JsonField("tabSequence") val tabSequence: List<Int>?
)
