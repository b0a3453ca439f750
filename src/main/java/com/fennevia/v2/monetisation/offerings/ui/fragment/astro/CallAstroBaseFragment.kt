/*
 * Runs the shared flow for starting a paid audio call with an agent from a fragment, while
 * subclasses supply the progress UI, the non-VOIP dialogs and analytics. A call starts from one of
 * the two navigateToProfile overloads, which refuse to proceed while callingViewModel says a call
 * is active, copy the agent's details into the activity-scoped AstroProfileVM and open the profile
 * screen. When that screen sets profileUpdated to true, VOIP providers go through
 * callApiToGetSignature, loginVOIP and the backend initiateCall before TUICallKit dials, while
 * other providers fall back to the subclass dialog methods. CallingViewModel holds call state
 * across screens and is reset field by field once a dial succeeds.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.call.TUICallKit
import com.fennevia.v2.monetisation.offerings.call.data.OfflinePushInfoConfig
import com.fennevia.v2.monetisation.offerings.call.viewmodel.AudioCallerWaitingAndAcceptedViewModel
import com.fennevia.v2.monetisation.offerings.call.viewmodel.CallingViewModel
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AgentProfile
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureRequest
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroSignatureViewModel
import com.fennevia.v2.uicomponents.leaveCallDialoguePopup
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import app.preferences.AppPreferences
import network.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses must sit where the navigation graph has actions from offeringsMainFragment to the
 * profile and calling destinations, since both navigate calls use those action ids on this
 * fragment's controller.
 */
abstract class CallAstroBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * Read with the keys "userId", "name" and "profilePic" for login, the caller's display info
     * and the initiate request, each with an empty-string default.
     */
    val prefsInstance by inject<AppPreferences>()
    val appDatabase: AppDatabaseProvider by inject()
    /**
     * Allows one signature retry per VOIP attempt: it is set to true before each signature request
     * started from the profile flow and cleared before the retry in loginVOIP, so a second failure
     * with the same codes shows a toast instead of looping.
     */
    private var retryGetSignature: Boolean = true
    /**
     * Scoped to this fragment, unlike the two models below, which are shared with the activity so
     * the profile and calling screens see the same values.
     */
    private val astroSignatureViewModel by viewModel<AstroSignatureViewModel>()
    val callingViewModel by activityViewModel<CallingViewModel>()
    private val astroProfileVM by activityViewModel<AstroProfileVM>()

    /**
     * Non-VOIP fallback used when the flow began from an Agent.
     */
    abstract fun callAstroCallDialogApi(agent: Agent, position: Int?)
    /**
     * Non-VOIP fallback used when the flow began from an AgentProfile that came with a source
     * location.
     */
    abstract fun callAstrologersDetailsDialogApi(sourceLocation: String)
    /**
     * Shown by callApiToGetSignature; each ending branch of the signature, login and dial steps
     * hides it again, and a signature retry shows it anew.
     */
    abstract fun showProgressLayout()
    abstract fun hideProgressLayout()
    /**
     * Opens one popup for each alert card of type "multiple_calls", so none appear when alertCards
     * is null or holds no such card, and duplicates each get their own. Missing texts become empty
     * strings, the two button lambdas are empty so a click runs nothing from here, and nothing
     * shows once the fragment has no context.
     */
    fun alreadyOnCall() {
        callingViewModel.alertCards?.forEach { card ->
            if (card.type == "multiple_calls") {
                context?.let { leaveCallDialoguePopup(it,
                    card.heading?.text ?: "",
                    card.subHeading?.text ?: "",
                    card.successButton?.text ?: "",
                    "",
                    "",
                    {},
                    {}
                ) }
            }
        }
    }

    /**
     * Called only after the dial succeeds and the calling screen has been opened, with the same
     * agent fields stored on callingViewModel.
     */
    abstract fun trackStartCall(
        agentId: String?,
        agentName: String?,
        agentOriginalPrice: Int?,
        agentDiscountedPrice: Int?,
        agentRating: String?,
        agentExperience: String?,
        position: Int?
    )

    /**
     * Proceeds only while callingViewModel.callEnded is true; otherwise the multiple-calls popup
     * is shown. charge is passed as the original price and base_charge as the discounted one, and
     * a rating of 4.5 becomes "4.5" while a missing rating_info gives null. The agent is passed
     * with a null source location, so the non-VOIP fallback later uses callAstroCallDialogApi.
     */
    fun navigateToProfile(agent: Agent?, position: Int?) {
        if (callingViewModel.callEnded) {
            val afbUserId = agent?.afb_user_id
            val agentId = agent?.agentId
            val agentName = agent?.name
            val agentImage = agent?.profile_media?.media_url
            val agentOriginalPrice = agent?.charge
            val agentDiscountedPrice = agent?.base_charge
            val agentRating = agent?.rating_info?.rating?.toString()
            val agentExperience = agent?.experience
            val agentVerificationImage = agent?.verification_badge?.media_url
            navigateToProfileNow(
                afbUserId,
                agentId,
                agentName,
                agentImage,
                position,
                null,
                agent,
                agentOriginalPrice,
                agentDiscountedPrice,
                agentRating,
                agentExperience,
                agentVerificationImage
            )
        } else {
            alreadyOnCall()
        }
    }

    /**
     * Same gate and mapping as the Agent overload, but position is always 0 and agent is null, so
     * the non-VOIP fallback uses callAstrologersDetailsDialogApi with sourceLocation, and does
     * nothing when sourceLocation is null.
     */
    fun navigateToProfile(
        sourceLocation: String?,
        data: AgentProfile?
    ) {
        if (callingViewModel.callEnded) {
            val afbUserId = data?.afb_user_id
            val agentId = data?.agentId
            val agentName = data?.name
            val agentImage = data?.profileMedia?.mediaUrl
            val agentOriginalPrice = data?.charge
            val agentDiscountedPrice = data?.baseCharge
            val agentRating = data?.ratingInfo?.rating?.toString()
            val agentExperience = data?.experience
            val agentVerificationImage = data?.verificationBadge?.mediaUrl
            val position = 0

            navigateToProfileNow(
                afbUserId,
                agentId,
                agentName,
                agentImage,
                position,
                sourceLocation,
                null,
                agentOriginalPrice,
                agentDiscountedPrice,
                agentRating,
                agentExperience,
                agentVerificationImage
            )
        } else {
            alreadyOnCall()
        }
    }

    /**
     * Opens the profile screen and waits on profileUpdated before any call work starts; without a
     * network connection it only shows a toast and leaves the shared models untouched.
     */
    private fun navigateToProfileNow(
        afbUserId: String?,
        agentId: String?,
        agentName: String?,
        agentImage: String?,
        position: Int?,
        sourceLocation: String?,
        agent: Agent?,
        agentOriginalPrice: Int?,
        agentDiscountedPrice: Int?,
        agentRating: String?,
        agentExperience: String?,
        agentVerificationImage: String?
    ) {
        try {

            if (DeviceDetails.isNetConnected(requireContext())) {
                // These values are written before navigate so they are already on the
                // activity-scoped model when the destination opens; voipCall is false when no
                // service provider is set.
                astroProfileVM.freeCall = callingViewModel.freeCall
                astroProfileVM.agentId = agentId
                astroProfileVM.agentName = agentName
                astroProfileVM.position = position
                astroProfileVM.agentOriginalPrice = agentOriginalPrice
                astroProfileVM.agentDiscountedPrice = agentDiscountedPrice
                astroProfileVM.agentRating = agentRating
                astroProfileVM.agentExperience = agentExperience
                astroProfileVM.voipCall = callingViewModel.serviceProvider?.voip ?: false

                // Cleared so the InitiateCallRequest built in loginVOIP only carries a profileId
                // set after this point.
                callingViewModel.profileId = null
                findNavController().navigate(R.id.action_offeringsMainFragment_to_navigation_profile)

                // Earlier observers are dropped first, so repeated taps do not stack observers
                // that would each start a call on the same update.
                astroProfileVM.profileUpdated.removeObservers(viewLifecycleOwner)
                // Only a value of true acts; null or false leaves the observer in place. The
                // observer removes itself on the first true, so one update starts at most one
                // call.
                astroProfileVM.profileUpdated.observe(viewLifecycleOwner) { onProfileUpdated ->
                    if (onProfileUpdated?.equals(true) == true) {
                        astroProfileVM.profileUpdated.removeObservers(viewLifecycleOwner)

                        // Network is checked again because time passes on the profile screen
                        // before the update arrives.
                        if (DeviceDetails.isNetConnected(requireContext())
                        ) {
                            // The provider is read again here, not the voipCall value stored
                            // earlier, so the choice reflects the provider at the time of the
                            // update.
                            if (callingViewModel.serviceProvider?.voip == true) {
                                retryGetSignature = true
                                callApiToGetSignature(
                                    afbUserId = afbUserId,
                                    agentId = agentId,
                                    agentName = agentName,
                                    agentImage = agentImage,
                                    agentOriginalPrice = agentOriginalPrice,
                                    agentDiscountedPrice = agentDiscountedPrice,
                                    agentRating = agentRating,
                                    agentExperience = agentExperience,
                                    position = position,
                                    agentVerificationImage = agentVerificationImage
                                )
                            } else {
                                // The Agent takes precedence; when both agent and sourceLocation
                                // are null nothing happens and no progress is shown.
                                if (agent != null) {
                                    callAstroCallDialogApi(agent, position)
                                } else {
                                    sourceLocation?.let {
                                        callAstrologersDetailsDialogApi(it)
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            } else {
                Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Requests the user signature with an empty SignatureRequest and observes the returned
     * LiveData. Statuses other than SUCCESS and ERROR, such as loading, are ignored and keep the
     * observer; either of those two removes it, so one request leads to at most one login.
     */
    fun callApiToGetSignature(
        afbUserId: String?,
        agentId: String?,
        agentName: String?,
        agentImage: String?,
        agentOriginalPrice: Int?,
        agentDiscountedPrice: Int?,
        agentRating: String?,
        agentExperience: String?,
        position: Int?,
        agentVerificationImage: String?
    ) {
        showProgressLayout()
        astroSignatureViewModel.getUserSignature(SignatureRequest()).apply {

            this.observe(viewLifecycleOwner) { response ->

                if (response.status == ResourceStatus.SUCCESS) {
                    removeObservers(viewLifecycleOwner)
                    // A null new_sig or a null afbUserId ends the flow silently, only hiding the
                    // progress layout.
                    val userSig = response.data?.new_sig

                    if (userSig != null) {
                        if (afbUserId != null) {
                            // Posted as false before login starts the new call.
                            callingViewModel.paymentDone.postValue(false)
                            loginVOIP(
                                userSig = userSig,
                                afbUserId = afbUserId,
                                agentId = agentId,
                                agentName = agentName,
                                agentImage = agentImage,
                                agentOriginalPrice = agentOriginalPrice,
                                agentDiscountedPrice = agentDiscountedPrice,
                                agentRating = agentRating,
                                agentExperience = agentExperience,
                                position = position,
                                agentVerificationImage = agentVerificationImage
                            )
                        } else {
                            hideProgressLayout()
                        }
                    } else {
                        hideProgressLayout()
                    }
                } else if (response.status == ResourceStatus.ERROR) {
                    removeObservers(viewLifecycleOwner)
                    hideProgressLayout()
                    // Falls back to the generic string when the response carries no message.
                    showToast(response.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                }
            }
        }
    }

    /**
     * Logs in to TUILogin with the stored user id and the fresh signature, then, on success, sets
     * the caller's display info, registers the call with the backend and dials afbUserId as an
     * audio call. Login failures may re-enter callApiToGetSignature once, guarded by
     * retryGetSignature.
     */
    private fun loginVOIP(
        userSig: String,
        afbUserId: String?,
        agentId: String?,
        agentName: String?,
        agentImage: String?,
        agentOriginalPrice: Int?,
        agentDiscountedPrice: Int?,
        agentRating: String?,
        agentExperience: String?,
        position: Int?,
        agentVerificationImage: String?
    ) {
        TUILogin.login(requireContext(),
            // Tencent SDKAppID, set the real value here
            0,
            prefsInstance.getString("userId", ""),
            userSig,
            object : TUICallback() {
                override fun onSuccess() {

                    // Everything below runs only while the fragment still has a context.
                    context?.let { context ->
                        if (prefsInstance.getString("name", "").isNullOrEmpty()) {
                            TUICallKit.createInstance(context).setSelfInfo(
                                context.getString(R.string.sri_mandir_bhakt),
                                prefsInstance.getString("profilePic", ""),
                                null
                            )
                        } else {
                            TUICallKit.createInstance(context).setSelfInfo(
                                prefsInstance.getString("name", context.getString(R.string.sri_mandir_bhakt)),
                                prefsInstance.getString("profilePic", ""),
                                null
                            )
                        }

                        // The offline push info, a timeout of 30 and the fixed user data are
                        // handed to TUICallKit with the dial.
                        val params = TUICallDefine.CallParams().apply {
                            this.offlinePushInfo = OfflinePushInfoConfig.createOfflinePushInfo(context)
                            this.timeout = 30
                            this.userData = "user data"
                        }

                        // afbUserId is the callee id for the dial, so without it the progress
                        // layout is hidden and no call is registered.
                        if (afbUserId != null) {
                            val initiateCallRequest = InitiateCallRequest(
                                user_id = prefsInstance.getString("userId", "").toString(),
                                agent_id = agentId,
                                profile_id = callingViewModel.profileId
                            )

                            // The backend must accept the call first: only when its response has
                            // success true is call_id stored and the dial placed, and that callId
                            // is what EndCallRequest later reports if the dial fails.
                            val initiateCallLiveData = callingViewModel.initiateCall(initiateCallRequest).apply {
                                observe(viewLifecycleOwner) { response ->
                                    if (response.status == ResourceStatus.SUCCESS) {
                                        removeObservers(viewLifecycleOwner)
                                        // A false or missing success flag hides the progress
                                        // layout and shows the server's message, or the
                                        // login-again string.
                                        if (response.data?.success == true) {
                                            callingViewModel.callId = response.data?.call_id
                                            TUICallKit.createInstance(context)
                                                .call(afbUserId,
                                                    TUICallDefine.MediaType.Audio,
                                                    params,
                                                    object : TUICommonDefine.Callback {
                                                        // Resets the per-call fields so the calling screen
                                                        // starts from zero and records the agent being
                                                        // called. Setting callEnded to false makes both
                                                        // navigateToProfile overloads show the
                                                        // multiple-calls popup until it is set true again.
                                                        // An exception during navigation or tracking only
                                                        // hides the progress layout.
                                                        override fun onSuccess() {
                                                            try {
                                                                hideProgressLayout()
                                                                callingViewModel.roomId = null
                                                                callingViewModel.remainingTime = null
                                                                callingViewModel.remainingDuration = null
                                                                callingViewModel.canExtendCall = true
                                                                callingViewModel.callEnded = false
                                                                callingViewModel.callStated = false
                                                                callingViewModel.paymentDoneNow = false
                                                                callingViewModel.callEndedBecauseOfTimer = false
                                                                callingViewModel.callDuration = 0
                                                                callingViewModel.afb_user_id = afbUserId
                                                                callingViewModel.agentId = agentId
                                                                callingViewModel.agentName = agentName
                                                                callingViewModel.agentImage = agentImage
                                                                callingViewModel.agentVerificationImage = agentVerificationImage
                                                                callingViewModel.agentRating = agentRating
                                                                callingViewModel.agentExperience = agentExperience
                                                                callingViewModel.agentOriginalPrice = agentOriginalPrice
                                                                callingViewModel.agentDiscountedPrice = agentDiscountedPrice
                                                                callingViewModel.position = position
                                                                findNavController().navigate(R.id.action_offeringsMainFragment_to_navigation_calling)
                                                                trackStartCall(
                                                                    agentId,
                                                                    agentName,
                                                                    agentOriginalPrice,
                                                                    agentDiscountedPrice,
                                                                    agentRating,
                                                                    agentExperience,
                                                                    position
                                                                )
                                                            } catch (_: Exception) {
                                                                hideProgressLayout()
                                                            }
                                                        }

                                                        // Sets callEnded back to true so a new call can be
                                                        // started. For any error except ERROR_INIT_FAIL and
                                                        // ERROR_REQUEST_REPEATED, the call is hung up and
                                                        // its end is reported with the stored callId and
                                                        // roomId and the current time passed through
                                                        // convertEpoch.
                                                        override fun onError(errCode: Int, errMsg: String?) {
                                                            hideProgressLayout()
                                                            callingViewModel.callEnded = true

                                                            if (errCode != TUICallDefine.ERROR_INIT_FAIL && errCode != TUICallDefine.ERROR_REQUEST_REPEATED) {
                                                                AudioCallerWaitingAndAcceptedViewModel().hangup()
                                                                callingViewModel.endCall(
                                                                    EndCallRequest(
                                                                        call_id = callingViewModel.callId,
                                                                        end_time = callingViewModel.convertEpoch(System.currentTimeMillis()),
                                                                        room_id = callingViewModel.roomId
                                                                    )
                                                                ).enqueue(object : Callback<ResponseWrapper<EndCallResponse>> {
                                                                    override fun onResponse(
                                                                        call: Call<ResponseWrapper<EndCallResponse>>,
                                                                        response: Response<ResponseWrapper<EndCallResponse>>
                                                                    ) {
                                                                        // Only a successful HTTP response posts
                                                                        // callKnowlarity as true; non-2xx responses and
                                                                        // failures post nothing.
                                                                        if (response.isSuccessful) {
                                                                            callingViewModel.callKnowlarity.postValue(
                                                                                true
                                                                            )
                                                                        }
                                                                    }

                                                                    override fun onFailure(
                                                                        call: Call<ResponseWrapper<EndCallResponse>>,
                                                                        t: Throwable
                                                                    ) {
                                                                    }
                                                                })
                                                            }
                                                        }
                                                    })
                                        } else {
                                            hideProgressLayout()
                                            showToast(
                                                response.data?.message
                                                    ?: getString(R.string.error_login_again), Toast.LENGTH_LONG
                                            )
                                        }
                                    } else if (response.status == ResourceStatus.ERROR) {
                                        // The message is parsed as JSON and error.message is
                                        // shown, so a body like {"error":{"message":"X"}} shows X.
                                        // A null message becomes "", which makes JSONObject throw,
                                        // and the catch shows the login-again string instead.
                                        try {
                                            hideProgressLayout()
                                            removeObservers(viewLifecycleOwner)
                                            showToast(
                                                JSONObject(response.message ?: "").optJSONObject("error")
                                                    ?.optString("message") ?: getString(R.string.error_login_again),
                                                Toast.LENGTH_LONG
                                            )
                                        } catch (_: Exception) {
                                            showToast(getString(R.string.error_login_again), Toast.LENGTH_LONG)
                                        }
                                    }
                                }
                            }
                        } else {
                            hideProgressLayout()
                        }
                    }
                }

                // The progress layout is hidden first; a signature retry shows it again through
                // callApiToGetSignature.
                override fun onError(errCode: Int, errorMessage: String) {
                    hideProgressLayout()
                    // For the three listed codes and only while a retry is still allowed, the flag
                    // is cleared, the stored signature response is deleted off the main thread and
                    // a new signature is requested. Any other code, or the same code on the retry,
                    // posts callKnowlarity as true and shows the raw error message.
                    if ((errCode == 6206 || errCode == 70013 || errCode == 70014) && retryGetSignature) {
                        retryGetSignature = false
                        lifecycleScope.launch(Dispatchers.IO) {
                            appDatabase.signatureDao.deleteResponse()
                            // Switches back to Main because callApiToGetSignature calls
                            // LiveData.observe and updates views, and observe must be called on
                            // the main thread.
                            lifecycleScope.launch(Dispatchers.Main) {
                                callApiToGetSignature(
                                    afbUserId = afbUserId,
                                    agentName = agentName,
                                    agentId = agentId,
                                    agentImage = agentImage,
                                    agentOriginalPrice = agentOriginalPrice,
                                    agentDiscountedPrice = agentDiscountedPrice,
                                    agentRating = agentRating,
                                    agentExperience = agentExperience,
                                    position = position,
                                    agentVerificationImage = agentVerificationImage
                                )
                            }
                        }
                    } else {
                        callingViewModel.callKnowlarity.postValue(true)
                        showToast(errorMessage, Toast.LENGTH_LONG)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
