package app.gesture

import app.serialization.companions.OnboardingStepResponse

/**
 * Tooltip state for one onboarding step.
 *
 * @param stepData The onboarding step content.
 * @param currentIndex 0-based index of the current step.
 * @param totalSteps  Total number of steps fetched from the backend.
 */
data class MandirTooltip(
    val stepData: OnboardingStepResponse,
    val currentIndex: Int,
    val totalSteps: Int,
) : GestureBase()
