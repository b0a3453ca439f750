package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Onboarding content read from JSON. Every field is nullable, so any key may be absent and come
 * through as null.
 */
data class OnboardingConfig(
    @field:JsonField("icon_url")
    val iconUrl: String?,
    @field:JsonField("title")
    val title: String?,
    @field:JsonField("sub_title")
    val subTitle: String?,
    @field:JsonField("cta_text")
    val ctaText: String?,
    @field:JsonField("cta_deeplink")
    val ctaDeeplink: String?,
    @field:JsonField("media")
    val media: Media?
)
