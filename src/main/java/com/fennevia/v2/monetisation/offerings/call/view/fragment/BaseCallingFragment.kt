/*
 * Binds the call screen to HeartBeatService so that a "Reconnecting" snackbar follows the
 * service's showSnackBar and hideSnackBar signals, and builds confirmation dialogs from the alert
 * cards held by the activity-scoped CallingViewModel. bindService starts the connection, and
 * onServiceConnected registers the LiveData observers on the view lifecycle, so binding must
 * happen while the fragment has a view. onPause dismisses the snackbar and sets pausedFragment,
 * which blocks new snackbars until onResume clears it. The dialog methods dim the screen with a
 * transparent overlay, and the mute and speaker toggles log an analytics event before they change
 * the audio state held by waitingAndAcceptViewModel.
 */
package com.fennevia.v2.monetisation.offerings.call.view.fragment

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import databinding.AstroFragmentBinding
import cn.CallingBinding
import databinding.OfferingsMainFragmentBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.fennevia.R
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.call.HeartBeatService
import com.fennevia.v2.monetisation.offerings.call.viewmodel.AudioCallerWaitingAndAcceptedViewModel
import com.fennevia.v2.monetisation.offerings.call.viewmodel.CallingViewModel
import com.fennevia.v2.uicomponents.leaveCallDialoguePopup
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.TUICommonDefine
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseCallingFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * The reconnecting bar now on screen, or null when none is shown; showReconnecting only builds
     * one while this is null, so resetting it after dismiss is what lets a later signal show it
     * again.
     */
    var snackbar: Snackbar?=null

    /**
     * Koin scopes this to the activity, so the alert cards, remaining time and price read here are
     * shared with the activity's other screens.
     */
    val callingViewModel: CallingViewModel by activityViewModel()
    /**
     * True between onPause and onResume; showReconnecting will not create a snackbar while it is
     * set.
     */
    var pausedFragment = false

    private var mService: HeartBeatService? = null
    /**
     * Takes the return value of Context.bindService, so it becomes true once the bind request is
     * accepted, before onServiceConnected runs.
     */
    private var mIsBound: Boolean = false
    /**
     * Holds at most one dialog; each dialog method dismisses the previous one before it assigns a
     * new one.
     */
    private var dialog: Dialog? = null
    /**
     * Never assigned in this class; while it is null, the toggles still fire their events and
     * toasts but change no audio state, and hang-up does nothing.
     */
    var waitingAndAcceptViewModel: AudioCallerWaitingAndAcceptedViewModel? = null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast assumes the binder is the service's local MyBinder, which holds only when
            // the service runs in this process.
            val mLocalBinder: HeartBeatService.MyBinder = iBinder as HeartBeatService.MyBinder
            mService = mLocalBinder.service
            mIsBound = true
            // Observers use viewLifecycleOwner, which requires the fragment's view to exist when
            // the connection arrives.
            setServiceObserver(mLocalBinder.service)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is reset; mService keeps its last reference and the observers stay
            // registered.
            mIsBound = false
        }
    }


    /**
     * Scans the alert cards for type "post_call_completion"; if the list is null or no card
     * matches, no dialog appears. Missing texts become empty strings.
     */
    fun rechargeNowDialog() {
        callingViewModel.let {
            val list = it.alertCards
            if (list != null) {
                for (k in list) {
                    when (k.type) {
                        "post_call_completion" -> {
                            context?.let {
                                // The overlay is hidden again only in onNoClick; on yes it is left
                                // visible while popBackNow leaves the screen.
                                showTransparentView()
                                dialog?.dismiss()
                                val rechargeNowHeading = k.heading?.text ?: ""
                                val subHeading = k.subHeading?.text ?: ""
                                val positiveBtnTxt = k.successButton?.text ?: ""
                                val negativeBtnTxt = k.failureButton?.text ?: ""

                                dialog = leaveCallDialoguePopup(
                                    it,
                                    rechargeNowHeading,
                                    subHeading,
                                    positiveBtnTxt,
                                    negativeBtnTxt,
                                    "",
                                    onYesClick = {
                                        popBackNow()
                                    },
                                    onNoClick = {
                                        if (isAdded) {
                                            // Cleared before leaving for the wallet so a payment
                                            // state from earlier is not carried into the new
                                            // recharge.
                                            callingViewModel.paymentDoneNow = false
                                            hideTransparentView()
                                            // Opens the wallet screen through the app's deep link
                                            findNavController()
                                                .navigate(Uri.parse("https://deeplink.example/app-share/?screen=wallet&source=calling&charge=${callingViewModel.agentOriginalPrice}"))


                                        }
                                    })
                            }
                        }


                    }
                }
            }
        }


    }


    fun unbindService() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException, hence the
            // flag check and the catch; the flag is reset here, so a later bindService call binds
            // again.
            if (mIsBound) {
                // Cleared before the unbind call, so the flag is already false even if
                // unbindService throws.
                mIsBound = false
                context?.unbindService(serviceConnection)
            }
        }catch (ex:Exception){

        }
    }

     /**
      * Called when the user confirms in the recharge dialog; subclasses decide how the screen is
      * left.
      */
     abstract fun popBackNow()
    /**
     * BIND_AUTO_CREATE creates the service if it is not running. A refused bind returns false and
     * leaves mIsBound false, so a later call tries again; with no context nothing happens.
     */
    fun bindService() {

        try {
            context?.let {
                if (!mIsBound) {
                    mIsBound = it.bindService(
                        Intent(
                            it,
                            HeartBeatService::class.java
                        ), serviceConnection, BIND_AUTO_CREATE
                    )
                }
            }
        }catch (ex:Exception){

        }


    }


    /**
     * The event's "muted" value is the new state. For example, with the mic muted it logs
     * muted=false, then opens the mic; an unknown (null) state is treated as unmuted, so it logs
     * muted=true and closes the mic.
     */
    fun muteClick(source: String) {
        if (waitingAndAcceptViewModel?.isMicMute?.get() == true) {
            callingViewModel.fireEvent(
                "astrocall_mute",
                "click",
                source,
                "false",
                JSONObject(mapOf(
                    Pair("source_location", source),
                    Pair("muted", "false")
                ))
            )
            waitingAndAcceptViewModel?.openMicrophone()
            ToastUtil.toastShortMessage(context?.getString(R.string.tuicalling_toast_disable_mute))
        } else {
            callingViewModel.fireEvent(
                "astrocall_mute", "click", source, "true",
                JSONObject(mapOf(
                    Pair("source_location", source),
                    Pair("muted", "true")
                ))
            )
            waitingAndAcceptViewModel?.closeMicrophone()
            ToastUtil.toastShortMessage(context?.getString(R.string.tuicalling_toast_enable_mute))

        }


    }

    /**
     * Uses the card of type "call_end_confirmation"; its sub-heading has {CALL_DURATION} replaced
     * by remainingTime formatted with DateTimeUtil.formatSecondsTo00, and a null remainingTime is
     * formatted as 0.
     */
    fun leaveDialog() {

        callingViewModel.let { vm ->
            val list = vm.alertCards
            if (list != null) {
                for (k in list) {
                    when (k.type) {
                        "call_end_confirmation" -> {
                            context?.let {
                                showTransparentView()
                                dialog?.dismiss()
                                val leaveHeading = k.heading?.text ?: ""
                                val subHeading = k.subHeading?.text?.replace(
                                    "{CALL_DURATION}",
                                    DateTimeUtil.formatSecondsTo00(
                                        callingViewModel.remainingTime
                                            ?: 0
                                    )
                                ) ?: ""
                                val positiveBtnTxt = k.successButton?.text ?: ""
                                val negativeBtnTxt = k.failureButton?.text ?: ""

                                dialog = leaveCallDialoguePopup(
                                    it,
                                    leaveHeading,
                                    subHeading,
                                    positiveBtnTxt,
                                    negativeBtnTxt,
                                    "",
                                    onYesClick = {
                                        if(isAdded) {
                                            // The isAdded checks keep a late click on a detached
                                            // fragment from touching the binding or hanging up.
                                            hideTransparentView()
                                            waitingAndAcceptViewModel?.hangup()
                                        }

                                    },
                                    onNoClick = {
                                        if(isAdded) {
                                            hideTransparentView()
                                        }
                                    })
                            }
                        }


                    }
                }
            }
        }


    }


    private fun setServiceObserver(mHeartBeatService: HeartBeatService) {
        // Only true values act; false or null values are ignored by both observers.
        mHeartBeatService.showSnackBar.observe(viewLifecycleOwner) {
            if (it == true) {
                showReconnecting()
            }
        }
        mHeartBeatService.hideSnackBar.observe(viewLifecycleOwner) {
            if (it == true) {
                // Dismissing and nulling together let the next showSnackBar true build a fresh
                // bar.
                snackbar?.dismiss()
                snackbar = null
            }
        }
    }


    private fun showTransparentView() {
        // Only these three binding types have the overlay; for any other binding both helpers do
        // nothing.
        when (val bind = binding) {
            is OfferingsMainFragmentBinding -> {
                bind.transparentView?.visibility = View.VISIBLE
            }
            is CallingBinding -> {
                bind.transparentView?.visibility = View.VISIBLE
            }
            is AstroFragmentBinding -> {
                bind.transparentView?.visibility = View.VISIBLE
            }
        }
    }

    private fun hideTransparentView() {
        when (val bind = binding) {
            is OfferingsMainFragmentBinding -> {
                bind.transparentView?.visibility = View.GONE
            }
            is CallingBinding -> {
                bind.transparentView?.visibility = View.GONE
            }
            is AstroFragmentBinding -> {
                bind.transparentView?.visibility = View.GONE
            }
        }
    }

    /**
     * Extra bottom margin in pixels that lifts the snackbar above each subclass's own bottom
     * controls.
     */
    abstract fun getSnackBarBottomPosition(context: Context): Int
    override fun onDestroyView() {
        // The snackbar is not dismissed and the service is not unbound here; subclasses must call
        // unbindService themselves.
        super.onDestroyView()
    }


    private fun showReconnecting() {
        val view = binding?.root
        // Requiring no existing snackbar means repeated show signals do not stack bars.
        if(view != null && snackbar==null && !pausedFragment) {
            snackbar =
                Snackbar.make(view, "Reconnecting", BaseTransientBottomBar.LENGTH_INDEFINITE)
            // These new params replace the snackbar's own, and their margins start at zero, so the
            // bottom margin equals the subclass value.
            val params =
                CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                params.bottomMargin + getSnackBarBottomPosition(view.context)
            )
            snackbar?.view?.layoutParams = params
            // The bar is indefinite, so it stays until hideSnackBar is true or the fragment
            // pauses.
            snackbar?.show()
        }

    }

    override fun onPause() {
        super.onPause()
        pausedFragment()
    }

    override fun onResume() {
        super.onResume()
        // A snackbar dismissed during the pause is not shown again here; only a later true value
        // on showSnackBar brings it back.
        pausedFragment = false
    }

    /**
     * Public, so subclasses can also suppress the snackbar without a real pause.
     */
    fun pausedFragment() {
        snackbar?.dismiss()
        snackbar = null
        pausedFragment = true
    }


    /**
     * Same pattern as muteClick: speaker on switches to the earpiece and logs speaker=false, while
     * an off or unknown state switches to the speakerphone and logs speaker=true.
     */
    fun speakerClick(source: String) {
        if (waitingAndAcceptViewModel?.isSpeaker?.get() == true) {
            callingViewModel.fireEvent(
                "astrocall_speaker", "click", source, "false",
                JSONObject(mapOf(
                    Pair("source_location", source),
                    Pair("speaker", "false")
                ))
            )
            waitingAndAcceptViewModel?.selectAudioPlaybackDevice(TUICommonDefine.AudioPlaybackDevice.Earpiece)
            ToastUtil.toastShortMessage(context?.getString(R.string.tuicalling_toast_use_handset))
        } else {
            callingViewModel.fireEvent(
                "astrocall_speaker", "click", source, "true",
                JSONObject(mapOf(
                    Pair("source_location", source),
                    Pair("speaker", "true")
                ))
            )
            waitingAndAcceptViewModel?.selectAudioPlaybackDevice(TUICommonDefine.AudioPlaybackDevice.Speakerphone)
            ToastUtil.toastShortMessage(context?.getString(R.string.tuicalling_toast_speaker))
        }

    }
}
