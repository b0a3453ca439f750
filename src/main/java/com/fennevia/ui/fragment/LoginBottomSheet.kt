/*
 * Shows a login bottom sheet with two login buttons, labelled for Truecaller or for phone/OTP
 * depending on whether Truecaller is installed, plus an optional title, subtitle and logo taken
 * from the fragment arguments. onViewCreated reads the arguments, fills the views, wires the
 * buttons and logs impression events. Each event carries the source and exact location and a
 * "yes"/"no" Truecaller flag from isTruecallerPresent and mixpanel. The shouldDismissLogin flag
 * links the buttons to onDismiss: a login button clears it before dismissing, so only other
 * dismissals post dismissLogin to the shared MainViewModel.
 */
package com.fennevia.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.LoginBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.main.MainViewModel
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import tn.LoginBottomSheetArgs

class LoginBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: LoginBottomSheetBinding
    private var sourceLocation: String = ""
    private var exactLocation: String = ""

    /**
     * Stays true when there are no arguments; once arguments exist, getBoolean gives false if the
     * hitGodsApi key is absent.
     */
    private var callGodsApi = true

    val analyticsInstance: Analytics by inject()
    private val viewModel: MainViewModel by inject()

    private var titleText: String? = ""
    private var subtitleText: String? = ""
    private var logoUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plain bundle keys, as written by newInstance.
        arguments?.getString("source")?.let { sourceLocation = it }
        arguments?.getString("exactLocation")?.let { exactLocation = it }

        arguments?.let {
            callGodsApi = it.getBoolean("hitGodsApi")
            AppLogger.log("callGodsAPI: $callGodsApi get boolean 79")
        }
        // Read after the raw keys, so a non-null safe-args source replaces the "source" string
        // read above; null fields keep their earlier values.
        arguments?.let { args ->
            val safeArgs = LoginBottomSheetArgs.fromBundle(args)
            safeArgs.source?.let { sourceLocation = it }
            safeArgs.title?.let { titleText = it }
            safeArgs.subtitle?.let { subtitleText = it }
            safeArgs.logoUrl?.let { logoUrl = it }
        }

        // Truecaller login option
        val isTruecallerInstalled = DeviceDetails.isTruecallerInstalled(context?.packageManager)
        // if truecaller is not installed then visibility gone

        binding.btnTcLogin.isVisible = isTruecallerInstalled

        // With Truecaller installed the buttons read Truecaller/phone; otherwise they read missed
        // call/OTP.
        if (DeviceDetails.isTruecallerInstalled(context?.packageManager)) {
            binding.btnTcLogin.text = getString(R.string.login_via_truecaller)
            binding.btnOtpLogin.text = getString(R.string.login_with_phone)
        } else {
            binding.btnTcLogin.text = getString(R.string.login_viaMissedCall)
            binding.btnOtpLogin.text = getString(R.string.login_withOTP)
        }

        // A null or empty title or subtitle leaves the layout's own text in place.
        if (!titleText.isNullOrEmpty()) {
            binding.title.text = titleText
        }
        if (!subtitleText.isNullOrEmpty()) {
            binding.subtitle.text = subtitleText
        }
        // A null logoUrl is passed as an empty string, with ic_bottom_sheet_logo as the second
        // argument.
        binding.icTopLogo.loadImageNormal(logoUrl ?: "", R.drawable.ic_bottom_sheet_logo)

        binding.btnTcLogin.setOnClickListener {
            // Cleared before dismiss() so onDismiss skips posting dismissLogin and the dismiss
            // event for a login choice.
            shouldDismissLogin = false
            dismiss()
        }
        binding.btnOtpLogin.setOnClickListener {
            shouldDismissLogin = false
            dismiss()
        }

        // Record time spent on bottom sheet
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver("login_bottomDrawer_timespent","login_bottomDrawer",analyticsInstance)
        )

        binding.ivClose.setOnClickListener { dismiss() }

        analyticsInstance.logEvent("login", "app", location = sourceLocation,
            source = "internal", attr1 = exactLocation,
            attr2 = isTruecallerPresent(),
            isMixpanelEvent = true,
            mixpanel = mixpanel())
        analyticsInstance.logEvent(
            "login_bottomDrawer_impression",
            "user",
            attr2 = isTruecallerPresent(),
            location = sourceLocation,
            subType = "impression",
            source = "login_bottomDrawer",
            isMixpanelEvent = true,
            mixpanel = mixpanel(),
            attr1 = exactLocation,
        )
        // Unlike the logEvent calls above, attr1 here is the source location and attr3 the exact
        // location.
        analyticsInstance.recordOneTimeEventsFirst(
            "login_bottomDrawer_impression",
            "user",
            "impression",
            "login_bottomDrawer",
            attr1 = sourceLocation,
            attr2 = isTruecallerPresent(),
            isCleverTapEvent = false,
            mixpanel = mixpanel(),
            attr3 = exactLocation,
        )
    }

    /**
     * Queries the package manager on every call; with no attached context it passes null to the
     * check.
     */
    fun isTruecallerPresent() = if (DeviceDetails.isTruecallerInstalled(context?.packageManager)) "yes" else "no"

    /**
     * Builds a fresh object per call, e.g. from newInstance: both locations "rewards_web",
     * tc_presence "no" when Truecaller is absent.
     */
    fun mixpanel() =
        JSONObject().apply {
            put("feature_level_source_location", sourceLocation)
            put("tc_presence", isTruecallerPresent())
            put("source_location", exactLocation)
        }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // True unless a login button was pressed, so the close icon ends up here and reports a
        // dismissal.
        if (shouldDismissLogin) {
            viewModel.dismissLogin.postValue(true)
            fireClickEvent("login_bottomDrawer_dismiss")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Posts without checking shouldDismissLogin.
        viewModel.dismissLogin.postValue(true)
    }

    /**
     * Logged on every pause, not only when the sheet closes.
     */
    override fun onPause() {
        super.onPause()

        analyticsInstance.logEvent(
            "login_bottomDrawer_exit",
            "app",
            source = "internal"
        )

    }

    /**
     * Starts true for every new instance; only the two login buttons set it to false.
     */
    var shouldDismissLogin = true

    fun fireClickEvent(value: String) {
        analyticsInstance.logEvent(value,
            "user",
            subType = "click",
            source = "login_bottomDrawer",
            attr2 = isTruecallerPresent(),
            location = sourceLocation,
            isMixpanelEvent = true,
            mixpanel = mixpanel(),
        )
    }

    /**
     * Adds the fragment in its own transaction and commits with commitAllowingStateLoss, so show
     * can be called even after the host's state is saved.
     */
    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object {

        /**
         * Both the source and exact location are fixed to "rewards_web"; only hitGodsApi varies.
         */
        fun newInstance(hitGodsApi:Boolean) = LoginBottomSheet().apply {
            val args = Bundle().apply {
                putString("source", "rewards_web")
                putString("exactLocation", "rewards_web")
                putBoolean("hitGodsApi", hitGodsApi)
            }
            arguments = args
        }
    }
}
