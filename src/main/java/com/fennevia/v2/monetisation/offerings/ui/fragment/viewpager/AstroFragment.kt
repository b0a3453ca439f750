/*
 * Hosts the astro tab: it places a feed fragment in its child container, sets up the toolbar with
 * the wallet balance, and keeps an in-call card and a pre-call bottom sheet in step with the
 * current call. When the view is created, it takes the analytics source from the fragment
 * arguments or the shared view model's deeplink arguments, sets up click handlers and observers,
 * and shows the call card if the user's call status is already Accept. Call hooks overridden from
 * the base class fill the card from values held by callingViewModel. Navigation leads to the
 * calling screen, a wallet deep link or a rating dialog.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController

import databinding.AstroFragmentBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.call.state.TUICallState
import com.fennevia.v2.monetisation.offerings.model.astroFeed.ShowBottomSheet
import com.fennevia.v2.uicomponents.convertDpToPx
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine

import org.json.JSONObject

import org.koin.android.ext.android.inject

/**
 * Every view access goes through the nullable binding, so any update that arrives while no view
 * exists is skipped.
 */
class AstroFragment : BaseAstroFragment<AstroFragmentBinding>() {
    private val analytics: Analytics by inject()
    /**
     * Stays empty until it is read from the arguments or the deeplink arguments, and falls back to
     * homepage_bottom_nav before it is handed to callingViewModel.
     */
    private var source = ""
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): AstroFragmentBinding {
        return AstroFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The feed is created with two empty arguments and replaces whatever sits in
        // nav_host_fragment_astro, so each new view gets a new feed instance.
        childFragmentManager.commit {
            replace(R.id.nav_host_fragment_astro, AstroFeedFragment.newInstance("", ""), null)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns 190 dp converted to pixels, so the snackbar offset scales with screen density.
     */
    override fun getSnackBarBottomPosition(context: Context): Int {
        return convertDpToPx(context, 190f).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source may come from the fragment arguments or from a pending deeplink; both are consumed once
        if (arguments != null && arguments?.containsKey("source") == true) {
            source = arguments?.getString("source", "") ?: ""
            arguments?.clear()
        } else
            arguments?.clear()

        // This check runs after the fragment arguments, so a deeplink source wins; for example,
        // arguments source=push with deeplink source=banner leaves source as banner.
        if (mainViewModel.deeplinkArguments != null && mainViewModel.deeplinkArguments?.containsKey("source") == true) {
            source = mainViewModel.deeplinkArguments?.getString("source", "") ?: ""
            mainViewModel.deeplinkArguments?.clear()
        } else
            mainViewModel.deeplinkArguments?.clear()
        mainViewModel.deeplinkArguments?.clear()
        binding?.toolbar?.backButton?.visibility = View.GONE
        binding?.toolbar?.walletAmount?.visibility = View.VISIBLE
        binding?.toolbar?.title?.text = getString(R.string.astro_tab_title)

        getWalletBalance()
        onClicks()
        setObservers()
        // Shows the call card again when the view is rebuilt while a call is already accepted.
        if (TUICallState.instance.selfUser.get().callStatus.get() == TUICallDefine.Status.Accept) {
            showCallView()
        }
        try {
            analytics.logEvent(
                "astro_bottomnav_click", "user", "click", "mandir",
                screenName = "astroTab",
            )
            val walletBalance = prefsInstance.getString("wallet_balance", "")
            // The default applies only after both argument sources are used up, so setSource never
            // receives an empty string.
            if (source.isEmpty()) source = "homepage_bottom_nav"
            callingViewModel.setSource(source)
            analytics.logEvent(
                "astro_listing_impression", "user", "impression", "mandir",
                screenName = "templeTab",
                source = source,
                wallet_balance = walletBalance,
                properties = JSONObject().put("wallet_balance", walletBalance)
                    .put("source_location", source),
            )
        } catch (e: Exception) {

        }
    }

    private fun onClicks() {
        // Toolbar taps are forwarded only when the context is a MainActivity; otherwise the cast
        // yields null and nothing happens.
        binding?.let {
            it.toolbar.sideMenu.setOnClickListener {
                (context as? MainActivity)?.openDrawer()
            }
            it.toolbar.walletAmount.setOnClickListener {
                (context as? MainActivity)?.doOnMenuWalletClick()
            }
            // An empty listener makes the sheet clickable, so taps are consumed there instead of
            // reaching the views beneath it.
            it.bottomSheetView.setOnClickListener { }
            it.callView.setOnClickListener {
                goToCallScreen()
            }
            it.leaveCallView.setOnClickListener {
                val callStatus = TUICallState.instance.selfUser.get().callStatus
                // The leave dialog opens only while the call is Accept or Waiting; taps in any
                // other status are ignored.
                if ((callStatus.get() == TUICallDefine.Status.Accept) || (TUICallState.instance.selfUser.get().callStatus.get() == TUICallDefine.Status.Waiting)) {
                    leaveDialog()
                }
            }
            // bottom_card is passed as the origin label for the speaker and mute toggles.
            it.ivSpeaker.setOnClickListener {
                speakerClick("bottom_card")
            }
            it.ivMuteMic.setOnClickListener {
                muteClick("bottom_card")
            }
        }
    }

    override fun setObservers() {
        super.setObservers()
        // Null values are ignored, and showBottomSheet posts null after handling a sheet, so each
        // posted sheet is shown once.
        mainViewModel.showBottomSheet.observe(
            viewLifecycleOwner
        ) { sheet ->
            if (sheet != null) {
                showBottomSheet(sheet)
            }
        }
    }

    private fun goToCallScreen() {
        try {
            // Pausing and removing observers before navigating stops this fragment from reacting
            // to call updates while the calling screen is open; navigation errors are swallowed.
            pausedFragment()
            removeObservers()
            findNavController()
                .navigate(R.id.action_offeringsMainFragment_to_navigation_calling, null, null, null)
        } catch (e: Exception) {

        }
    }

    /**
     * Fills the call card from callingViewModel, and for the call_state_ending entry sets the
     * low-balance texts and the recharge action.
     */
    override fun showCallView() {
        bindService()
        binding?.callView?.visibility = View.VISIBLE
        binding?.tvCallerName?.text = callingViewModel.agentName
        binding?.profileImage?.loadImageSvgOrNormal(callingViewModel.agentImage.orEmpty())
        // The {CALL_DURATION} placeholder is stripped, so the subheading shows without a duration;
        // a null subheading gives an empty text.
        binding?.tvPostOfCall?.text =
            callingViewModel.subHeading?.replace("{CALL_DURATION}", "") ?: ""
        binding?.ivVerifiedUser?.loadImageSvgOrNormal(callingViewModel.agentVerificationImage.orEmpty())
        callingViewModel.callStatesData?.forEach { callStates ->
            if (callStates.type == "call_state_ending") {
                binding?.tvInfo?.text = callStates.button?.text
                // remainingTime is formatted by DateTimeUtil into the placeholder, and null counts
                // as 0 seconds.
                binding?.tvTime?.text = callingViewModel.endRemainingTime?.replace(
                    "{CALL_DURATION}",
                    DateTimeUtil.formatSecondsTo00(callingViewModel.remainingTime ?: 0)
                )
                binding?.endCallTv?.text = callStates.subHeader?.heading?.text
                // The template is overwritten only after it has filled tvTime, so later timer
                // ticks in show/hideRechargeNowVoip fill the header template instead.
                callingViewModel.endRemainingTime = callStates.header?.heading?.text
                binding?.rechargeNowView?.setOnClickListener {
                    try {
                        callingViewModel.paymentDoneNow = false
                        val navController = findNavController()
                        // The wallet deep link carries the agent's original price as the charge
                        // parameter and calling as the source.
                        navController.navigate(Uri.parse("https://app.example/app-share/?screen=wallet&source=calling&charge=${callingViewModel.agentOriginalPrice}"))
                    } catch (e: Exception) {
                    }
                }
            }
        }
        addCallObservers()
        // Both icons mirror the current speaker and mute states; a null waitingAndAcceptViewModel
        // leaves both deactivated.
        binding?.ivSpeaker?.isActivated = waitingAndAcceptViewModel?.isSpeaker?.get() == true
        binding?.ivMuteMic?.isActivated = waitingAndAcceptViewModel?.isMicMute?.get() == true
    }

    private fun showBottomSheet(it: ShowBottomSheet?) {
        if (it != null) {
            binding?.bottomSheetView?.visibility = View.VISIBLE
            binding?.apply {
                tvHeader.text = it.callMetaData?.preCallMetaData?.header
                tvTitle.text = it.callMetaData?.preCallMetaData?.title
                binding?.sheetAgentImage?.loadImageSvgOrNormal(
                    it.astroCallInfoCardMetadata?.agentImage ?: ""
                )
            }
            // Resetting the LiveData to null stops the same sheet from reappearing when the
            // observer subscribes again on a recreated view.
            mainViewModel.showBottomSheet.postValue(null)
        }
    }

    override fun setWalletBalance(balance: String) {
        binding?.toolbar?.walletAmount?.text = balance
    }

    override fun updateWalletBalance() {
        // An empty stored balance shows ₹0; otherwise the stored string is shown as is.
        if (prefsInstance.getString("wallet_balance", "")?.isEmpty() == true) {
            binding?.toolbar?.walletAmount?.text = "₹0"
        } else {
            binding?.toolbar?.walletAmount?.text =
                prefsInstance.getString("wallet_balance", "")
        }
    }

    /**
     * Hides all three call views and tells the shared view model to refresh the astrologer list.
     */
    override fun hideVoip() {
        binding?.rechargeNowView?.visibility = View.GONE
        binding?.lowBalanceView?.visibility = View.GONE
        binding?.callView?.visibility = View.GONE
        mainViewModel.updateAstrologers.postValue(true)
    }

    /**
     * Hides the pre-call sheet and asks for the same astrologer refresh as hideVoip.
     */
    override fun hideKnowlarity() {
        binding?.bottomSheetView?.visibility = View.GONE
        mainViewModel.updateAstrologers.postValue(true)
    }

    /**
     * Does the same as showRechargeNowVoip, but hides the recharge and low-balance views and
     * colours the timer green.
     */
    override fun hideRechargeNowVoip(time: String) {
        binding?.rechargeNowView?.visibility = View.GONE
        binding?.lowBalanceView?.visibility = View.GONE
        binding?.tvCallTimer?.setTextColor(Color.parseColor("#00BD68"))
        binding?.tvCallTimer?.text = time
        binding?.tvTime?.text = callingViewModel.endRemainingTime?.replace(
            "{CALL_DURATION}",
            time
        )
    }

    override fun showRechargeNowVoip(time: String) {
        binding?.rechargeNowView?.visibility = View.VISIBLE
        binding?.lowBalanceView?.visibility = View.VISIBLE
        binding?.tvCallTimer?.setTextColor(Color.parseColor("#FA5E53"))
        binding?.tvCallTimer?.text = time
        // The time string fills {CALL_DURATION} in the stored template; with time 01:20 and a
        // template of "Ends in {CALL_DURATION}", tvTime shows "Ends in 01:20".
        binding?.tvTime?.text = callingViewModel.endRemainingTime?.replace(
            "{CALL_DURATION}",
            time
        )
    }

    override fun showRatingDialog() {
        try {
            // Navigates only while the current destination is astro_fragment, so the rating dialog
            // is not opened over another screen; the bundle carries the call id, agent id and
            // agent name.
            if (findNavController()
                    .checkCurrentDestinationFragment(R.id.astro_fragment)
            ) {
                val bundle = bundleOf(
                    "call_id" to callingViewModel.callId,
                    "agent_id" to callingViewModel.agentId,
                    "astro_name" to callingViewModel.agentName
                )
                findNavController()
                    .navigate(R.id.action_astro_rating_dialog, bundle, null, null)
            }
        } catch (e: Exception) {

        }
    }

    override fun popBackNow() {

    }

}
