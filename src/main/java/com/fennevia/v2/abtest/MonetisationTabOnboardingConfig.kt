package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

/**
 * Only the first two fields carry SerializedName keys; the four OnboardingConfig fields have no
 * annotation.
 */
data class MonetisationTabOnboardingConfig(
    @SerializedName("is_enabled") val isEnabled: Boolean?,
    @SerializedName("onboarding_invalidation_time") val onboardingInvalidationTime: Long?,
    val teltaza: OnboardingConfig?,
    val pooja: OnboardingConfig?,
    val services: OnboardingConfig?,
    val generic: OnboardingConfig?
)
