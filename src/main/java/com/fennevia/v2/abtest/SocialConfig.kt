/*
 * Social feature switch parsed by Gson from the is_enabled JSON key.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class SocialConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean?,
)
