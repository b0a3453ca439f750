/*
 * Runs the social sign-in screen. A Facebook or Google button gets a provider token, and hitAPI
 * sends it through the view model. On success, hitAPI saves the tokens and user id, fetches the
 * profile, hands it to the remote helper, and starts MainActivity with any deep-link extras. The
 * Facebook SDK returns its result through callbackManager, whose callback is registered in
 * onViewCreated, while Google results arrive through ssoResultLauncher, registered when the
 * fragment is constructed. Both paths end in hitAPI, and every analytics call here carries the
 * source argument, which must be read before the impression events fire.
 */
package com.fennevia.v2.sociallogin.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.sociallogin.LoginCallBack
import com.fennevia.v2.sociallogin.data.model.ErrorResponse
import com.fennevia.v2.sociallogin.data.model.SocialLoginModel
import com.fennevia.v2.sociallogin.data.model.SocialLoginRequestBody
import com.fennevia.v2.uicomponents.checkIfTrueCallerPresent
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import fn.AvatarRepository
import core.RemoteDbHelper
import network.ResourceStatus
import databinding.SocialLoginBottomSheetBinding
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences

/**
 * Built through newInstance with a source tag and an optional LoginCallBack. The callback is kept
 * in a plain field rather than the arguments bundle, so a fragment recreated by the system has a
 * null callback while its source survives.
 */
class SocialLoginBottomSheetFragment : BaseFragment<SocialLoginBottomSheetBinding>() {
    /**
     * loginDone is called once the profile fetch succeeds, and loginError after a failed login
     * response or an unparseable error body. Both calls are skipped while this is null.
     */
    var loginCallBack: LoginCallBack? = null
    val viewModel: SocialLoginViewModel by viewModel()
    val repo: AvatarRepository by inject()

    val prefsInstance: AppPreferences by inject()

    private val remoteDBInstance: RemoteDbHelper by inject()

    /**
     * Scoped to the activity, so the login-finished flags posted in hitAPI are seen by other
     * fragments sharing that activity's view model.
     */
    private val mainViewModel: MainViewModel by activityViewModel()

    /**
     * The Facebook login started in onClicks and the callback registered in
     * facebookCallbackInitialize must use this same instance for results to reach onSuccess,
     * onCancel or onError.
     */
    var callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Filled from the arguments in onViewCreated. It becomes an empty string when the argument is
     * missing or was stored as null.
     */
    var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("pdf_view_layer")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The source goes into the arguments bundle so it outlives recreation; a null source is
         * read back later as an empty string.
         */
        fun newInstance(
            source: String?,
            loginCallBack: LoginCallBack?
        ): SocialLoginBottomSheetFragment {
            val fragment = SocialLoginBottomSheetFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args

            fragment.loginCallBack = loginCallBack
            return fragment
        }
    }


    /**
     * Order matters here: passingArguments sets source before fireImpressionEvents logs it. The
     * Facebook callback is registered again each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passingArguments()
        onClicks()
        facebookCallbackInitialize()
        fireImpressionEvents()
    }

    /**
     * On success, a Graph "me" request asks only for name and email. Either value becomes null
     * when the response object is null or lacks that field, and hitAPI receives the Facebook
     * access token string once the request completes asynchronously.
     */
    private fun facebookCallbackInitialize() {
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val accessToken: AccessToken = result.accessToken
                    val request = GraphRequest.newMeRequest(
                        accessToken
                    ) { obj, response ->
                        val email = if (obj?.has("email") == true) obj.getString("email") else null
                        val name = if (obj?.has("name") == true) obj.getString("name") else null
                        // The facebook_login flag is set whether or not the Graph response held
                        // any fields.
                        prefsInstance.putBoolean("facebook_login", true)
                        hitAPI("facebook", result.accessToken.token, name, email)
                    }
                    val parameters = Bundle()
                    parameters.putString("fields", "name,email")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    // The context check comes first because the callback can arrive after the
                    // fragment has detached, when requireContext would throw.
                    if (context != null) {
                        Toast.makeText(requireContext(), "Cancelled", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(error: FacebookException) {
                    if (context != null) {
                        Toast.makeText(
                            requireContext(),
                            "Failure" + error.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        // The name, mobile and email sent here come from stored preferences, not
                        // from the Facebook result.
                        failureEvent(
                            "facebook",
                            error.message.toString(),
                            prefsInstance.getString("name", ""),
                            prefsInstance.getString("mobileNumber", ""),
                            prefsInstance.getString("email", ""),
                        )
                    }
                }


            })

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SocialLoginBottomSheetBinding {
        return SocialLoginBottomSheetBinding.inflate(inflater, container, false)
    }

    /**
     * Logs login_failure with the error text as attr1, "sso" as attr3 and the provider as attr4.
     * The mixpanel payload adds error_code, authenticator, contact number, email and user name to
     * the shared source and tc_presence keys, and re-puts login_mode with the same value.
     */
    fun failureEvent(
        authenticator: String?, errorMessage: String?, name: String?,
        mobile: String?,
        email: String?
    ) {
        analyticsInstance.logEvent(
            event = "login_failure",
            eventType = "app",
            source = "internal",
            location = source,
            attr2 = isTrueCallerPresent(),
            attr3 = "sso",
            attr1 = errorMessage,
            attr4 = authenticator,
            attr5 = mobile,
            isMixpanelEvent = true,
            mixpanel = mixpanel()
                .put("error_code", errorMessage)
                .put("login_mode", "sso")
                .put("login_authenticator", authenticator)
                .put("contact_number", mobile)
                .put("email", email)
                .put("user_name", name)
        )
    }

    /**
     * Sends a generic login event, a login_bottomDrawer_impression event, and a one-time-first
     * record of that impression with CleverTap off. The one-time call carries source as attr3
     * instead of as location.
     */
    private fun fireImpressionEvents() {
        analyticsInstance.logEvent(
            event = "login",
            eventType = "app",
            source = "internal",
            location = source,
            attr2 = isTrueCallerPresent(),
            attr1 = "social_login",
            isMixpanelEvent = true,
            mixpanel = mixpanel()
        )
        analyticsInstance.logEvent(
            event = "login_bottomDrawer_impression",
            eventType = "user",
            subType = "impression",
            source = "login_bottomDrawer",
            location = source,
            attr2 = isTrueCallerPresent(),
            attr1 = "social_login",
            isMixpanelEvent = true,
            mixpanel = mixpanel()
        )
        analyticsInstance.recordOneTimeEventsFirst(
            event = "login_bottomDrawer_impression",
            eventType = "user",
            subType = "impression",
            source = "login_bottomDrawer",
            attr3 = source,
            attr2 = isTrueCallerPresent(),
            attr1 = "social_login",
            isCleverTapEvent = false,
            mixpanel = mixpanel()
        )
    }

    /**
     * Asks for email, profile and an ID token for the app's web client id; hitAPI later sends that
     * ID token as id_token. The intent goes through ssoResultLauncher, so the result returns to
     * handleSignData.
     */
    private fun googleLogin() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken(getString(R.string.default_web_client_id))
            .build()

        val googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        val signInIntent = googleSignInClient.signInIntent
        ssoResultLauncher.launch(signInIntent)
    }


    private fun googleSignIn() {
        // The sign-in intent is launched even when a Google account is already signed in, so the
        // login request is always sent.
        googleLogin()
    }


    /**
     * On success, sets the google_login flag and passes the ID token, display name and email to
     * hitAPI. On failure, while a context is attached, it shows and logs the exception and records
     * a failure event built from stored profile values.
     */
    private fun handleSignData(data: Intent) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        task.addOnCompleteListener { task: Task<GoogleSignInAccount> ->
            if (task.isSuccessful) {
                // Sign in succeeded, proceed with the account.
                prefsInstance.putBoolean("google_login", true)
                hitAPI("google", task.result.idToken.toString(),
                    task.result.displayName, task.result.email)
            } else {

                // Sign in failed, handle the error.
                if (context != null) {
                    Toast.makeText(requireContext(), "${task?.exception}", Toast.LENGTH_SHORT).show()
                    AppLogger.e("exception ${task.exception}")
                    failureEvent(
                        "google",
                        task.exception.toString(),
                        prefsInstance.getString("name", ""),
                        prefsInstance.getString("mobileNumber", ""),
                        prefsInstance.getString("email", ""),
                    )
                }
            }
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment starts. Results other than RESULT_OK, such as a user cancel, are dropped
     * with no toast or failure event, and a null data intent is ignored.
     */
    private val ssoResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // data received
                val data = result.data
                // This catch only sees exceptions thrown synchronously by handleSignData; failures
                // reported by the sign-in task are handled in its listener.
                try {
                    if (data != null) {
                        handleSignData(data)
                    }
                } catch (e: Exception) {
                    AppLogger.e("onActivityResult: Result is null")
                }
            }
        }

    private fun isNetworkConnected(): Boolean {

        // requireContext throws when detached; the shown callers are click handlers, which run
        // only while the view exists.
        val context = requireContext()
        return DeviceDetails.isNetConnected(context)
    }

    /**
     * Returns the text "yes" or "no" because analytics attributes and the tc_presence key take
     * strings. It is checked again on each call, so every event reflects the current install
     * state.
     */
    private fun isTrueCallerPresent(): String {
        return when {
            checkIfTrueCallerPresent(requireContext()) -> {
                "yes"
            }

            else -> {
                "no"
            }
        }
    }

    private fun isUserSignedIn(): Boolean {
        // Get the last signed-in account, if any
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(requireContext())

        return lastSignedInAccount != null
    }

    /**
     * Opens the URL in the PDF viewer, which asks every time whether to save the file. Any
     * exception from building or starting the intent is logged and shown as a short toast instead
     * of escaping.
     */
    private fun loadPdf(url: String, title: String, context: Context) {
        try {
            val intent = PdfViewerActivity.launchPdfFromUrl(context, url, title, saveTo.ASK_EVERYTIME)
            context.startActivity(intent)
        } catch (ex: Exception) {
            AppLogger.e("loadPdf: ${ex.message}")
            Toast.makeText(context, "Unable to open the document", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onClicks() {
        // Nothing is wired while the binding is null. Both login buttons check connectivity first
        // and otherwise show no_internet_connection as a long toast.
        binding?.apply {

            btnFacebookLogin.setOnClickListener {
                if (isNetworkConnected()) {
                    // Requests the public_profile and email permissions; the result goes through
                    // callbackManager to the callback registered in facebookCallbackInitialize.
                    LoginManager.getInstance().logInWithReadPermissions(
                        this@SocialLoginBottomSheetFragment,
                        callbackManager,
                        arrayListOf(
                            "public_profile",
                            "email"
                        )
                    )
                } else {
                    Toast.makeText(
                        context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            btnGmailLogin.setOnClickListener {
                if (isNetworkConnected()) {
                    googleSignIn()
                } else {
                    Toast.makeText(
                        context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // The PDF address travels in the share link's action query parameter, which
            // getQueryParameter returns decoded. If the parameter is absent, nothing opens, and
            // the clicked view's text becomes the viewer title.
            tvTAndC.setOnClickListener { clickedView ->
                val url =
                    "https://app.example/app-share/?screen=terms&action=https://cdn.example/pdf/business/terms_20211016.pdf"
                val uri = Uri.parse(url)
                val fileUrl = uri.getQueryParameter("action")
                fileUrl?.let {
                    loadPdf(it, (clickedView as? TextView)?.text.toString(), requireContext())

                }
            }
            // The privacy link is not opened as a PDF: the whole share URI, with its encoded
            // action and title parameters, is passed to safeNavigateToDeepLink.
            tvPrivacy.setOnClickListener {
                val url =
                    "https://app.example/app-share/?screen=library&sub_screen=menuAboutSriMandir&action=https%3A%2F%2Fsite.example%2Fprivacy-policy&custom=true&title=Privacy%20Policy"
                val uri = Uri.parse(url)
                findNavController().safeNavigateToDeepLink(uri, requireContext())
            }
        }
    }

    private fun passingArguments() {
        source = arguments?.getString("source") ?: ""
    }

    /**
     * Here attr4 and attr5 carry mobile and email, while failureEvent puts the provider in attr4
     * and mobile in attr5, so reports reading those slots must tell the two events apart.
     */
    private fun successEvent(
        authenticator: String,
        name: String?,
        mobile: String?,
        email: String?
    ) {
        analyticsInstance.logEvent(
            event = "login_success",
            eventType = "app",
            source = "internal",
            location = source,
            attr2 = isTrueCallerPresent(),
            attr3 = "sso",
            attr1 = authenticator,
            attr4 = mobile,
            attr5 = email,
            isMixpanelEvent = true,
            mixpanel = mixpanel()
                .put("login_mode", "sso")
                .put("login_authenticator", authenticator)
                .put("contact_number", mobile)
                .put("email", email)
                .put("user_name", name)
        )
    }

    /**
     * Missing tokens are stored as empty strings, and clicked_card_codes is cleared. hitAPI calls
     * this before the profile fetch, so the tokens and logged-in flag are saved even when that
     * fetch never succeeds.
     */
    private fun updateStats(token: SocialLoginModel, userId: String) {
        prefsInstance.setString("access_token", token.access_token ?: "")
        prefsInstance.putString("refresh_token", token.refresh_token ?: "")
        prefsInstance.setString("userId", userId)
        prefsInstance.setBoolean("is_user_logged_in", true)
        prefsInstance.putString("clicked_card_codes", "")
    }

    /**
     * Returns early, without showing progress, when there is no activity or it is finishing or
     * destroyed. Google sends its token as id_token and any other provider as access_token; for
     * example, "facebook" builds SocialLoginRequestBody(provider, access_token = token).
     */
    fun hitAPI(
        provider: String,
        token: String,
        name: String?,
        email: String?
    ) {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        binding?.progressView?.visibility = View.VISIBLE
        val loginReq: SocialLoginRequestBody = if (provider == "google") {
            SocialLoginRequestBody(provider, id_token = token)
        } else {
            SocialLoginRequestBody(provider, access_token = token)
        }

        // The check below compares by reference, so only the exact object cached before this call
        // is skipped. A new response with identical content still counts as this attempt's result.
        val previousResult = viewModel.liv.value
        viewModel.hitSocialLoginAPI(loginReq)
        // Any observer from an earlier attempt is removed first, and the result cached before this
        // call is skipped, so each attempt handles only its own result, once.
        viewModel.liv.removeObservers(viewLifecycleOwner)
        viewModel.liv.observe(viewLifecycleOwner) {
            if (it === previousResult) return@observe
            // On success, the progress view hides at once. If the body has no token, or decoding
            // gives no user id, the chain stops with no toast or callback.
            if (it!!.isSuccessful) {
                binding?.progressView?.visibility = View.GONE
                it.body()?.data?.token?.let { loginResponse ->
                    loginResponse.access_token?.let { jwt -> Utils.decoded(jwt) }
                        ?.let { userId ->
                            updateStats(loginResponse, userId)
                            Toast.makeText(
                                requireContext(),
                                "Login Successful",
                                Toast.LENGTH_LONG
                            ).show()
                            // The profile observer acts only on SUCCESS; other statuses leave the
                            // screen as it is. On success, the profile data goes to
                            // handleLoggedInUser with the provider as the registration type and
                            // the provider-supplied name and email.
                            viewModel.getUserProfile(userId)
                                .observe(viewLifecycleOwner) { resource ->
                                    if (resource.status == ResourceStatus.SUCCESS) {

                                        resource?.data?.let { data ->
                                            remoteDBInstance.handleLoggedInUser(
                                                loginSripadYatra = false,
                                                data = data,
                                                registrationType = provider,
                                                name = name,
                                                email = email
                                            )
                                            // The name, mobile and email for the success event are
                                            // read from preferences after handleLoggedInUser has
                                            // run.
                                            successEvent(
                                                provider,
                                                prefsInstance.getString("name", ""),
                                                prefsInstance.getString("mobileNumber", ""),
                                                prefsInstance.getString("email", ""),
                                            )
                                            loginCallBack?.loginDone()
                                            // Both flags are posted to the activity-scoped view
                                            // model before the activity is finished below.
                                            mainViewModel.isLoginFinished.postValue(true)
                                            mainViewModel.isLoginFinishedForMusic.postValue(true)
                                            // Deep-link extras are copied only when the host is
                                            // GlobalSocialLoginActivity. Otherwise both values are
                                            // null and MainActivity starts without a link.
                                            val loginActivity = activity as? GlobalSocialLoginActivity
                                            val deepLinkData =
                                                loginActivity?.intent?.extras?.getParcelable<Uri>("DEEP_LINK_PARAM_KEY")
                                            val branchData =
                                                loginActivity?.intent?.extras?.getString("deeplink_branch_data", "")
                                            val bundle = Bundle().apply {
                                                putParcelable(
                                                    "DEEP_LINK_PARAM_KEY",
                                                    deepLinkData
                                                )
                                                putString(
                                                    "deeplink_branch_data",
                                                    branchData
                                                )
                                            }

                                            // The bundle attached through putExtras carries the
                                            // deep-link Uri and branch data to MainActivity.
                                            Intent(
                                                requireContext(),
                                                MainActivity::class.java
                                            ).apply {
                                                putExtras(bundle)
                                                extras?.apply {
                                                    putParcelable(
                                                        "DEEP_LINK_PARAM_KEY",
                                                        deepLinkData
                                                    )
                                                    putString(
                                                        "deeplink_branch_data",
                                                        branchData
                                                    )
                                                }
                                            }.also {
                                                startActivity(it)
                                            }
                                            // Runs after startActivity, so MainActivity is already
                                            // requested. It finishes this activity and every
                                            // activity beneath it with the same affinity, so Back
                                            // does not return to the login flow.
                                            ActivityCompat.finishAffinity(requireActivity())
                                        }

                                    }

                                }
                        }
                }
            } else {
                // The error body is read once with string() and parsed by Gson into ErrorResponse.
                // Its error.message is shown when present, otherwise "Error " plus the raw body: a
                // body of {} gives "Error {}", and a missing body gives "Error null". A parse
                // exception falls to the catch with the same raw-text toast.
                binding?.progressView?.visibility = View.GONE
                val jObjError = it.errorBody()?.string()
                val message: String?
                try {

                    val jsonError: ErrorResponse? =
                        Gson().fromJson(jObjError, ErrorResponse::class.java)
                    message = if (jsonError?.error?.message.isNullOrEmpty())
                        "Error $jObjError"
                    else {
                        jsonError?.error?.message
                    }
                    Toast.makeText(
                        requireContext(),
                        "$message",
                        Toast.LENGTH_LONG
                    ).show()
                    loginCallBack?.loginError()

                } catch (ex: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Error $jObjError",
                        Toast.LENGTH_LONG
                    ).show()
                    // loginError is raised here as well when the error body fails to parse.
                    loginCallBack?.loginError()
                }

            }
        }
    }

    /**
     * Builds a fresh JSONObject on each call, so callers can add keys without touching other
     * events. A put on an existing key replaces it, as failureEvent and successEvent do with
     * login_mode.
     */
    fun mixpanel(): JSONObject {
        return JSONObject()
            .put("source_location", source)
            .put(
                "tc_presence",
                isTrueCallerPresent()
            )
            .put("login_mode", "sso")
    }

}
