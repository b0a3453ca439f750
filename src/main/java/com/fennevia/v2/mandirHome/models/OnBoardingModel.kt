/*
 * Holds onboarding items under the language keys en and hi, each null when absent.
 */
package com.fennevia.v2.mandirHome.models

import com.google.gson.annotations.SerializedName

class OnBoardingModel(
    val primaryId: Int,
    @SerializedName("en") val en: OnBoardingItem?,
    @SerializedName("hi") val hi: OnBoardingItem?
) {
    companion object {
        /**
         * Table name constant, readable through the companion without an instance.
         */
        const val TABLE_NAME = "onboarding_config"
    }
}
