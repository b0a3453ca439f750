/*
 * Holds strings and a nested Media object that Gson reads from snake_case JSON keys.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a missing key leaves its field null.
 */
data class OnboardingConfig(
    @field:SerializedName("icon_url")
    val iconUrl: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("sub_title")
    val subTitle: String?,
    @field:SerializedName("cta_text")
    val ctaText: String?,
    @field:SerializedName("cta_deeplink")
    val ctaDeeplink: String?,
    @field:SerializedName("media")
    val media: Media?
)
