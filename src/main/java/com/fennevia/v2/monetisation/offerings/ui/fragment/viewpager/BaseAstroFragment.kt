/*
 * Shared base for astrologer call screens that ties an in-app voice call to the UI.
 * addCallObservers creates the call-info and waiting/accepted view models and attaches observers
 * that mirror mute and speaker state onto either of two bindings, count down the paid time left,
 * and end the call on the server once the status drops to None. After the server answers, the
 * wallet is refreshed and either a recharge or a rating dialog opens. setObservers wires one-shot
 * flags from the calling, activity-shared and main view models, and removeObservers detaches the
 * call observers and unbinds the service.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.call.view.fragment.BaseCallingFragment
import com.fennevia.v2.monetisation.offerings.call.viewmodel.AudioCallUserInfoViewModel
import com.fennevia.v2.monetisation.offerings.call.viewmodel.AudioCallerWaitingAndAcceptedViewModel
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallResponse
import com.fennevia.v2.wallet.ui.viewmodel.WalletBalanceViewModel
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.Observer
import databinding.AstroFragmentBinding
import databinding.OfferingsMainFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.preferences.AppPreferences
import network.ResourceStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses supply the screen updates through the abstract hooks, and this class decides when
 * each one runs.
 */
abstract class BaseAstroFragment<VB : ViewBinding> : BaseCallingFragment<VB>() {

    val prefsInstance: AppPreferences by inject()
    val mainViewModel: MainViewModel by activityViewModel()
    private val walletBalanceViewModel: WalletBalanceViewModel by inject()

    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Receives the balance string right after it is stored under wallet_balance by a successful
     * wallet fetch.
     */
    abstract fun setWalletBalance(connectCoinBalance: String)

    /**
     * Called on each accepted-call tick with the formatted remaining time when
     * callingViewModel.showRechargeNow() is true, and hideRechargeNowVoip gets the same string
     * otherwise.
     */
    abstract fun showRechargeNowVoip(time: String)

    abstract fun showCallView()

    abstract fun hideRechargeNowVoip(time: String)

    abstract fun updateWalletBalance()

    abstract fun hideKnowlarity()

    abstract fun hideVoip()

    abstract fun showRatingDialog()

    /**
     * Stays null until addCallObservers runs, so the tick observer's status check fails and no
     * countdown happens before then.
     */
    private var callingInfoViewModel: AudioCallUserInfoViewModel? = null

    // Updates the remaining call time every tick and hangs up once it runs out
    private var timeCountObserver: Observer<Int> = Observer {
        // Work is posted to the root view so it runs on the UI thread, and it is skipped when
        // there is no binding.
        if (binding != null && binding!!.root != null) {
            binding!!.root.post {
                // Counting only happens while the status is Accept, and ticks of zero are ignored.
                if (callingInfoViewModel?.callStatus?.get() == TUICallDefine.Status.Accept) {
                    if (it > 0) {
                        callingViewModel.callDuration = it
                        val remainingTime2 = callingViewModel.remainingDuration
                        if (remainingTime2 != null) {
                            // The tick is stored as callDuration and subtracted from
                            // remainingDuration: a remainingDuration of 300 with a tick of 120
                            // leaves 180, which is formatted; a tick of 300 leaves 0, which takes
                            // the else branch.
                            val remainingTime = remainingTime2.toInt() - it
                            callingViewModel.remainingTime = remainingTime
                            val formatedTime = if (remainingTime > 0) {
                                DateTimeUtil.formatSecondsTo00(remainingTime)
                            } else {
                                // This flag later picks the recharge dialog over the rating
                                // dialog. It also makes paymentDone re-initiate the call rather
                                // than extend it.
                                callingViewModel.callEndedBecauseOfTimer = true
                                waitingAndAcceptViewModel?.hangup()
                                "00:00"
                            }

                            if (callingViewModel.showRechargeNow()) {
                                showRechargeNowVoip(formatedTime)
                            } else {
                                hideRechargeNowVoip(formatedTime)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Binding types other than the two listed are left untouched.
     */
    private var isMicMuteObserver: Observer<Boolean> = Observer { state ->
        if (binding is AstroFragmentBinding) {
            (binding as AstroFragmentBinding).muteButton.isActivated = state
        } else if (binding is OfferingsMainFragmentBinding) {
            (binding as OfferingsMainFragmentBinding).muteButton.isActivated = state
        }
    }

    private var isSpeakerObserver: Observer<Boolean> = Observer { state ->
        if (binding is AstroFragmentBinding) {
            (binding as AstroFragmentBinding).speakerButton.isActivated = state
        } else if (binding is OfferingsMainFragmentBinding) {
            (binding as OfferingsMainFragmentBinding).speakerButton.isActivated = state
        }
    }

    // Status None means the call is over, so it is ended on the server as well
    private var callStatusObserver: Observer<TUICallDefine.Status> = Observer { status ->
        if (status == TUICallDefine.Status.None) {
            // The call is hung up, the observers are detached and the fragment is paused before
            // the server request, so later status or tick events do not reach this screen.
            waitingAndAcceptViewModel?.hangup()
            removeObservers()
            pausedFragment()
            // callEnded guards against a second end request when the call was already closed
            // elsewhere, for example by the hidBottomSheet observer.
            if (!callingViewModel.callEnded) {
                try {
                    callingViewModel.endCall(
                        EndCallRequest(
                            callingViewModel.callId,
                            callingViewModel.convertEpoch(System.currentTimeMillis()),
                            callingViewModel.roomId
                        )
                    )
                        .enqueue(object : Callback<ResponseWrapper<EndCallResponse>> {
                            // Failure and success run the same steps, so the call view closes and
                            // a dialog appears whatever the server replies.
                            override fun onFailure(
                                call: Call<ResponseWrapper<EndCallResponse>>,
                                t: Throwable
                            ) {
                                callingViewModel.callEnded = true
                                hideVoip()
                                getWalletBalance()
                                callingViewModel.endCallTracking()
                                if (callingViewModel.callEndedBecauseOfTimer) {
                                    rechargeNowDialog()
                                } else {
                                    showRatingDialog()
                                }

                            }

                            override fun onResponse(
                                call: Call<ResponseWrapper<EndCallResponse>>,
                                response: Response<ResponseWrapper<EndCallResponse>>
                            ) {
                                callingViewModel.callEnded = true
                                hideVoip()
                                getWalletBalance()
                                callingViewModel.endCallTracking()
                                if (callingViewModel.callEndedBecauseOfTimer) {
                                    rechargeNowDialog()
                                } else {
                                    showRatingDialog()
                                }

                            }
                        })
                } catch (e: Exception) {
                    callingViewModel.callEnded = true
                    hideVoip()
                }
            }
        }
    }

    /**
     * Each call creates fresh view model instances, and observers on any earlier instances are not
     * detached here.
     */
    fun addCallObservers() {
        callingInfoViewModel = AudioCallUserInfoViewModel()
        waitingAndAcceptViewModel = AudioCallerWaitingAndAcceptedViewModel()

        callingInfoViewModel?.callStatus?.observe(callStatusObserver)
        waitingAndAcceptViewModel?.isMicMute?.observe(isMicMuteObserver)
        waitingAndAcceptViewModel?.isSpeaker?.observe(isSpeakerObserver)
        callingInfoViewModel?.timeCount?.observe(timeCountObserver)
        // hangUp is bound to the view lifecycle, unlike the other observers, which removeObservers
        // must detach by hand.
        callingViewModel.hangUp.observe(viewLifecycleOwner) {
            waitingAndAcceptViewModel?.hangup()
        }
    }

    /**
     * Each call observes a new LiveData from the wallet view model. Only SUCCESS is handled:
     * show_wallet is saved, defaulting to true when wallet is null, and a non-null balance is
     * saved and passed to setWalletBalance. Other statuses and any exceptions are ignored.
     */
    fun getWalletBalance() {
        try {
            walletBalanceViewModel.getWalletBalance().observe(viewLifecycleOwner, {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        it.data?.let { response ->
                            prefsInstance.putBoolean(
                                "show_wallet",
                                response.wallet ?: true
                            )
                            response.balance?.let { balance ->
                                prefsInstance.putString(
                                    "wallet_balance",
                                    balance
                                )
                                setWalletBalance(balance)
                            }
                        }
                    }
                    else -> {
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * All steps share one try block, so an exception is swallowed and the steps after it are
     * skipped.
     */
    fun removeObservers() {
        try {
            unbindService()
            callingInfoViewModel?.callStatus?.removeObserver(callStatusObserver)
            waitingAndAcceptViewModel?.isMicMute?.removeObserver(isMicMuteObserver)
            waitingAndAcceptViewModel?.isSpeaker?.removeObserver(isSpeakerObserver)
            callingInfoViewModel?.timeCount?.removeObserver(timeCountObserver)
            callingViewModel.hangUp.removeObservers(viewLifecycleOwner)

        } catch (e: Exception) {
        }
    }

    /**
     * Most handlers below post false or null back after acting, so each event is handled once per
     * raised value.
     */
    open fun setObservers() {

        sharedViewModel.cancelCall.observe(viewLifecycleOwner) {
            if (it == true) {
                waitingAndAcceptViewModel?.hangup()
                sharedViewModel.cancelCall.postValue(false)
            }
        }
        // paymentDone is not reset here, so it is acted on again whenever it is observed as true.
        callingViewModel.paymentDone.observe(viewLifecycleOwner) {
            if (it == true) {
                if (callingViewModel.callEndedBecauseOfTimer) {
                    callingViewModel.reInitiateCall.postValue(true)
                } else {
                    callingViewModel.extendCallDuration()
                }
            }
        }
        callingViewModel.showSnackBar.observe(viewLifecycleOwner) {
            if (it != null) {
                showSnackBar(binding, it)
            }

        }
        callingViewModel.showToast.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                showToast(it, Toast.LENGTH_LONG)
                callingViewModel.showToast.postValue(null)
            }
        }

        // The rating dialog is only shown for calls that actually started.
        callingViewModel.showRatingDialog.observe(viewLifecycleOwner) {
            if (it == true && callingViewModel.callStated) {
                showRatingDialog()
            }
        }

        // An ended call closes the call view, refreshes the wallet and records tracking unless the
        // timer ended it; otherwise the call view is brought back.
        callingViewModel.destroyCallingView.observe(viewLifecycleOwner) {
            if (it == true) {
                if (callingViewModel.callEnded) {
                    hideVoip()
                    if (callingViewModel.callStated) {
                        showRatingDialog()
                    }
                    getWalletBalance()
                    if (!callingViewModel.callEndedBecauseOfTimer) {
                        callingViewModel.endCallTracking()
                    }
                } else {
                    showCallView()
                }
                callingViewModel.destroyCallingView.postValue(false)
            }
        }

        // Marking callEnded here stops callStatusObserver from sending its own end request when
        // the status later becomes None.
        mainViewModel.hidBottomSheet.observe(viewLifecycleOwner) {
            if (it) {
                mainViewModel.showBottomSheet.postValue(null)
                callingViewModel.callEnded = true
                hideKnowlarity()

                mainViewModel.hidBottomSheet.postValue(false)
                getWalletBalance()
            }

        }

        // The subclass refreshes its display, and the flag is cleared for the next update.
        sharedViewModel.walletBalanceUpdated.observe(viewLifecycleOwner) {
            if (it == true) {
                updateWalletBalance()
                sharedViewModel.walletBalanceUpdated.postValue(false)
            }
        }
    }

    // Shows a centered snack bar with a tick icon, lifted above the bottom bar
    private fun showSnackBar(binding: ViewBinding?, message: String) {
        // With no binding there is no view to anchor to, so nothing is shown.
        val root = binding?.root ?: return
        val snackBar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        val snackBarView = snackBar.view
        // The padding values are raw pixels, not dp.
        snackBarView.setPadding(40, 50, 0, 50)
        snackBarView.background = ContextCompat.getDrawable(root.context, R.drawable.snackbar_bg)
        val textView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.gravity = Gravity.CENTER
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_circle, 0, 0, 0)
        textView.compoundDrawablePadding =
            snackBar.context.resources.getDimensionPixelOffset(R.dimen.M)
        // Margins only change when the snack bar sits in a CoordinatorLayout.
        val params = snackBarView.layoutParams as? CoordinatorLayout.LayoutParams
        val context = root.context
        if (context != null && params != null) {
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                DeviceDetails.dpToPx(context, 60) + params.bottomMargin
            )
        }
        snackBarView.layoutParams = params
        snackBar.show()
    }


}
