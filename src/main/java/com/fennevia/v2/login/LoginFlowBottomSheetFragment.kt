/*
 * Runs a phone-number login bottom sheet with two routes: a Truecaller profile share, and a
 * six-digit OTP requested and checked on the MSG91 route. In onViewCreated the nav arguments pick
 * the vendor. Truecaller results arrive in sdkCallback, which either logs in through
 * GodSelectionStore.login or falls back to the number-entry UI. The OTP route runs from the mobile
 * field to generateOTP through AvatarRepository, then showOTPUI with a 30-second resend countdown,
 * then verifyOTP and performLogin. Login outcome, picked phone number and incoming SMS text come
 * back through the companion function fields, while UI state, login mode and the loading flag live
 * in LoginFragmentVM, and analytics events are logged at each step.
 */
package com.fennevia.v2.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.datastore.preferences.protobuf.j1_2

import androidx.viewbinding.ViewBindings

import cn.FragmentLoginFlowBottomSheetBinding

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject as l_2
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.model.GenerateOTP
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.visible
import com.fennevia.v2.liveFeed.ui.screen.LiveFeedActivity
import com.fennevia.v2.login.data.ApiError
import com.fennevia.v2.login.vm.LoginFragmentVM
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.uicomponents.checkIfTrueCallerPresent
import com.fennevia.v2.uicomponents.hideKeyboardFrom
import com.rajat.pdfviewer.PdfViewerActivity
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import com.truecaller.android.sdk.clients.VerificationCallback

import fn.AvatarRepository
import fn.GodSelectionStore
import network.ResourceStatus

import app.preferences.AppPreferences

import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import sm.LoginViewIds

/**
 * The SMS consent launch, the phone hint picker and receiver registration all go through `as?
 * MainActivity`, so under any other host activity those steps silently do nothing.
 */
class LoginFlowBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentLoginFlowBottomSheetBinding
    private val viewModel: LoginFragmentVM by viewModel()
    private val analyticsInstance: Analytics by inject()
    private val prefsInstance: AppPreferences by inject()
    private val remoteDBInstance: GodSelectionStore by inject()
    private val repoInstance : AvatarRepository by inject()
    /**
     * Label from the "source" nav argument, or empty, reported as changeInSourceScreen and
     * source_location in the success and failure events.
     */
    var source: String = ""
    private val observerUtil: ObserverUtil by inject()
    var apiCallback: VerificationCallback? = null
    private val mainViewModel: MainViewModel by viewModel()
    private var leaderBoardLastUpdatedTime: String? = null
    /**
     * Set by showLoginUI; once true, the delayed panel impression in sendLoginPanelImpressionEvent
     * is skipped.
     */
    var isMissedCallLogin: Boolean = false
    /**
     * Keeps the phone hint picker to one launch per fragment instance, however often showLoginUI
     * runs.
     */
    var isPhoneNumberSuggestionsShown :Boolean = false
    /**
     * Source label stored by initMsg91Verification and reported by the OTP impression event.
     */
    var msg91LoginFallbackSource: String = "login_userInfo"
    /**
     * Filled once by checkTrueCallerPresent and read through isTruecallerPresent as "yes" or "no"
     * for analytics and for the choice of Truecaller login mode.
     */
    var wasTruecallerPresent: Boolean = false
    /**
     * Request code for the SMS user-consent screen, which is started from MainActivity, so its
     * result reaches the activity's onActivityResult with this code.
     */
    private val SMS_CONSENT_REQUEST = 9089
    /**
     * Request code passed with the phone number hint picker IntentSender started from
     * MainActivity.
     */
    val PHONE_NUMBER_REQUEST = 12

    /**
     * The single running resend countdown; cancelTimers stops it before a new one starts or when
     * the UI changes.
     */
    var timerOtp : CountDownTimer? = null
    /**
     * Wrong OTP answers since the OTP UI was last set up; at 3 the verify button stays disabled
     * and the resend link turns into the try-again-later text.
     */
    var incorrectOTPCount : Int = 0
    /**
     * Seconds left on the countdown, written each tick and set to 0 when it finishes.
     */
    var timePending : Long = 0
    /**
     * Raw "loginVendor" nav argument; it must be null or exactly a LoginVendor constant name,
     * because setLoginModeBasedOnArgs passes it to valueOf, which throws on any other string.
     */
    var loginVendor: String? = ""


    enum class LoginVendor {
        TRUECALLER,
        MSG91
    }

    /**
     * The constant names themselves are sent as strings to GodSelectionStore.login and to
     * analytics, so renaming a constant changes the values sent out.
     */
    enum class LoginMode {
        tc_1Tap,
        tc_verifiedBefore,
        msg91_direct,
        msg91_OTP
    }
    /**
     * Stored in the view model; NONE is used while Truecaller handles the login, USER_DETAILS for
     * number entry, WAIT_FOR_OTP after an OTP has been sent.
     */
    enum class UIState {
        NONE,
        USER_DETAILS,
        WAIT_FOR_OTP
    }

    /**
     * Waits 1300 ms on a Handler bound to the calling thread's looper. If showLoginUI has run in
     * the meantime, no impression is logged. On the MSG91 route setLoginModeBasedOnArgs calls
     * showLoginUI before this is posted, so the impression is never logged there.
     */
    private fun sendLoginPanelImpressionEvent(){
        Handler().postDelayed({
            if (!isMissedCallLogin) {
                analyticsInstance.logEvent(
                    "tc_bottomDrawer_impression",
                    "user",
                    eventDescription = "impression",
                    screenName = "tc_bottomDrawer",
                    changeInSourceScreen = "login_bottomDrawer",
                    loginMode = isTruecallerPresent(),
                    isRewardEvent = true,
                    cloneMixPanelData = JSONObject().put("tc_presence", isTruecallerPresent())
                        .put("source_location", "login_bottomDrawer")
                )
                // Logs the same impression through recordOneTimeEventsFirst, with
                // registerSuperProperty set, alongside the ordinary logEvent above.
                analyticsInstance.recordOneTimeEventsFirst(
                    "tc_bottomDrawer_impression",
                    "user",
                    eventDescription = "impression",
                    screenName = "tc_bottomDrawer",
                    changeInSourceScreen = "login_bottomDrawer",
                    loginMode = isTruecallerPresent(),
                    registerSuperProperty = true,
                    cloneMixPanelData = JSONObject().put("tc_presence", isTruecallerPresent())
                        .put("source_location", "login_bottomDrawer")
                )
            }
        }, 1300)
    }

    /**
     * Must run before checkAndUpdateLeaderBoardTime and setLoginModeBasedOnArgs, which read
     * source, leaderBoardLastUpdatedTime and loginVendor.
     */
    private fun getNavArgs(){
        source = arguments?.getString("source") ?: ""
        leaderBoardLastUpdatedTime =  arguments?.getString("leader_board_last_updated_time")
        loginVendor = arguments?.getString("loginVendor")
    }


    /**
     * The timestamp is shown in two separate text views, and only when the sheet was opened with
     * source "leader_board".
     */
    private fun checkAndUpdateLeaderBoardTime(){
        if(source == "leader_board"){
            binding.tvLeaderBoardUpdated.visible()
            binding.tvLeaderBoardUpdated.text = leaderBoardLastUpdatedTime
            binding.tvLeaderBoardUpdated2.visible()
            binding.tvLeaderBoardUpdated2.text = leaderBoardLastUpdatedTime
        }
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it is removed together with the view.
     */
    private fun handleBackPress() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the number-entry container is visible, back does not leave. It re-runs
                // showLoginUI, which cancels the timer, logs a fresh user-info impression with
                // empty labels and sets USER_DETAILS again.
                if (binding.loginUiContainer.visibility == View.VISIBLE) {
                    showLoginUI("", "")
                } else {
                    ViewBindings.findNavController(this@LoginFlowBottomSheetFragment).popBackStack()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun handleOnClicks() {
        // The button is disabled until generateOTP's result re-enables it on success or error, so
        // repeated taps do not send several OTP requests. SMS consent listening starts in the same
        // tap, before any SMS can arrive.
        binding.loginButton.setOnClickListener {
            setLoginButtonState(false)
            initMsg91Verification("login_userInfo")
            initSmsRetriever()
            sendUserClickEvent("login_otp_userInfo_proceed","login_otp_userinfo")
        }

        // Re-checks the 10-digit rule after every edit, so the login button is enabled only while
        // the field holds exactly 10 characters.
        requireView().findViewById<TextInputEditText>(LoginViewIds.mobile_number)?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonBg()
            }
        })

        // Re-checks the verify button after every OTP edit; it is enabled only at exactly 6
        // characters and fewer than 3 wrong attempts.
        requireView().findViewById<TextInputEditText>(LoginViewIds.otp_view)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateOtpButtonBg()
            }
        })

        // Taps do nothing while the countdown runs. Once the text is try_again_later, a tap closes
        // the sheet. Any other text requests a new OTP with sub 10, and on success showOTPUI
        // restarts the timer and resets the wrong-attempt count.
        requireView().findViewById<TextView>(LoginViewIds.otp_wait_2)?.setOnClickListener {
            // a five character text is the running countdown
            if(requireView().findViewById<TextView>(LoginViewIds.otp_wait_2)?.text?.length != 5){
                if (requireView().findViewById<TextView>(LoginViewIds.otp_wait_2)
                        ?.text == this.getString(R.string.try_again_later)
                ) {
                    dismiss()
                } else {
                    generateOTP(10)
                }
            }
        }

        binding.verifyOtpButton.setOnClickListener {
            // The button is already limited to 6 digits by enableOTPButton; this check only keeps
            // an empty field from reaching verifyOTP, where toInt would throw.
            if (requireView().findViewById<TextInputEditText>(LoginViewIds.otp_view).length() > 0) {
                showProgressBar()
                requireView().findViewById<TextView>(LoginViewIds.otp_error)?.visibility = View.GONE
                verifyOTP(requireView().findViewById<TextInputEditText>(LoginViewIds.otp_view).text.toString())
            }
        }

        binding.backButton.setOnClickListener {
            ViewBindings.findNavController(this).popBackStack()
        }

        binding.loginUiButton.setOnClickListener {
            showLoginUI("", "")
        }
    }



    /**
     * SHOW_IMPLICIT asks for the soft keyboard as a response to the user's tap on the field.
     */
    private fun focusAndShowKeyboard(context: Context, focusableEditText: EditText) {
        //This is for requesting the focus on the edit text
        focusableEditText.requestFocus()
        //This is for bringing up the soft keyboard.
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(focusableEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun updateLoginButtonBg() {
        val validNumber = enableButton()
        with(binding.loginButton) {
            if (validNumber) {
                isClickable = true
                isEnabled = true
            } else {
                isClickable = false
                isEnabled = false
            }
        }

    }

    private fun updateOtpButtonBg() {
        val validOtp = enableOTPButton()
        with(binding.verifyOtpButton) {
            if (validOtp) {
                isClickable = true
                isEnabled = true
            } else {
                isClickable = false
                isEnabled = false
            }
        }

    }

    private fun enableButton(): Boolean {
        // Exactly 10 characters: 9 or 11 digits both return false. No prefix is typed into the
        // field, since generateOTP supplies "+91" separately.
        return (requireView().findViewById<TextInputEditText>(LoginViewIds.mobile_number)?.text.toString().length == 10)
    }

    private fun enableOTPButton(): Boolean {
        // Both conditions must hold. For example, 6 digits after the third wrong attempt (count 3)
        // still returns false.
        return binding.otpEdit.text.toString().length == 6 && incorrectOTPCount < 3
    }

    /**
     * Must run before setLoginModeBasedOnArgs, which picks tc_1Tap or msg91_OTP from this result.
     */
    private fun checkTrueCallerPresent() {
        wasTruecallerPresent = checkIfTrueCallerPresent(requireContext())
    }

    /**
     * Builds the SDK scope with sdkCallback as the result receiver, then asks for the profile only
     * if the SDK reports itself usable. When it is not usable, nothing further happens here and
     * the sheet stays in the state set by setLoginModeBasedOnArgs. Any exception from
     * getUserProfile falls back to number entry.
     */
    private fun initTruecallerSdk() {
        val trueScope = TruecallerSdkScope.Builder(requireContext(), sdkCallback)
            .consentMode(128)
            .buttonColor(Color.parseColor("#127EFD"))
            .loginTextPrefix(11)
            .loginTextSuffix(1)
            .consentTitleOption(3)
            .footerType(2)
            .sdkOptions(32)
            .build()

        TruecallerSDK.init(trueScope)
        // "en" is used when the stored language is missing or empty.
        val locale = Locale(prefsInstance.getString("selected_language", "").takeUnless { it.isNullOrEmpty() } ?: "en")
        if (TruecallerSDK.getInstance().isUsable()) {
            TruecallerSDK.getInstance().setLocale(locale)
            try {
                TruecallerSDK.getInstance().getUserProfile(this)
            } catch (e: Exception) {
                showLoginUI("login_bottomDrawer", "login_bottomDrawer_missedCall")
            }
        }
    }

    /**
     * Runs from onViewCreated, once the dialog exists, so the BottomSheetDialog cast can succeed;
     * the sheet opens fully expanded rather than peeking.
     */
    private fun init() {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        val behavior = bottomSheetDialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Truecaller results. A shared profile logs in directly with its signature and payload in
     * tc_1Tap mode; both failure callbacks go to handleTruecallerFailure.
     */
    private val sdkCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            viewModel.getLoginMode().set(LoginMode.tc_1Tap)

            // First and last name are joined with one space; the mode name is read back from the
            // view model right after being set, so it is always "tc_1Tap" here.
            remoteDBInstance.login(
                "${trueProfile.firstName} ${trueProfile.lastName}",
                trueProfile.phoneNumber,
                viewModel.getLoginMode().get()?.name ?: "",
                wasTruecallerPresent,
                context = requireContext(),
                tcSignature = trueProfile.signature,
                tcPayload = trueProfile.payload,
            )
        }

        override fun onFailureProfileShared(trueError: TrueError) {
            val errorType = trueError.errorType
            handleTruecallerFailure(trueError)
        }

        override fun onVerificationRequired(trueError: TrueError?) {
            val errorType: Int? = trueError?.errorType
            handleTruecallerFailure(trueError)
        }
    }


    /**
     * Routing by error type: null, 10 or 5 open number entry with missed-call labels; 14 logs an
     * another-number click and opens number entry; 2 or 13 log a failure and close the sheet
     * without a toast; any other type shows error_occurred, logs a failure and closes.
     */
    private fun handleTruecallerFailure(trueError: TrueError?) {
        if (trueError == null || trueError.errorType == 10
            || trueError.errorType == 5
        ) {
            showLoginUI("login_bottomDrawer", "login_bottomDrawer_missedCall")
        } else if(trueError.errorType == 14){
            sendUserClickEvent("tc_bottomDrawer_anotherNumber" , "tc_bottomDrawer")
            showLoginUI("tc_bottomDrawer", "tc_bottomDrawer_anotherNumber")
        } else if (trueError.errorType == 2
            || trueError.errorType == 13
        ) {
            // The failure event takes name, number and email from stored preferences, defaulting
            // each to an empty string, not from the Truecaller error.
            failureEvent(
                trueError.errorType.toString(),
                prefsInstance.getString("name", ""),
                prefsInstance.getString("mobileNumber", ""),
                prefsInstance.getString("email", "")
            )
            dismiss()
        } else {
            Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_LONG).show()
            failureEvent(
                trueError.errorType.toString(),
                prefsInstance.getString("name", ""),
                prefsInstance.getString("mobileNumber", ""),
                prefsInstance.getString("email", "")
            )
            dismiss()
        }
    }


    /**
     * When invoked with the hint picker's result Intent, the first three characters of the
     * credential id are dropped before storing the number. For example, a 13-character id leaves
     * its last 10. A null Intent or credential stores null.
     */
    private fun listenPhoneNumberRetrieveListener() {
        retrievePhoneNumberResultListener = { data ->
            val credential = data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
            val mobile = credential?.id?.substring(3)
            viewModel.getMobileNumber().set(mobile)
        }
    }



    @SuppressLint("ClickableViewAccessibility")
    private fun initOtpUI() {
        // Each call starts a fresh OTP session: it clears the field, cancels any previous timer so
        // two countdowns never write the same view, resets the wrong-attempt count, and re-enables
        // the OTP field.
        val otpUI = binding.otpEdit
        otpUI.requestFocus()

        // Returning true consumes the touch, so the field only takes focus and raises the
        // keyboard; default touch handling such as cursor placement does not run.
        otpUI.setOnTouchListener { v, _ ->
            focusAndShowKeyboard(v.context, otpUI)
            true
        }

        otpUI.text?.clear()
        cancelTimers()
        incorrectOTPCount = 0
        requireView().findViewById<TextView>(LoginViewIds.otp_error)?.visibility = View.GONE
        requireView().findViewById<TextInputEditText>(LoginViewIds.otp_view)?.isEnabled = true
        timerOtp =
            object : CountDownTimer(30000, 1000) {
                override fun onTick(mSec: Long) {
                    val m = mSec / 1000
                    requireView().findViewById<TextView>(LoginViewIds.otp_wait_2)?.text = Utils.getFormattedAudioTime(m)
                    timePending = m
                }

                // The countdown text is replaced, so the next tap on otp_wait_2 passes the length
                // check and requests a new OTP.
                override fun onFinish() {
                    timePending = 0
                    requireView().findViewById<TextView>(LoginViewIds.otp_wait_1)?.text = getString(R.string.not_get_otp)
                    requireView().findViewById<TextView>(LoginViewIds.otp_wait_2)?.text = Html.fromHtml(getString(R.string.get_otp_again))
                }
            }.start()
    }

    private fun initSmsRetriever() {
        // Passing null as the sender lets the consent prompt appear for an SMS from any sender;
        // the matching broadcast is handled by smsVerificationReceiver.
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsUserConsent(null)
    }

    /**
     * The stored source later labels the OTP impression; generateOTP is called with sub 0 here,
     * while the resend link uses 10.
     */
    private fun initMsg91Verification(source: String) {
        msg91LoginFallbackSource = source
        viewModel.getLoginVendor().set(LoginVendor.MSG91)
        viewModel.getLoginMode().set(LoginMode.msg91_direct)
        showProgressBar()
        generateOTP(0)
    }


    private fun showProgressBar() {
        viewModel.isLoading().set(true)
    }


    /**
     * Any exception while getting or starting the viewer Intent is swallowed, so a failed link tap
     * shows nothing.
     */
    private fun loadPdf(url: String, title: String, context: Context) {
       try {
           val intent: Intent =
               PdfViewerActivity.a(url, context,title)
           context.startActivity(intent)
       }catch (e : Exception){

       }
    }

    private fun cancelTimers() {
        timerOtp?.cancel()
    }

    /**
     * The button only allows exactly 6 digits, so toInt never overflows here.
     */
    private fun verifyOTP(value: String) {
        sendUserClickEvent("login_fillOTP_proceed", "login_fillOTP")
        performLogin(otp = value.toInt(), vendor = LoginVendor.MSG91.name)
    }

    /**
     * Only the MSG91 branch receives the OTP. The Truecaller branches send either an access token
     * (tc_verifiedBefore, with the activity as context) or a signature and payload. Every branch
     * reads the number from the mobile field and the mode name from the view model.
     */
    private fun performLogin(
        otp: Int = 0,
        signature : String? =  "",
        payload : String? =  "",
        tcAccessToken : String =  "",
        vendor : String?
    ) {
        showProgressBar()
        val mNo = requireView().findViewById<TextInputEditText>(LoginViewIds.mobile_number).text.toString()

        if(vendor == LoginVendor.MSG91.name) {
            remoteDBInstance.login(
                "",
                mNo,
                viewModel.getLoginMode().get()?.name ?: "",
                wasTruecallerPresent, context = requireContext(),
                otp,
                loginVendor = vendor
            )
        } else{
            if (viewModel.getLoginMode().get() == LoginMode.tc_verifiedBefore) {
                remoteDBInstance.login(
                    "",
                    mNo,
                    viewModel.getLoginMode().get()?.name ?: "",
                    wasTruecallerPresent,
                    context = requireActivity(),
                    tcAccessToken = tcAccessToken,
                    loginVendor = vendor,
                    loginMode = viewModel.getLoginMode().get()?.name ?: ""
                )
            } else {
                remoteDBInstance.login(
                    "",
                    mNo,
                    viewModel.getLoginMode().get()?.name ?: "",
                    wasTruecallerPresent,
                    context = requireContext(),
                    tcSignature = signature,
                    tcPayload = payload,
                    loginVendor = vendor
                )
            }
        }
    }

    /**
     * The error code goes into both actionName and the cloned error_code property; mixpanel()
     * supplies source_location and tc_presence, and its login_mode is set again to the same value.
     */
    private fun failureEvent(errorCode: String?, userName: String?, mobile: String?, email: String?){
        analyticsInstance.logEvent("login_failure", tableName = "app", screenName = "internal",
            changeInSourceScreen = source, loginMode = isTruecallerPresent(), loginIdentifier = "phone_number",
            actionName = errorCode, contactNumber = mobile, email = email,
            isRewardEvent = true,
            cloneMixPanelData = mixpanel().put("error_code", errorCode).put("login_mode", "phone_number")
                .put("login_authenticator", viewModel.getLoginMode().get()?.name ?: "")
                .put("contact_number", mobile).put("email", email).put("user_name", userName))
    }


    private fun successEvent(userName: String?, mobile: String?, email: String?){
        analyticsInstance.logEvent("login_success", tableName = "app", screenName = "internal",
            changeInSourceScreen = source, loginMode = isTruecallerPresent(), loginIdentifier = "phone_number",
            actionName = viewModel.getLoginMode().get()?.name ?: "", contactNumber = mobile, email = email,
            isRewardEvent = true,
            cloneMixPanelData = mixpanel().put("login_mode", "phone_number")
                .put("login_authenticator", viewModel.getLoginMode().get()?.name ?: "")
                .put("contact_number", mobile).put("email", email).put("user_name", userName))
    }

    /**
     * Base analytics properties shared by the success and failure events; callers add more keys
     * with put, which overwrites on duplicate names.
     */
    @Throws(JSONException::class)
    fun mixpanel(): JSONObject {
        val param = JSONObject()
        param.put("source_location", source)
        param.put("tc_presence", isTruecallerPresent())
        param.put("login_mode", "phone_number")
        return param
    }

    /**
     * Reads the mobile field at call time, so the OTP impression carries the number the OTP was
     * sent to.
     */
    @Throws(JSONException::class)
    fun mixpanelImpress(): JSONObject {
        val param = JSONObject()
        param.put("tc_presence", isTruecallerPresent())
        param.put("login_mode", LoginMode.msg91_OTP.name)
        val ph = requireView().findViewById<TextInputEditText>(LoginViewIds.mobile_number)?.text.toString()
        param.put("mobile_number", ph)
        return param
    }



    private fun isTruecallerPresent(): String {
        return if (wasTruecallerPresent) "yes" else "no"
    }

    /**
     * Called from onResume. SEND_PERMISSION limits delivery to senders holding that permission,
     * and the new Handler delivers onReceive on the calling thread's looper.
     */
    private fun registerBroadCastReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val context  = requireActivity()
        (context as? MainActivity)?.registerReceiver(smsVerificationReceiver,intentFilter,SmsRetriever.SEND_PERMISSION, Handler())
    }

    private fun requestFocusOnMobieNumberEt(){
        binding.mobileNumberEdit.requestFocus()
    }
    /**
     * On a successful retrieval the consent screen is launched from the host activity, but only
     * while this fragment is still added. Other status codes, such as a timeout, are ignored. A
     * missing consent screen activity is swallowed.
     */
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when(smsRetrieverStatus.statusCode){
                    CommonStatusCodes.SUCCESS ->{
                        val consentIntent: Intent? = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {

                            if (isAdded && consentIntent != null) {
                                (requireActivity() as? MainActivity)?.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                            }
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }

            }
        }
    }


    /**
     * A null success flag from the caller is ignored, so no UI change happens in that case.
     */
    private fun listenLoginSuccessListener(){
        loginStatusListener = { isSuccess,isNewUser,message, name, mobile, email  ->
            isSuccess?.let {
                loginStatus(it, isNewUser, message, name, mobile, email)
            }
        }
    }

    /**
     * Success logs the event, returns RESULT_OK with isNewUser to the host (MainActivity or
     * LiveFeedActivity), posts the finished flags and grants the login reward only for isNewUser
     * == true, where null counts as not new. Failure logs an event and then branches on the
     * message.
     */
    fun loginStatus(
        success: Boolean,
        isNewUser: Boolean?,
        message : String? = "",
        name : String?,
        mobile : String?,
        email : String?
    ){
        if(success){
            successEvent(userName = name, mobile = mobile , email = email)
            Toast.makeText(requireContext(),R.string.login_successful,Toast.LENGTH_LONG).show()
            val intent = Intent().apply { putExtra("isNewUser",isNewUser) }
            (requireActivity() as? MainActivity)?.setResult(Activity.RESULT_OK, intent)
            (requireActivity() as? LiveFeedActivity)?.setResult(Activity.RESULT_OK, intent)
            mainViewModel.isLoginFinished().postValue(true)
            mainViewModel.isLoginFinishedForMusic().postValue(true)
            if(isNewUser == true){
                mainViewModel.getShouldGiveLoginReward().postValue(true)
            }
            hideKeyboardFrom(requireContext(),binding.root)
            dismiss()
        } else {
            failureEvent("API error: No Internet Connection", prefsInstance.getString("name", ""), prefsInstance.getString("mobileNumber", ""),
                prefsInstance.getString("email", ""))
            // Both substrings must appear. For example, "msg91-verification-failed: OTP not match"
            // counts as a wrong attempt, while any other message returns to number entry.
            if (message != null && message.contains("msg91-verification-failed") && message.contains("OTP not match")) {
                resendOTP()
            } else {
                Toast.makeText(requireContext(),"Login failed",Toast.LENGTH_LONG).show()
                showLoginUI("login_failed", "")
            }
            hideProgressBar()
        }
    }

    /**
     * Despite the name, no new OTP is requested here; this records one wrong attempt. For example,
     * the third call moves the count from 2 to 3, stops the countdown, shows the try-again-later
     * text and disables the verify button through updateOtpButtonBg.
     */
    private fun resendOTP() {
        Toast.makeText(requireContext(),getString(R.string.wrong_otp),Toast.LENGTH_LONG).show()
        sendUserClickEvent("login_fillOTP_getNewOTP", "login_fillOTP")
        incorrectOTPCount += 1
        requireView().findViewById<TextView>(LoginViewIds.otp_error)?.visibility = View.VISIBLE
        if (incorrectOTPCount >= 3) {
            cancelTimers()
            requireView().findViewById<TextView>(LoginViewIds.otp_error)?.text =
                getString(R.string.incorrect_otp_multiple_times)

            requireView().findViewById<TextView>(LoginViewIds.otp_wait_2)?.text =
                getString(R.string.try_again_later)

            updateOtpButtonBg()
        }
    }

    private fun hideProgressBar() {
        viewModel.isLoading().set(false)
    }

    /**
     * Stores the first six consecutive digits found in the message. For example, "Code 482913
     * valid" sets "482913", and "12345678" sets "123456". A message with no six-digit run leaves
     * the stored OTP unchanged.
     */
    private fun listenToOTP() {
       otpAutoVerifyListener = {message ->
           val pattern = Pattern.compile("(|^)\\d{6}")
           val matcher = pattern?.matcher(message)

           var otp = ""
           if(matcher?.find() == true){
               otp = matcher.group(0)
               viewModel.getOtp().set(otp)
           }
       }
    }

    private fun generateOTP(sub: Int = 0) {
        // The number is trimmed and sent with "+91" as a separate first argument. Each call adds a
        // new observer tied to viewLifecycleOwner, and statuses other than SUCCESS and ERROR are
        // ignored.
        val mo: String = requireView().findViewById<TextInputEditText>(LoginViewIds.mobile_number).text.toString()
        val otp = GenerateOTP("+91", mo.trim(), sub)
        repoInstance.request(AvatarRepository.RequestType.GenerateOTP, j1_2.o(otp)).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> generateOTPSuccess(it.data as l_2)
                ResourceStatus.ERROR -> generateOTPFailure(it.message)
                else -> {}
            }
        }
    }



    /**
     * Re-enables the login button disabled by the tap, clears loading, and shows the server's
     * error message when one can be read.
     */
    private fun generateOTPFailure(err: String?) {
        setLoginButtonState(true)
        hideProgressBar()
        setErrorToast(err)
    }

    /**
     * The response body is not read; reaching SUCCESS alone moves the sheet to the OTP step.
     */
    private fun generateOTPSuccess(it: l_2) {
        setLoginButtonState(true)
        hideProgressBar()
        showOTPUI()
    }

    /**
     * A null or unparsable error string, or one without error.message, falls back to try_again_; a
     * null input makes Gson return null rather than throw.
     */
    private fun setErrorToast(errObj: String?){
        try {
            val err = Gson().fromJson(errObj, ApiError::class.java)
            Toast.makeText(requireContext(), err?.error?.message ?: getString(R.string.try_again_), Toast.LENGTH_LONG).show()
        }catch (e : Exception){
            Toast.makeText(requireContext(), getString(R.string.try_again_), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null argument counts as enable.
     */
    private fun setLoginButtonState(enable: Boolean?) {
        binding.loginButton.isEnabled = enable ?: true
    }

    private fun sendOTPImpressionEvent() {
        analyticsInstance.logEvent(
            "login_fillOTP_impression",
            cloneMixPanelData = mixpanelImpress().put("source_location", msg91LoginFallbackSource),
            tableName =  "user",
            eventDescription =  "impression",
            screenName =  "login_fillOTP",
            loginIdentifier = LoginMode.msg91_OTP.name,
            changeInSourceScreen = msg91LoginFallbackSource,
            contactNumber = requireView().findViewById<TextInputEditText>(LoginViewIds.mobile_number)?.text.toString(),
            loginMode = isTruecallerPresent()
        )

        analyticsInstance.recordOneTimeEventsFirst(
            "login_fillOTP_impression",
            cloneMixPanelData =  mixpanelImpress().put("source_location",msg91LoginFallbackSource),
            tableName =  "user",
            eventDescription =  "impression",
            screenName =  "login_fillOTP",
            changeInSourceScreen = "login_userInfo",
            loginMode = isTruecallerPresent(),
            loginType = LoginMode.msg91_OTP.name,
            loginIdentifier = requireView().findViewById<TextInputEditText>(LoginViewIds.mobile_number)?.text.toString()
        )
    }

    /**
     * Sets the mode before logging, so the impression events and later login calls report
     * msg91_OTP.
     */
    private fun showOTPUI() {
        viewModel.getLoginMode().set(LoginMode.msg91_OTP)
        viewModel.getUiState().set(UIState.WAIT_FOR_OTP)
        initOtpUI()
        sendOTPImpressionEvent()
    }



    private fun sendUserClickEvent(actionName: String, screenName: String, toScreen: String = ""){
        analyticsInstance.logEvent(actionName, "user", eventDescription = "click",screenName = screenName, loginMode = isTruecallerPresent(), changeInSourceScreen = toScreen,
            isRewardEvent = true, cloneMixPanelData = JSONObject().put("tc_presence",isTruecallerPresent()))
    }

    @Throws(JSONException::class)
    private fun sendUserImpressionEvent(actionName: String, screenName: String, fromScreen: String = ""){
        analyticsInstance.logEvent(actionName, "user", eventDescription = "impression",screenName = screenName, loginMode = isTruecallerPresent(), changeInSourceScreen = fromScreen,
                isRewardEvent = true, cloneMixPanelData = JSONObject().put("tc_presence",isTruecallerPresent()))
    }

    /**
     * Logs under two different event names: login_otp_userinfo_impression through logEvent and
     * login_userInfo_impression through recordOneTimeEventsFirst, the second also registering
     * super properties.
     */
    private fun sendUserInfoImpressionEvent(fromScreen: String, actionName: String){
        analyticsInstance.logEvent("login_otp_userinfo_impression", "user", eventDescription = "impression",screenName = "login_otp_userinfo", changeInSourceScreen = fromScreen,
            loginMode = isTruecallerPresent(), loginIdentifier = viewModel.getLoginMode().get()?.name,actionName = actionName,
            isRewardEvent = true, cloneMixPanelData = mixpanel().put("source_id",actionName))

        analyticsInstance.recordOneTimeEventsFirst("login_userInfo_impression", "user", eventDescription = "impression",screenName = "login_userInfo", changeInSourceScreen = fromScreen,
            loginMode = isTruecallerPresent(), loginType = viewModel.getLoginMode().get()?.name, actionName = actionName,
            cloneMixPanelData = mixpanel().put("source_id",actionName), registerSuperProperty = true)
    }

    /**
     * The picker result goes to MainActivity with PHONE_NUMBER_REQUEST; a SendIntentException is
     * only printed.
     */
    private fun showPhoneNumberSuggestions() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val pickerIntent = Credentials.getClient(requireContext()).getHintPickerIntent(hintRequest)
        try {
            (requireActivity() as? MainActivity)?.startIntentSenderForResult(pickerIntent.intentSender, PHONE_NUMBER_REQUEST, null, 0,0,0, Bundle())
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }


    /**
     * Truecaller modes are downgraded to msg91_OTP, while msg91_direct is kept. The countdown is
     * cancelled, and isMissedCallLogin is set, which suppresses a pending panel impression.
     */
    private fun showLoginUI(fromScreen: String, actionName: String) {
        if(viewModel.getLoginMode().get() == LoginMode.tc_1Tap){
            viewModel.getLoginMode().set(LoginMode.msg91_OTP)
        } else if(viewModel.getLoginMode().get() == LoginMode.tc_verifiedBefore){
            viewModel.getLoginMode().set(LoginMode.msg91_OTP)
        }
        cancelTimers()
        isMissedCallLogin = true
        sendUserInfoImpressionEvent(fromScreen, actionName)
        viewModel.getUiState().set(UIState.USER_DETAILS)
        if(!isPhoneNumberSuggestionsShown){
            showPhoneNumberSuggestions()
            isPhoneNumberSuggestionsShown = true
        }
    }

    /**
     * Stretches the prefix view to the field's full height and centres it, so the prefix lines up
     * with the typed number at 20 sp.
     */
    private fun updatePrefixTextGravity() {
        val prefixTextView: TextView = requireView().findViewById<TextInputLayout>(LoginViewIds.ti_your_number).prefixTextView
        val params = prefixTextView.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        prefixTextView.layoutParams = params
        requireView().findViewById<TextInputLayout>(LoginViewIds.ti_your_number).prefixTextView.gravity = Gravity.CENTER
        requireView().findViewById<TextInputLayout>(LoginViewIds.ti_your_number).prefixTextView.textSize = 20F
    }


    /**
     * Each pair maps a phrase in the description to a click action that opens the matching PDF in
     * the in-app viewer.
     */
    private fun makeTextAsLinks() {
        val loginDescTv = binding.tvLoginDesc
        Utils.makeLinks(
            loginDescTv,
            Pair(getString(R.string.login_terms_and_conditions)) {
                loadPdf(
                    "https://docs.example/pdf/business/terms_20211016.pdf",
                    getString(R.string.login_terms_and_conditions),
                    requireContext()
                )
            },
            Pair(getString(R.string.login_privacy_policy)) {
                loadPdf(
                    "https://docs.example/pdf/business/privacy_policy_20211016.pdf",
                    getString(R.string.login_privacy_policy),
                    requireContext()
                )
            }
        )
    }

    /**
     * Binding the view model with a lifecycle owner lets the layout react to the state, mode and
     * loading values changed throughout this class.
     */
    private fun initVM() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Writes an "onDismiss" flag into the current back stack entry's SavedStateHandle, so
     * observers of that entry learn that the sheet was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ViewBindings.findNavController(this).currentBackStackEntry?.savedStateHandle?.set("onDismiss", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginFlowBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Clears the shared loading flag and stops the countdown when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideProgressBar()
        cancelTimers()
    }

    /**
     * Clearing the static holders stops them from keeping this fragment's view and view model
     * reachable once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loginStatusListener = null
        retrievePhoneNumberResultListener = null
        otpAutoVerifyListener = null
    }

    /**
     * Pairs with the registration in onResume; both apply only when the host is MainActivity.
     */
    override fun onPause() {
        super.onPause()
        if(isAdded){
            (requireActivity() as? MainActivity)?.unregisterReceiver(smsVerificationReceiver)
        }
        analyticsInstance.logEvent("tc_bottomDrawer_exit", "app", screenName = "internal")
    }

    override fun onResume() {
        super.onResume()
        registerBroadCastReceiver()
    }

    /**
     * Order matters: listeners are installed before any login can start, Truecaller presence and
     * nav arguments are read before setLoginModeBasedOnArgs uses them, and that call can run
     * showLoginUI before the delayed impression is posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initVM()
        handleBackPress()
        handleOnClicks()
        updatePrefixTextGravity()
        listenLoginSuccessListener()
        listenPhoneNumberRetrieveListener()
        listenToOTP()
        checkTrueCallerPresent()
        getNavArgs()
        checkAndUpdateLeaderBoardTime()
        setLoginModeBasedOnArgs()
        sendLoginPanelImpressionEvent()
        makeTextAsLinks()
        requestFocusOnMobieNumberEt()
    }

    /**
     * With a vendor argument, TRUECALLER sets NONE and picks tc_1Tap or msg91_OTP from Truecaller
     * presence, while any other vendor goes straight to number entry in msg91_direct mode. Without
     * the argument, only a vendor already stored in the view model decides whether the SDK starts.
     */
    private fun setLoginModeBasedOnArgs(){
        loginVendor?.let {
            loginVendor?.let { LoginVendor.valueOf(it) }?.let { viewModel.getLoginVendor().set(it) }
            if(viewModel.getLoginVendor().get() == LoginVendor.TRUECALLER){
                viewModel.getUiState().set(UIState.NONE)
                viewModel.getLoginMode().set(if(isTruecallerPresent() == "yes") LoginMode.tc_1Tap else LoginMode.msg91_OTP)
                viewModel.getOriginalLoginMode().set(if(isTruecallerPresent() == "yes") LoginMode.tc_1Tap else LoginMode.msg91_OTP)
            } else {
                viewModel.getLoginMode().set(LoginMode.msg91_direct)
                viewModel.getOriginalLoginMode().set(LoginMode.msg91_direct)
                viewModel.getUserName().set("${this.getString(R.string.sri_mandir_bhakt)}")
                showLoginUI("login_bottomDrawer", "login_bottomDrawer_OTP")
            }
        }
        if(viewModel.getLoginVendor().get() == LoginVendor.TRUECALLER) {
            initTruecallerSdk()
        }
    }

    /**
     * Results are forwarded to the Truecaller SDK only when the original nav argument names
     * TRUECALLER.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(LoginVendor.TRUECALLER.name == arguments?.getString("loginVendor")) {
            TruecallerSDK.getInstance().onActivityResultObtained(requireActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * setStyle runs here, before the dialog is created, so the custom bottom sheet theme takes
     * effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
    }

    companion object {
        // Set while the sheet's view exists, cleared in onDestroyView
        var loginStatusListener:((Boolean?,Boolean?,String?,String?,String?,String?)->Unit)?=null
        /**
         * When invoked with an SMS text, extracts a six-digit code into the view model; see
         * listenToOTP.
         */
        var otpAutoVerifyListener:((String?)->Unit)? = null
        /**
         * When invoked with the hint picker's result Intent, fills the mobile number; see
         * listenPhoneNumberRetrieveListener.
         */
        var retrievePhoneNumberResultListener: ((Intent?) -> Unit)? = null
    }
}
