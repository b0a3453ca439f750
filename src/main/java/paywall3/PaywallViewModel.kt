/*
 * Drives the membership manage page and its cancel flow. retry loads the page into state on
 * creation and on demand, getDialogSteps filters the cancel flow's steps into a dialog sequence,
 * and selected holds the step on screen. startCancel and advance move through that sequence and
 * call submit after the last step, which sends one cancel request at a time, guarded by
 * processing, and emits the result once on eventFlow.
 */
package paywall3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.membership.CampaignManager
import app.membership.MembershipState as Membership
import app.membership.MembershipApiClient
import app.membership.MembershipCancelStep
import app.membership.MembershipManageData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.LoadingState

class PaywallViewModel(
    private val api: MembershipApiClient,
    private val membershipRepository: CampaignManager
) : ViewModel() {

    private val mutableState = MutableStateFlow<ApiState<MembershipManageData>>(LoadingState)

    val state: StateFlow<ApiState<MembershipManageData>> = mutableState.asStateFlow()

    private val mutableSelected = MutableStateFlow<MembershipCancelStep?>(null)

    val selected: StateFlow<MembershipCancelStep?> = mutableSelected.asStateFlow()

    /** The step shown; clearing it closes the step's dialog. */
    val popupState: MutableStateFlow<MembershipCancelStep?> get() = mutableSelected

    private val mutableProcessing = MutableStateFlow(false)

    val processing: StateFlow<Boolean> = mutableProcessing.asStateFlow()

    /**
     * The single extra slot lets tryEmit hand the cancel result to active collectors without
     * suspending; with no collector the result is not kept.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    val eventFlow: SharedFlow<Any> = events.asSharedFlow()

    fun currentState(): MembershipManageData? {
        return (mutableState.value as? ApiStateSuccess<*>)?.data as MembershipManageData?
    }

    fun getDialogSteps(): ArrayList<MembershipCancelStep> {
        // Order is kept and steps of any other type are dropped, so [retention_video with blank
        // URL, confirm_dialog] yields only the confirm step.
        val steps = currentState()?.cancelFlow?.steps.orEmpty()
        val result = ArrayList<MembershipCancelStep>()
        for (i in steps) {
            when (i.type) {
                "retention_video" -> {
                    // A retention video step is only shown when it has a video
                    val hasVideo = !i.videoUrl.isNullOrBlank()
                    if (hasVideo) result.add(i)
                }
                "confirm_dialog" -> result.add(i)
            }
        }
        return result
    }

    fun getMembership(): Membership {
        val m = currentState()?.membership
        // Falls back to the repository's membership, then to a default Membership, while state
        // holds no successful data or its membership is null.
        return if (m != null) m else membershipRepository.membershipState.value ?: Membership()
    }

    /** The step the last cancel request was sent from (null: the cancel link itself). */
    var cancelFrom: MembershipCancelStep? = null
        private set

    fun submit(from: MembershipCancelStep?) {
        val m = currentState() ?: return
        val subId = m.cancelFlow?.subscriptionId ?: return
        // Ignores taps while a request is in flight, before cancelFrom or the shown step change.
        if (mutableProcessing.value) return
        cancelFrom = from
        // Clearing selected closes the open step before the request starts.
        mutableSelected.value = null
        mutableProcessing.value = true

        viewModelScope.launch {
            val result = api.cancelMembership(subscriptionId = subId)
            mutableProcessing.value = false
            events.tryEmit(result)
        }
    }

    fun advance(from: MembershipCancelStep) {
        // The identity check drops calls from a step that is no longer on screen.
        if (mutableSelected.value !== from) return
        val dialogSteps = getDialogSteps()
        val idx = dialogSteps.indexOf(mutableSelected.value)
        // With steps [video, confirm], advance(video) shows confirm and advance(confirm) submits;
        // an index of -1 maps to the first step.
        val next = dialogSteps.getOrNull(idx + 1)
        if (next != null) {
            mutableSelected.value = next
        } else {
            submit(from)
        }
    }

    /** Shows [step] (a retention video or the confirm dialog). */
    fun selectStep(step: MembershipCancelStep?) {
        mutableSelected.value = step
    }

    /** The cancel link: the first step of the cancel flow, or the cancel request when it has none. */
    fun startCancel() {
        val first = getDialogSteps().firstOrNull()
        if (first != null) mutableSelected.value = first else submit(null)
    }

    /** Loads the manage page again. */
    fun retry() {
        mutableState.value = LoadingState
        viewModelScope.launch {
            mutableState.value = api.manageMembership()
        }
    }

    /**
     * Placed after the property initializers, which run in source order, so mutableState exists
     * when retry writes to it.
     */
    init {
        retry()
    }
}
