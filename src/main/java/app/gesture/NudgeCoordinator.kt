package app.gesture

import android.util.Log
import app.flow10.MandirApiService
import app.serialization.companions.OnboardingResponse
import app.serialization.companions.OnboardingStepResponse
import app.ui6.ApiStateSuccess
import app.ui6.AppScreens
import flow.OnboardingPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Single stateful coordinator for the onboarding and nudge lifecycle.
 *
 * Manages the onboarding chain — tooltip steps fetched from the backend, notification
 * permission, waiting for a non-promo nudge and the swipe tutorial — as a single
 * [GestureBase] state flow.
 */
internal class NudgeCoordinator(
    private val sessionPrefs: OnboardingPrefs,
    private val darshanApi: MandirApiService,
) {

    private val mutableState = MutableStateFlow<GestureBase>(OnboardingComplete)
    val state: StateFlow<GestureBase> = mutableState.asStateFlow()

    private var steps: List<OnboardingStepResponse> = emptyList()
    private var stepIndex = 0

    /**
     * Reads steps at stepIndex without a bounds check; callers must ensure 0 <= stepIndex <
     * steps.size.
     */
    private fun emitCurrentStep() {
        mutableState.update { _ ->
            MandirTooltip(stepData = steps[stepIndex], currentIndex = stepIndex, totalSteps = steps.size)
        }
    }

    /** Moves to the next tooltip step, or to the swipe tutorial after the last one. */
    fun advanceStep() {
        // The index is incremented before the bounds check, so calling this after the last step
        // routes to the swipe tutorial instead of indexing past the list.
        stepIndex++
        if (stepIndex < steps.size) emitCurrentStep() else showSwipeTutorial()
    }

    /**
     * Shows [Loading], fetches the onboarding steps and emits the first one as a [MandirTooltip].
     * Falls back to the swipe tutorial when the list is empty or the request fails.
     */
    suspend fun fetchAndStartChain() {
        mutableState.update { Loading }
        val result = darshanApi.fetchOnboardingSteps()
        if (result is ApiStateSuccess<*>) {
            // The success payload is cast without a check, so any data type other than
            // OnboardingResponse throws here.
            steps = (result.data as OnboardingResponse).steps
            if (steps.isNotEmpty()) {
                stepIndex = 0
                emitCurrentStep()
                return
            }
            // An empty step list is treated like a failed fetch: both go straight to the swipe
            // tutorial.
            showSwipeTutorial()
            return
        }
        Log.d(TAG, "Failed to fetch onboarding steps, skipping")
        showSwipeTutorial()
    }

    /**
     * Skips when an onboarding step is already in progress. Otherwise emits
     * [NotificationPermission] if notifications are off and the system dialog can still be shown,
     * [OnboardingComplete] if onboarding is done, and [WaitingForNonPromo] else.
     */
    suspend fun start() {
        val current = mutableState.value
        // Any active onboarding state blocks a restart, so repeated start() calls cannot reset an
        // in-progress chain; only OnboardingComplete and states not listed here allow
        // re-evaluation.
        if (current is Loading || current is NotificationPermission || current is WaitingForNonPromo ||
            current is MandirTooltip || current is SwipeTutorial
        ) {
            Log.d(TAG, "[Nudge] start() ignored — onboarding step in progress: $current")
            return
        }

        val preCheckGranted = AppScreens.areNotificationsEnabled()
        val canShowDialog = AppScreens.shouldRequestNotifications()
        val onboardingDone = sessionPrefs.onboardingDoneFlow.first()
        Log.d(TAG, "[Nudge] start() | granted=$preCheckGranted | canShowDialog=$canShowDialog | onboardingDone=$onboardingDone")

        // Permission runs first: if we can still ask the OS, do that.
        if (!preCheckGranted && canShowDialog) {
            Log.d(TAG, "[Nudge] Not granted + dialog available → emitting NotifPermission (system dialog)")
            mutableState.update { NotificationPermission }
        } else if (onboardingDone) {
            Log.d(TAG, "[Nudge] Granted + onboarding done → Done")
            mutableState.update { OnboardingComplete }
        } else {
            Log.d(TAG, "[Nudge] Granted + onboarding pending → WaitingForNonPromo")
            mutableState.update { WaitingForNonPromo }
        }
    }

    /**
     * Only acts when [state] is [SwipeTutorial]; any other state is ignored.
     *
     * Transitions:
     * - [RiveAnimationSource.VERTICAL_SWIPE] → [RiveAnimationSource.HORIZONTAL_SWIPE]
     * - [RiveAnimationSource.HORIZONTAL_SWIPE] → [OnboardingComplete]
     */
    suspend fun advanceSwipeTutorial() {
        // Casting with a return makes calls in any other state a no-op rather than an error.
        val current = mutableState.value as? SwipeTutorial ?: return
        when (current.type) {
            RiveAnimationSource.VERTICAL_SWIPE -> {
                mutableState.update { SwipeTutorial(RiveAnimationSource.HORIZONTAL_SWIPE) }
            }
            RiveAnimationSource.HORIZONTAL_SWIPE -> {
                // The done flag is persisted before the complete state is emitted, so a later
                // start() reads it as done.
                sessionPrefs.setOnboardingDone()
                mutableState.update { OnboardingComplete }
            }
        }
    }

    /**
     * Resolves the state after the notification permission prompt: [OnboardingComplete] if
     * onboarding is done, else [WaitingForNonPromo].
     */
    suspend fun onNotifPermissionResult() {
        val onboardingDone = sessionPrefs.onboardingDoneFlow.first()
        Log.d(TAG, "[Nudge] onNotifPermissionResult() | onboardingDone=$onboardingDone")
        mutableState.update {
            if (onboardingDone) OnboardingComplete else WaitingForNonPromo
        }
    }

    fun showSwipeTutorial() {
        mutableState.update { SwipeTutorial(RiveAnimationSource.VERTICAL_SWIPE) }
    }
}

private const val TAG = "SMNotifPerm"
