/*
 * Shows a login choice bottom sheet whose title, subtitle, icon and analytics context come from
 * navigation arguments. Either button routes to the same login destination, with a different
 * vendor in the bundle. onViewCreated runs setup in a fixed order: arguments are applied before
 * init and the impression events read them. The isDismissWithoutAction flag is shared between the
 * click handlers and onDismiss, so only a close without a button press logs a dismiss event and
 * signals the previous screen. Every dismissal posts true to the shared dismissLogin LiveData.
 */
package com.fennevia.v2.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.main.MainViewModel
import databinding.FragmentLoginEntryPointBottomSheetBinding
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject

class LoginEntryPointBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: FragmentLoginEntryPointBottomSheetBinding
    /**
     * Analytics location for every event; it starts empty and is replaced only by a non-null
     * navigation argument.
     */
    var source: String? = ""
    private var leaderBoardLastUpdatedTime: String? = null
    var exactLocation: String = ""
    /**
     * Stays true until a login button is pressed; onDismiss reads it to tell a plain close from a
     * move to login.
     */
    private var isDismissWithoutAction = true
    val analyticsInstance: Analytics by inject()
    val mainViewModel: MainViewModel by inject()

    var titleArg: String? = ""
    var subtitleArg: String? = ""
    var iconUrlArg: String? = ""
    val navArgs: LoginEntryPointBottomSheetArgs by navArgs()

    private fun addTimeSpentEvent() {
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                "login_bottomDrawer_timespent",
                "login_bottomDrawer",
                analyticsInstance = analyticsInstance
            )
        )
    }

    // Only non-null navigation arguments overwrite the current values
    private fun applyNavArgs() {
        // Reading navArgs with no arguments bundle would throw, so the defaults above are kept
        // instead.
        if (arguments != null) {
            navArgs.title?.let { titleArg = it }
            navArgs.subTitle?.let { subtitleArg = it }
            navArgs.iconUrl?.let { iconUrlArg = it }
            navArgs.source?.let { source = it }
            navArgs.sourceLocation?.let { exactLocation = it }
            navArgs.leaderBoardLastUpdatedTime?.let { leaderBoardLastUpdatedTime = it }
        }

    }

    private fun fireClickEvent(event: String) {
        analyticsInstance.logEvent(
            event,
            "user",
            "click",
            "login_bottomDrawer",
            location = source,
            attr2 = isTruecallerPresent(),
            isMixpanelEvent = true,
            mixpanel = mixpanel(),
        )

    }

    /**
     * Runs after applyNavArgs, so source and exactLocation already hold the argument values when
     * these three events are recorded.
     */
    private fun fireImpressionEvents() {
        analyticsInstance.logEvent(
            "login",
            "app",
            source = "internal",
            location = source,
            attr2 = isTruecallerPresent(),
            attr1 = exactLocation,
            isMixpanelEvent = true,
            mixpanel = mixpanel(),
        )
        analyticsInstance.logEvent(
            "login_bottomDrawer_impression",
            "user",
            "impression",
            "login_bottomDrawer",
            location = source,
            attr2 = isTruecallerPresent(),
            attr1 = exactLocation,
            isMixpanelEvent = true,
            mixpanel = mixpanel(),
        )

        analyticsInstance.recordOneTimeEventsFirst(
            "login_bottomDrawer_impression",
            "user",
            "impression",
            "login_bottomDrawer",
            source,
            isTruecallerPresent(),
            attr3 = exactLocation,
            isCleverTapEvent = false,
            mixpanel = mixpanel()
        )

    }

    private fun init(binding: FragmentLoginEntryPointBottomSheetBinding) {
        // Without Truecaller, updateVisibility hides btnTcLogin, so only the OTP button is visible
        // even though both labels are set.
        if (DeviceDetails.isTruecallerInstalled(context?.packageManager)) {
            binding.btnTcLogin.text = getString(R.string.login_via_truecaller)
            binding.btnOtpLogin.text = getString(R.string.login_with_phone)
            updateVisibility(binding, true)
        } else {
            binding.btnTcLogin.text = getString(R.string.login_viaMissedCall)
            binding.btnOtpLogin.text = getString(R.string.login_withOTP)
            updateVisibility(binding, false)
        }
        // An empty title keeps the layout's own title text, while an empty subtitle hides the
        // subtitle view entirely.
        if (!titleArg.isNullOrEmpty()) {
            binding.title.text = titleArg
        }
        if (!subtitleArg.isNullOrEmpty()) {
            binding.subtitle.text = subtitleArg
            binding.subtitle.visibility = View.VISIBLE
        } else {
            binding.subtitle.visibility = View.GONE
        }
        // A null icon URL becomes an empty string, and the bundled logo drawable is passed as the
        // fallback.
        binding.icTopLogo.loadImageSvgOrNormal(
            iconUrlArg ?: "",
            R.drawable.ic_bottom_sheet_logo
        )
    }

    /**
     * Returns the strings yes or no rather than a Boolean, which is what the analytics attributes
     * and the click handler's comparison use.
     */
    private fun isTruecallerPresent(): String {
        return if (DeviceDetails.isTruecallerInstalled(context?.packageManager)) {
            "yes"
        } else {
            "no"
        }
    }

    private fun onClicks() {
        binding.btnTcLogin.setOnClickListener {
            // Cleared before dismissing so onDismiss skips the dismiss event and the
            // savedStateHandle signal.
            isDismissWithoutAction = false
            fireClickEvent(
                if (isTruecallerPresent() == "yes") {
                    "login_bottomDrawer_tc_1tap"
                } else {
                    "login_bottomDrawer_missedCall"
                }
            )
            // Both buttons navigate to the same destination and differ only in loginVendor, which
            // is TRUECALLER here even when the missed-call label is shown.
            val bundle = bundleOf(
                "source" to source,
                "loginVendor" to "TRUECALLER",
                "leader_board_last_updated_time" to leaderBoardLastUpdatedTime
            )
            findNavController().navigate(R.id.action_loginBottomSheetOfferingsFragment_to_loginBottomSheetFragment,bundle)
            // dismissAllowingStateLoss does not throw if the fragment state was already saved when
            // the click arrives.
            dismissAllowingStateLoss()

        }
        binding.btnOtpLogin.setOnClickListener {
            isDismissWithoutAction = false
            fireClickEvent("login_bottomDrawer_OTP")
            // Unlike the Truecaller path, this one navigates inside a coroutine and does not
            // dismiss the sheet itself.
            lifecycleScope.launch {
                val bundle = bundleOf(
                    "source" to source,
                    "loginVendor" to "MSG91",
                    "leader_board_last_updated_time" to leaderBoardLastUpdatedTime
                )
                findNavController().navigate(
                    R.id.action_loginBottomSheetOfferingsFragment_to_loginBottomSheetFragment,
                    bundle
                )
            }

        }
        // dismiss leaves isDismissWithoutAction true, so closing by the icon counts as a dismissal
        // without action.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun updateVisibility(
        binding: FragmentLoginEntryPointBottomSheetBinding,
        isTrueCallerPresent: Boolean
    ) {
        if (isTrueCallerPresent) {
            binding.btnTcLogin.visibility = View.VISIBLE
        } else {
            binding.btnTcLogin.visibility = View.GONE

        }
    }

    //analytics
    fun mixpanel(): JSONObject {
        // Example: with source home and no Truecaller, the object holds
        // feature_level_source_location home, tc_presence no and source_location set to
        // exactLocation. A null source leaves its key out, because put with null removes the
        // mapping.
        return JSONObject().apply {
            put("feature_level_source_location", source)
            put("tc_presence", isTruecallerPresent())
            put("source_location", exactLocation)
        }
    }

    /**
     * For a dialog fragment, a cancel is followed by onDismiss, so a back press or outside tap
     * posts dismissLogin twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mainViewModel.dismissLogin.postValue(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        ) // Apply the custom theme
        // The dialog normally does not exist yet in onCreate, so onViewCreated sets the window
        // animation again.
        dialog?.window?.attributes?.windowAnimations =
            R.style.DialogAnimationSlide // Apply your custom animation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, no container applies layout params from the XML root.
        val view: View = inflater.inflate(
            R.layout.fragment_login_entry_point_bottom_sheet,
            null as ViewGroup?,
            false
        )
        binding = FragmentLoginEntryPointBottomSheetBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.dismissLogin.postValue(true)
        // Only a close without a button press logs the dismiss event and stores onDismiss true in
        // the previous back stack entry for that screen to read.
        if (isDismissWithoutAction) {
            fireClickEvent("login_bottomDrawer_dismiss")
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onDismiss", true)

        }

    }

    override fun onPause() {
        super.onPause()
        // Fires on every pause, so sending the app to the background while the sheet is open also
        // logs an exit.
        analyticsInstance.logEvent(
            "login_bottomDrawer_exit",
            source = "internal",
            eventType = "app",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimationSlide)
        // Must come before init and fireImpressionEvents, which read the argument values; binding
        // is already set by onCreateView at this point.
        applyNavArgs()
        init(binding)
        onClicks()
        addTimeSpentEvent()
        fireImpressionEvents()
    }
}
