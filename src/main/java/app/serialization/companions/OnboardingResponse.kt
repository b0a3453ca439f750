package app.serialization.companions

import kotlinx.serialization.Serializable

/**
 * The mandir onboarding tour: its tooltip steps in the order they are shown. An absent list reads
 * as no steps, and the tour is skipped.
 */
@Serializable
data class OnboardingResponse(
    val steps: List<OnboardingStepResponse> = emptyList(),
)
