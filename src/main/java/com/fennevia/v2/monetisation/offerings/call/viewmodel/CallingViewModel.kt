/*
 * Holds the state of one in-app voice call with an astrologer and wraps the calling repository's
 * HTTP calls. Initiate, start and end return Retrofit calls that the caller enqueues. Extending a
 * call is enqueued here, and on success it starts a duration poll on the main looper that runs
 * until the server reports the call connected. Screens set and read the public vars for agent
 * details, call ids and timing, and LiveData or single-shot events signal the UI. The analytics
 * helpers build their payloads from those same fields.
 */
package com.fennevia.v2.monetisation.offerings.call.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.monetisation.offerings.call.repository.CallingRepository
import com.fennevia.v2.monetisation.offerings.call.state.TUICallEvent
import com.fennevia.v2.monetisation.offerings.call.state.TUICallState
import com.fennevia.v2.monetisation.offerings.model.astroDetails.CallDurationResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.ExtendCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.StartCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.StartCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallState
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CardsModel
import com.fennevia.v2.monetisation.offerings.model.astroFeed.ServiceProvider
import com.fennevia.v2.uicomponents.SingleLiveEvent

import app.preferences.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine

import java.text.SimpleDateFormat
import java.util.Calendar

import org.json.JSONObject

class CallingViewModel(
    private val callingRepository : CallingRepository,
    private val analyticsInstance : Analytics,
    private val prefs : AppPreferences
) : ViewModel() {

    val paymentDoneAstro = MutableLiveData<Boolean>()

    val paymentDone = MutableLiveData<Boolean>()

    val reInitiateCall = SingleLiveEvent<Boolean>()

    val destroyCallingView = MutableLiveData<Boolean>()

    val showRatingDialog = SingleLiveEvent<Boolean>()

    var freeCall : Boolean? = false

    /**
     * Compared against remainingTime in showRechargeNow, where null counts as 0.
     */
    var callEndThreshold : Int? = 0

    val hangUp = SingleLiveEvent<Boolean>()

    var position : Int? = 0

    val callKnowlarity = MutableLiveData<Boolean>()

    val showSnackBar = SingleLiveEvent<String>()

    val showToast = MutableLiveData<String>()

    val removeObservers = SingleLiveEvent<Boolean>()

    var callEnded : Boolean = true

    var callEndedBecauseOfTimer = false

    var source : String? = ""

    var agentId : String? = null

    var agentName : String? = null

    var agentRating : String? = null

    var agentExperience : String? = null

    var agentOriginalPrice : Int? = null

    var agentDiscountedPrice : Int? = null

    var agentImage : String? = null

    var agentVerificationImage : String? = null

    var subHeading : String? = null

    /**
     * Counts poll responses handled while the call is accepted. Once it passes 7, later responses
     * are ignored, and a successful extension resets it to 0.
     */
    private var callDurationTimes = 0

    /**
     * Filled from the server's duration only when a poll reports the call connected.
     */
    var remainingDuration : Int? = null

    /**
     * Stops extension requests from overlapping. It is cleared when a request is sent and set
     * again by an extension failure, a poll failure or a handled poll response.
     */
    var canExtendCall = true

    /**
     * Reads callId at call time, so callId must be set before an extension or poll runs.
     */
    private fun callDurationRequest() = callingRepository.getCallDuration(this.callId)

    var endRemainingTime : String? = null

    var callStatesData : List<CallState>? = null

    var alertCards : List<CardsModel>? = null

    var serviceProvider : ServiceProvider? = null

    var callStated = false

    var callId : String? = null

    var roomId : String? = null

    var afb_user_id : String? = null

    var event : TUICallEvent.Event? = null

    var paymentDoneNow = false

    var profileId : String? = null

    var remainingTime : Int? = null

    fun endCall(endCall : EndCallRequest) = callingRepository.endCall(endCall)

    fun startCall(startCall : StartCallRequest) : Call<ResponseWrapper<StartCallResponse>> {
        // Set before the request is enqueued, so it stays true even if the start request later
        // fails.
        callStated = true
        return callingRepository.startCall(startCall)
    }

    // Polls the call duration while the call is accepted, retrying every 5 seconds until connected
    private fun updateDuration(){
        callDurationRequest().enqueue(object : Callback<ResponseWrapper<CallDurationResponse>> {
            override fun onFailure(call: Call<ResponseWrapper<CallDurationResponse>>, t: Throwable) {
                // A network failure only re-enables extension and schedules no further poll.
                canExtendCall = true
            }

            override fun onResponse(
                call: Call<ResponseWrapper<CallDurationResponse>>,
                response: Response<ResponseWrapper<CallDurationResponse>>
            ) {
                // Responses are handled while the counter is 0 through 7, so at most 8 per poll
                // run are processed. At 8, the response is dropped unchanged.
                if(callDurationTimes > 7) return
                // If the TUI call status is not Accept, the response is discarded and nothing is
                // rescheduled.
                if (TUICallState.getInstance().user.callStatus.get() == TUICallDefine.Status.Accept) {
                    callDurationTimes++
                    canExtendCall = true
                    if(response.isSuccessful){
                        val res = response.body()
                        val status = res?.data?.status
                        if(status == "connected"){
                            // Once the server reports the call connected, any queued retry is
                            // cancelled so polling stops.
                            durationHandler?.removeCallbacksAndMessages(null)
                            remainingDuration = res?.data?.duration
                            val code = res?.data?.code
                            // Code "101" carries a message shown as a toast. A missing message
                            // becomes an empty string.
                            if(code == "101"){
                                val message = res?.data?.message ?: ""
                                showToast.postValue(message)
                            }
                        } else{
                            // The handler is created lazily on the main looper, and pending
                            // callbacks are cleared before posting so only one retry is queued at
                            // a time.
                            if(durationHandler == null){
                                durationHandler = Handler(Looper.getMainLooper())
                            } else {
                                durationHandler?.removeCallbacksAndMessages(null)
                            }
                            durationHandler?.postDelayed({
                                updateDuration()
                            }, 5000)
                        }
                    }
                }
            }
        })
    }

    /**
     * Shared by the poll's retries and onCleared, which empties it.
     */
    private var durationHandler : Handler? = null

    fun extendCallDuration(){
        // The flag is checked and cleared before enqueueing, so a second tap while a request is in
        // flight does nothing.
        if(canExtendCall){
            canExtendCall = false
            callingRepository.extendCallDuration(callId).enqueue(object : Callback<ResponseWrapper<ExtendCallResponse>>{
                override fun onFailure(call: Call<ResponseWrapper<ExtendCallResponse>>, t: Throwable) {
                    canExtendCall = true
                }

                override fun onResponse(call: Call<ResponseWrapper<ExtendCallResponse>>, response: Response<ResponseWrapper<ExtendCallResponse>>) {
                    if(response.isSuccessful){
                        // Resetting the counter gives the new poll a fresh budget of 8 handled
                        // responses.
                        callDurationTimes = 0
                        updateDuration()
                        paymentDone.postValue(false)
                    }
                }
            })
        }
    }

    /**
     * Returns the epoch in whole seconds by dividing milliseconds by 1000 and truncating, so
     * 90_500 gives 90.
     */
    fun convertEpoch(epoch: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = epoch

        val sdf = SimpleDateFormat("hh:mm:ss dd MM yyyy")
        sdf.timeZone = calendar.timeZone

        return calendar.time.time / 1000
    }

    override fun onCleared() {
        // Drops any pending retry so no poll runs after the ViewModel is cleared.
        durationHandler?.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun initiateCall(initiateCall : InitiateCallRequest) = callingRepository.initiateCall(initiateCall)

    fun endCallTracking(){
        // If building the payload throws, the exception is swallowed and no event is logged.
        try {
            JSONObject().apply {
                put("source_location", "astro_listing_cta")
                put("astrologer_id", agentId)
                put("astrologer_name", agentName)
                put("astrologer_rating", agentRating)
                put("astrologer_experience", agentExperience)
                // Prices are sent as strings, or as null when unset.
                put("astrologer_original_price", agentOriginalPrice?.toString())
                put("astrologer_discount_price", agentDiscountedPrice?.toString())
                put("astrologer_call_medium", "VoIP")
                put("call_duration", callDuration)
                // True only when the last stored TUI event was a busy line.
                put("busy", event == TUICallEvent.Event.USER_LINE_BUSY)
                // The wallet balance is added only for logged-in users.
                if(prefs.getBoolean("is_user_logged_in")){
                    put("wallet_balance", prefs.getString("wallet_balance", ""))
                }
                put("free_call", freeCall)
                // False when serviceProvider is null.
                put("voip_experiment", serviceProvider?.voip == true)
            }.also {
                analyticsInstance.logEvent(
                    "astro_call_end",
                    eventType = "user",
                    subType = "system",
                    source = "mandir",
                    location = "templeTab",
                    attr1 = this.agentId,
                    attr2 = this.agentName,
                    attr3 = this.agentRating,
                    attr4 = this.agentExperience,
                    attr5 = this.agentOriginalPrice?.toString(),
                    attr6 = this.agentDiscountedPrice?.toString(),
                    mixpanel = it,
                    isMixpanelEvent = true
                )
            }
        } catch (_: Exception){

        }
    }

    /**
     * Logs the event with the MQTT and Mixpanel flags set, under source "astroTab". The attributes
     * default to empty strings and the payload defaults to null.
     */
    fun fireEvent(eventName: String, subType : String, attr1: String="", attr2: String="", jsonObject : JSONObject?=null){
        analyticsInstance.logEvent(eventName, eventType = "user", subType = subType, source = "astroTab", attr1 = attr1, attr2 = attr2, isMqttEvent = true, mixpanel = jsonObject, isMixpanelEvent = true)
    }

    /**
     * Read by endCallTracking as the reported call_duration.
     */
    var callDuration : Int? = 0

    /**
     * True when the remaining time is below the threshold. For example, 30 against 60 gives true,
     * while both null gives 0 < 0, which is false.
     */
    fun showRechargeNow(): Boolean{
        return (remainingTime ?: 0) < (callEndThreshold ?: 0)
    }

}
