package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only en and hi variants exist; either may be null.
 */
class OnBoardingModel(
    val primaryId: Int,
    @JsonField("en") val en: OnBoardingItem?,
    @JsonField("hi") val hi: OnBoardingItem?
) {
    companion object {
        const val TABLE_NAME = "onboarding_config"
    }
}
