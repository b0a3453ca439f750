/*
 * Runs a phone-number login screen that either gets a verified profile from the Truecaller SDK or
 * falls back to a one-time password sent by SMS. onCreate reads the vendor from the launching
 * intent, sets the view-model's loginStep, authMethod and verificationMethod, and wires the
 * buttons. The single login button then acts according to loginStep, which moves from USER_DETAILS
 * to WAIT_FOR_OTP once an OTP is requested. An SDK profile and a submitted OTP both go to
 * saveGodName on the injected LoginRepository, and onLoginResult either finishes with RESULT_OK or
 * counts wrong OTPs. Results from the number hint picker, the SMS consent dialog and the SDK all
 * arrive through onActivityResult, and most steps log an analytics event carrying tcPresence.
 */
package com.fennevia.ui.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.l_2

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Mandir
import com.fennevia.model.GenerateOTP
import com.fennevia.v2.language.ui.screen.BaseActivity
import com.fennevia.v2.main.MainViewModel
import com.mukesh.OtpView
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope

import databinding.LoginActivityBinding

import java.util.Locale
import java.util.regex.Pattern

import login.FirstNameWatcher
import login.MobileNumberWatcher
import login.OtpWatcher
import login.ResendTimer

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.preferences.AppPreferences

import repository.ApiRepository
import repository.LoginRepository

import viewmodel.LoginViewModel

/**
 * Screen state lives in LoginViewModel's observable fields, which the data-bound layout reads, so
 * changing loginStep or authMethod also changes what is shown.
 */
class LoginActivity:BaseActivity() {
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * Used as the analytics location in click events, sometimes with a suffix, as in
     * "login_userInfo,msg91_OTP".
     */
    private val userInfoKey = "login_userInfo"
    /**
     * Request code for the phone-number hint picker. onActivityResult matches on it to tell that
     * result apart from the SMS consent result.
     */
    private val hintRequestCode: Int = 12

    private var isTruecallerInstalled = false
    /**
     * Set after the first attempt to open the hint picker, so later fallbacks to number entry do
     * not open it again in this activity instance.
     */
    private var hintRequested = false
    /**
     * Replaced on each OTP request and cancelled first, so at most one countdown updates the
     * resend label at a time.
     */
    private var resendTimer: ResendTimer? = null
    /**
     * Counts OTP mismatches reported to onLoginResult. At 3, resending and verifying are shut off.
     */
    private var otpErrorCount = 0
    /**
     * Request code for the SMS consent dialog. The OTP is read from its result in
     * onActivityResult.
     */
    private val smsRetrieveRequestCode = 10098
    val analyticsInstance: Analytics by inject()
    val prefsInstance: AppPreferences by inject()
    /**
     * Both login paths end in saveGodName on this repository: the SDK profile path and the OTP
     * path.
     */
    private val godSelectionStore by inject<LoginRepository>()

    /**
     * Used here only to request an OTP through the GenerateOTP call.
     */
    private val avatarRepository by inject<ApiRepository>()

    /**
     * Analytics flag derived from isTruecallerInstalled, so it reports whatever the last install
     * check found.
     */
    private val tcPresence:String  get() = if(isTruecallerInstalled)"yes" else "no"

    /**
     * Listens for the SMS Retriever broadcast. On SUCCESS it launches the consent intent under
     * smsRetrieveRequestCode, and onActivityResult pulls the code from the approved message. If no
     * activity can handle the intent, the dialog is skipped and the user types the OTP.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        //Contains consent intent that has to be invoked so that the user will be shown
                        //an SMS retriever dialog to accept the privacy.
                        extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let {
                            try {
                                // Start the intent using the request code for later reference.
                                startActivityForResult(it, smsRetrieveRequestCode)
                            } catch (ignored: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Receives the outcome of getUserProfile from the SDK. A shared profile logs the user in
     * directly, and both failure cases go to handleTrueError.
     */
    private val trueCallback: ITrueCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            loginViewModel.authMethod.set(AuthMethod.tc_1Tap)
            // The full name is first and last name joined by a space. The signature and payload go
            // along with the phone number so the profile can be checked instead of an OTP.
            godSelectionStore.saveGodName(userDetails= "${trueProfile.firstName} ${trueProfile.lastName}", userContact = trueProfile.phoneNumber, authenticator = loginViewModel.authMethod.get()?.name ?:"", tcPresence = isTruecallerInstalled, apiRef = this@LoginActivity, signature = trueProfile.signature, payload = trueProfile.payload )
        }

        override fun onFailureProfileShared(trueError: TrueError) {
            handleTrueError(trueError)
        }

        override fun onVerificationRequired(trueError: TrueError?) {
            handleTrueError(trueError)
        }
    }

    /**
     * Chosen by exact name from the "loginVendor" intent extra in onCreate.
     */
    enum class LoginVendor {
        TRUECALLER, MSG91
    }
    /**
     * Decides what the login button does. NONE asks the SDK for a profile, USER_DETAILS sends an
     * OTP, and WAIT_FOR_OTP submits it.
     */
    enum class LoginStep {
        NONE, USER_DETAILS, WAIT_FOR_OTP
    }
    /**
     * The enum name is sent as the authenticator to saveGodName and to analytics, so renaming a
     * constant changes those values.
     */
    enum class AuthMethod {
        tc_1Tap,
        tc_verifiedBefore,
        msg91_direct, msg91_OTP
    }
    private var sourceLocation = ""

    /**
     * Used only to post the login-finished flags and the new-user reward flag on success.
     */
    private val mainViewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Binds the view-model and sets the lifecycle owner so the layout follows the observable
        // fields.
        val binding: LoginActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = this
        // One button serves all three steps. Its action is picked from loginStep at the moment of
        // the click.
        findViewById<FrameLayout>(R.id.bt_login)?.setOnClickListener {
            when(loginViewModel.loginStep.get()){
                LoginStep.NONE ->{
                    //fetch the profile via the Truecaller SDK
                    if(loginViewModel.loginVendor.get() == LoginVendor.TRUECALLER){
                        // Checks again at click time, since the app may have been installed or
                        // removed after onCreate.
                        isTruecallerInstalled = DeviceDetails.isTruecallerInstalled(packageManager)
                        loginViewModel.authMethod.set(if (tcPresence == "yes") AuthMethod.tc_1Tap else AuthMethod.msg91_direct)
                        logClickEvent("tc_cpv_TCiconClick", "tc_cpv")
                        TruecallerSDK.getInstance().getUserProfile(this@LoginActivity)
                    }
                }
                LoginStep.USER_DETAILS ->{
                    //request an OTP for the entered number
                    val countryCode = "+91"
                    val contactNumber = findViewById<EditText>(R.id.mobile_number).text.toString().trim()
                    loginViewModel.authMethod.set(AuthMethod.msg91_OTP)
                    // sendOtp reads the number from the field itself. The step moves to
                    // WAIT_FOR_OTP right away, without waiting for the API reply.
                    sendOtp(Mandir.MANDIR_SMS_TEMPLATE_ID_LOGIN)
                    logClickEvent("login_additional_extraOTP", "$userInfoKey,msg91_OTP")
                    loginViewModel.verificationMethod.set(AuthMethod.msg91_OTP)
                    findViewById<TextView>(R.id.otp_sent_at)?.text =
                        getString(R.string.otp_send_at, "$countryCode $contactNumber")
                    loginViewModel.loginStep.set(LoginStep.WAIT_FOR_OTP)
                    logImpressionEvent("login_fillOTP_impression", "login_fillOTP")
                }
                LoginStep.WAIT_FOR_OTP ->{
                    //verify the entered OTP
                    if(findViewById<OtpView>(R.id.otp_view).length().toInt() != 6){
                        Toast.makeText(this@LoginActivity, getString(R.string.enter_valid_otp), Toast.LENGTH_LONG).show()
                        findViewById<OtpView>(R.id.otp_view).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
                    }
                    else{
                        logClickEvent("login_fillOTP_submit", "login_fillOTP")
                        // Loading is cleared again in onLoginResult's failure branch or in
                        // onDestroy.
                        loginViewModel.isLoading.set(true)
                        val otp = findViewById<OtpView>(R.id.otp_view).text.toString()
                        godSelectionStore.saveGodName(userDetails = findViewById<EditText>(R.id.first_name).text.toString(), userContact = findViewById<EditText>(R.id.mobile_number).text.toString().trim(), authenticator = loginViewModel.authMethod.get()?.name ?: "", tcPresence = isTruecallerInstalled, apiRef = this@LoginActivity, otp = otp)
                    }

                }
                else -> {
                }
            }

        }
        findViewById<EditText>(R.id.first_name)?.addTextChangedListener(FirstNameWatcher(this))
        findViewById<EditText>(R.id.mobile_number)?.addTextChangedListener(MobileNumberWatcher(this))

        findViewById<OtpView>(R.id.otp_view)?.addTextChangedListener(OtpWatcher(this))

        // The resend label only requests a new OTP when authMethod is msg91_direct. In any other
        // state it asks the SDK for the profile again.
        findViewById<TextView>(R.id.otp_wait_2)?.setOnClickListener {
            if (loginViewModel.authMethod.get() == AuthMethod.msg91_direct) {
                sendOtp(Mandir.MANDIR_SMS_TEMPLATE_ID_LOGIN)
                logClickEvent("login_fillOTP_sendAnotherOTP", "login_fillOTP")
                loginViewModel.verificationMethod.set(AuthMethod.msg91_OTP)
            } else {
                TruecallerSDK.getInstance().getUserProfile(this)
            }
        }
        // Submits the same way as the WAIT_FOR_OTP branch, but does not check the length or set
        // isLoading.
        findViewById<FrameLayout>(R.id.bt_verify_otp)?.setOnClickListener {
            //validate the OTP and log in with it
            val otp = findViewById<OtpView>(R.id.otp_view).text.toString()
            godSelectionStore.saveGodName(userDetails = findViewById<EditText>(R.id.first_name).text.toString(), userContact = findViewById<EditText>(R.id.mobile_number).text.toString().trim(), authenticator = loginViewModel.authMethod.get()?.name ?: "", tcPresence = isTruecallerInstalled, apiRef = this@LoginActivity, otp = otp)
        }
        isTruecallerInstalled = DeviceDetails.isTruecallerInstalled(packageManager)
        // sourceLocation stays empty when the extra is missing and is sent with login_success,
        // login_failure and other events.
        intent.getStringExtra("source")?.let { sourceLocation = it }
        val loginVendorName = intent.getStringExtra("loginVendor") ?: ""
        // valueOf needs the exact constant name, "TRUECALLER" or "MSG91".
        loginViewModel.loginVendor.set(LoginVendor.valueOf(loginVendorName))
        // The Truecaller path starts at NONE with tc_1Tap only if the app is installed, and
        // otherwise uses msg91_direct. The other path goes straight to number entry with a default
        // user name.
        if (loginViewModel.loginVendor.get() == LoginVendor.TRUECALLER) {
            loginViewModel.loginStep.set(LoginStep.NONE)
            loginViewModel.authMethod.set(if (tcPresence == "yes") AuthMethod.tc_1Tap else AuthMethod.msg91_direct)
            loginViewModel.verificationMethod.set(loginViewModel.authMethod.get())
            findViewById<TextView>(R.id.name_error)?.visibility = TextView.INVISIBLE
        }else{
            loginViewModel.authMethod.set(AuthMethod.msg91_direct)
            loginViewModel.verificationMethod.set(AuthMethod.msg91_direct)
            loginViewModel.userName.set(getString(R.string.sri_mandir_bhakt))
            findViewById<TextView>(R.id.name_error)?.visibility = TextView.GONE
            // Moves loginStep to USER_DETAILS and opens the hint picker once.
            logAndRequestHint("login_bottomDrawer", "login_bottomDrawer_OTP")
        }
            if (loginViewModel.loginVendor.get() == LoginVendor.TRUECALLER) {
                // The SDK is set up only for the Truecaller vendor, with trueCallback receiving
                // profile results. The builder values are passed to the SDK as they stand.
                val trueScope = TruecallerSdkScope.Builder(this, this.trueCallback)
                    .consentMode(128)
                    .buttonColor(Color.parseColor("#127EFD"))
                    .loginTextPrefix(11)
                    .loginTextSuffix(1)
                    .consentTitleOption(3)
                    .footerType(2)
                    .sdkOptions(32)
                    .build()
                TruecallerSDK.init(trueScope)

                // The SDK's dialog language follows the app's saved language preference.
                val lang = prefsInstance.get("selected_language", "") ?: "en"
                val locale = Locale(lang)
                // The profile is requested at once only when the SDK reports itself usable.
                // Exceptions from the request are swallowed, so the screen stays open.
                if (TruecallerSDK.getInstance().isUsable) {
                    TruecallerSDK.getInstance().setLocale(locale)
                    try {
                        TruecallerSDK.getInstance().getUserProfile(this)
                    }catch (e:Exception){

                    }

                }
            }
        // After 1300 ms, a "verified_before" extra on a Truecaller launch switches authMethod to
        // tc_verifiedBefore. This overwrites whatever onCreate or the SDK callback set before
        // then.
        Handler().postDelayed({
            if (intent.getBooleanExtra("verified_before", false) && loginViewModel.loginVendor.get() == LoginVendor.TRUECALLER) {
                loginViewModel.authMethod.set(AuthMethod.tc_verifiedBefore)
                logClickEvent("login_userInfo_verifyLogin", "$userInfoKey,tc_verifiedBefore")
            }
        }, 1300)
    }

    /**
     * Sends the number with a fixed "+91" prefix and the given SMS template id.
     */
    private fun sendOtp(sms_form_number: Int) {
        val countryCode = "+91"
        val contactNumber = findViewById<EditText>(R.id.mobile_number).text.toString()
        val gen = GenerateOTP(countryCode, contactNumber.trim(), sms_form_number)
        // Every value the call emits restarts the resend countdown, whatever its content. The
        // label stays disabled and grey while the countdown runs.
        avatarRepository.callApi(ApiRepository.ApiType.GenerateOTP, j1_2.o(gen)).observe(this) {
            //start the countdown until another OTP can be requested
            findViewById<TextView>(R.id.otp_wait_2)?.isEnabled = false
            findViewById<TextView>(R.id.otp_wait_2)?.setTextColor(ContextCompat.getColor(this, R.color.grey_c4))
            resendTimer?.cancel()
            // The tick shows whole seconds left, rounding down: millisLeft 14999 gives "14".
            resendTimer = ResendTimer(20000, 1000, 1000) { millisLeft ->
                val secondsLeft = (millisLeft / 1000L).toInt()
                findViewById<TextView>(R.id.otp_wait_2)?.text = getString(R.string.wait_time, "$secondsLeft")
            }
            resendTimer?.start()
        }
    }

    /**
     * On success it logs, sets RESULT_OK with isNewUser, posts the finished flags and closes. On
     * failure it tells a wrong OTP apart from other errors.
     */
    fun onLoginResult(success: Boolean, isNewUser: Boolean?, message: String?, name: String?, phone: String?, email: String?) {
        if (success) {
            analyticsInstance.logEvent("login_success", "app", location = "internal", sourceLocation = sourceLocation, tcPresence = tcPresence, loginMode = "phone_number", authenticator = loginViewModel.authMethod.get()?.name ?: "", contactNumber = phone, email = email, sendToServer = true, properties = baseJson().put("login_mode", "phone_number").put("login_authenticator", loginViewModel.authMethod.get()?.name ?: "").put("contact_number", phone).put("email", email).put("user_name", name))
            Toast.makeText(this, R.string.login_successful, Toast.LENGTH_LONG).show()
            val intent = Intent()
            intent.putExtra("isNewUser", isNewUser)
            setResult(RESULT_OK, intent)
            // postValue is used, so observers of these flags receive them asynchronously after
            // this activity finishes.
            mainViewModel.isLoginFinished().postValue(true)
            mainViewModel.isLoginFinishedForMusic().postValue(true)
            // Only an explicit true grants the reward. False or null does not.
            if(isNewUser==true) {
                mainViewModel.shouldGiveLoginReward.postValue(true)
            }
            finish()
        } else {
            // A null message is logged with a fixed error text.
            logFailure(message ?: "API error: No Internet Connection", name, phone, email)
            // Counts as a wrong OTP only when the message contains both
            // "msg91-verification-failed" and "OTP not match".
            if (message?.contains("msg91-verification-failed") == true && message.contains("OTP not match")) {
                Toast.makeText(this, getString(R.string.wrong_otp), Toast.LENGTH_LONG).show()
                logClickEvent("login_fillOTP_getNewOTP", "login_fillOTP")
                otpErrorCount++
                findViewById<TextView>(R.id.otp_error)?.visibility = TextView.VISIBLE

                // On the third mismatch the countdown stops, the labels switch to the give-up text
                // and the verify button is disabled.
                if (otpErrorCount >= 3) {
                    resendTimer?.cancel()
                    findViewById<TextView>(R.id.otp_error)?.text = getString(R.string.incorrect_otp_multiple_times)
                    findViewById<TextView>(R.id.otp_wait_2)?.text = getString(R.string.try_again_later)
                    updateVerifyButtonState()
                }
            } else {
                Toast.makeText(this, "Login failed", Toast.LENGTH_LONG).show()
                // Any other failure drops back to number entry. A Truecaller authMethod becomes
                // msg91_direct there.
                logAndRequestHint("login_failed", "")
            }
            // Cleared in both failure branches. On success the activity finishes instead.
            loginViewModel.isLoading.set(false)
        }
    }

    override fun onBackPressed() {
        // Logs the back press with a fixed "login" location before the default back handling.
        analyticsInstance.logEvent("app_back", "user", "click", sourceLocation = "login", tcPresence = tcPresence, sendToServer = true, properties = l_2.d("source_location", "login").put("tc_presence", tcPresence))
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginViewModel.isLoading.set(false)
        // Stops the countdown so its tick no longer updates views after the screen is destroyed.
        resendTimer?.cancel()
    }
    private fun logClickEvent(
        elem: String,
        location: String
    ) {
        val properties = JSONObject()
        properties.put("tc_presence",tcPresence)
        // Click events send an empty sourceLocation, unlike baseJson, which carries the intent's
        // source.
        analyticsInstance.logEvent(elem, "user", "click", location, sourceLocation = "", tcPresence = tcPresence, sendToServer = true, properties = properties)
    }

    private fun logImpressionEvent(
        elem: String,
        location: String
    ) {
        val properties = JSONObject()
        properties.put("tc_presence",tcPresence)
        analyticsInstance.logEvent(elem, "user", "impression", location, sourceLocation = "", tcPresence = tcPresence, sendToServer = true, properties = properties)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is live only while the screen
        // is in the foreground.
        unregisterReceiver(smsReceiver)
        analyticsInstance.logEvent("tc_bottomDrawer_exit", "app", location = "internal")
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders that hold that
        // permission.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, Handler())

    }

    // Shows the login button as active once both name and number are filled in
    fun updateLoginButtonBackground() {
        // Changes only the drawable. Whether the button is clickable is set separately by
        // setLoginButtonEnabled.
        val isFilled = !findViewById<EditText>(R.id.first_name)?.text.toString().isBlank() &&
            !findViewById<EditText>(R.id.mobile_number)?.text.toString().isBlank()
        if (isFilled) {
            findViewById<FrameLayout>(R.id.bt_login)?.background =
                resources.getDrawable(R.drawable.gradient_login_cta, null)
        } else {
            findViewById<FrameLayout>(R.id.bt_login)?.background =
                resources.getDrawable(R.drawable.gradient_login_cta_disabled, null)
        }
    }

    /**
     * A null argument counts as enabled. The button and its label are switched together.
     */
    fun setLoginButtonEnabled(enable: Boolean?) {
        findViewById<FrameLayout>(R.id.bt_login)?.let {
            it.isClickable = enable ?: true
            it.isEnabled = enable ?: true
        }
        findViewById<TextView>(R.id.tv_btn_login)?.let {
            it.isClickable = enable ?: true
            it.isEnabled = enable ?: true
        }
        // The background follows bt_login's resulting clickable state, so it matches the flag just
        // applied.
        if (findViewById<FrameLayout>(R.id.bt_login).isClickable) {
            findViewById<FrameLayout>(R.id.bt_login)?.background =
                resources.getDrawable(R.drawable.gradient_login_cta, null)
        } else {
            findViewById<FrameLayout>(R.id.bt_login)?.background =
                resources.getDrawable(R.drawable.gradient_login_cta_disabled, null)
        }
    }

    /**
     * The shared fallback to typed number entry. Truecaller auth methods become msg91_direct, any
     * countdown stops, two impression events are logged, and the step becomes USER_DETAILS.
     */
    private fun logAndRequestHint(location: String, elem: String) {
        when(loginViewModel.authMethod.get()){
            AuthMethod.tc_1Tap -> {
                loginViewModel.authMethod.set(AuthMethod.msg91_direct)
            }
            AuthMethod.tc_verifiedBefore -> {
                loginViewModel.authMethod.set(AuthMethod.msg91_direct)
            }
            else -> {}
        }
        resendTimer?.cancel()
        analyticsInstance.logEvent("login_otp_userinfo_impression", "user", "impression", "login_otp_userinfo", sourceLocation = location, tcPresence = tcPresence, loginMode = loginViewModel.authMethod.get()?.name, authenticator = elem, sendToServer = true, properties = baseJson().put("source_id",elem))
        analyticsInstance.recordOneTimeEventsFirst("login_userInfo_impression", "user", "impression", "login_userInfo", location, tcPresence, loginViewModel.authMethod.get()?.name, elem, sendToServer = true, properties = baseJson().put("source_id",elem))

        loginViewModel.loginStep.set(LoginStep.USER_DETAILS)
        if (!hintRequested) {
            // Asks the system for a phone number the user can pick. If the picker cannot be
            // launched, the error is printed and the flag is still set.
            val request = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
            val intent = Credentials.getClient(this).getHintPickerIntent(request)
            try {
                startIntentSenderForResult(intent.intentSender, hintRequestCode, null, 0, 0, 0, Bundle())
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
            hintRequested = true
        }
    }

    /**
     * The verify button looks active only with six digits entered and fewer than 3 mismatches.
     */
    fun updateVerifyButtonState() {
        val isOtpEntered = findViewById<OtpView>(R.id.otp_view).length().toInt() == 6
        val hasRemainingAttempts = otpErrorCount < 3

        if (isOtpEntered && hasRemainingAttempts) {
            findViewById<FrameLayout>(R.id.bt_verify_otp)?.setBackgroundResource(R.drawable.button_onboard)
        } else {
            findViewById<FrameLayout>(R.id.bt_verify_otp)?.setBackgroundResource(R.drawable.button_onboard_disabled)
        }

        // From 3 mismatches on, the button stops taking clicks and focus. Nothing in this method
        // turns them back on.
        if (otpErrorCount >= 3) {
            findViewById<FrameLayout>(R.id.bt_verify_otp)?.isClickable = false
            findViewById<FrameLayout>(R.id.bt_verify_otp)?.isFocusable = false
        }
    }

    /**
     * Sends login_failure with the error text and the user fields both as named arguments and in
     * the properties JSON.
     */
    private fun logFailure(error_code: String, name: String?, phone :String?, email: String?){
        analyticsInstance.logEvent("login_failure", "app", location = "internal", sourceLocation = sourceLocation, tcPresence = tcPresence, loginMode = "phone_number", authenticator = loginViewModel.authMethod.get()?.name ?: "", contactNumber = phone, email = email, sendToServer = true, properties = baseJson().put("error_code",error_code).put("login_mode","phone_number").put("login_authenticator",loginViewModel.authMethod.get()?.name ?:"").put("contact_number",phone).put("email",email).put("user_name",name))

    }
    /**
     * Common properties for login events. Callers chain further put calls, because JSONObject.put
     * returns the same object.
     */
    private fun baseJson():JSONObject{
        val properties = JSONObject()
        properties.put("source_location",sourceLocation)
        properties.put("tc_presence",tcPresence)
        properties.put("login_mode","phone_number")
       return properties
    }

    /**
     * Builds a payload with the msg91_direct mode name, the tc presence flag and the number
     * exactly as typed, without trimming.
     */
    private fun msg91JsonPayload(): JSONObject {
        val payload = JSONObject()
        payload.put("tc_presence", tcPresence)
        payload.put("login_mode", AuthMethod.msg91_direct.name)
        payload.put("mobile_number", findViewById<EditText>(R.id.mobile_number)?.text.toString())
        return payload
    }

    /**
     * Three independent checks run on each result: hint picker, forwarding to the SDK, and the SMS
     * consent OTP.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == hintRequestCode && resultCode == RESULT_OK) {
            val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            val cred = credential?.id
            // Drops the first three characters of the picked id, so "+919876543210" becomes
            // "9876543210".
            var number = cred?.substring(3)
            loginViewModel.mobileNumber.set(number)

        }
        // Every result is forwarded to the SDK, whatever the request code, when the launch intent
        // named the Truecaller vendor.
        if (LoginVendor.TRUECALLER.name == intent.getStringExtra("loginVendor")) {
            TruecallerSDK.getInstance().onActivityResultObtained(
                this,
                requestCode,
                resultCode,
                data
            )
        }
        if(requestCode == smsRetrieveRequestCode && resultCode == RESULT_OK && data != null){
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Matches the first run of six digits. For "Your code is 482913" the OTP field is set
            // to "482913".
            val sixDigitNumberRegex = Pattern.compile("(|^)\\d{6}")
            val matcher = message?.let { sixDigitNumberRegex.matcher(it) }
            // Check if a six-digit number is found
            if (matcher?.find() == true) {
                // Extract and display the six-digit number
                loginViewModel.otp.set(matcher.group(0))
            }
        }

    }

    // Error types as reported by the Truecaller SDK
    private fun handleTrueError(trueError: TrueError?) {
        val errorType = trueError?.errorType
        // A null, 10 or 5 falls back to number entry, and 14 logs a click first and then does the
        // same. 2 and 13 log the failure and close. Any other value also shows a toast before
        // closing.
        when (errorType) {
            null, 10, 5 -> logAndRequestHint("login_bottomDrawer", "login_bottomDrawer_missedCall")

            14 -> {
                logClickEvent("tc_bottomDrawer_anotherNumber", "tc_bottomDrawer")
                logAndRequestHint("tc_bottomDrawer", "tc_bottomDrawer_anotherNumber")
            }

            2, 13 -> {
                // The user fields come from saved preferences, since no profile was returned.
                logFailure(errorType.toString(), prefsInstance.get("name",""), prefsInstance.get("mobileNumber",""), prefsInstance.get("email",""))
                this@LoginActivity.finish()
            }

            else -> {
                Toast.makeText(this@LoginActivity, R.string.error_occurred, Toast.LENGTH_LONG).show()
                logFailure(errorType.toString(), prefsInstance.get("name",""), prefsInstance.get("mobileNumber",""), prefsInstance.get("email",""))
                this@LoginActivity.finish()
            }
        }
    }

    /**
     * Tapping outside the focused text field clears its focus and hides the keyboard.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, matching the global rect of the field.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The tap is still passed on, so a tap outside the field also reaches the view under it.
        return super.dispatchTouchEvent(event)
    }

}
