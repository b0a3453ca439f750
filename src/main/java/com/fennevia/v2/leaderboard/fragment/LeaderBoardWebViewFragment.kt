/*
 * Shows a leaderboard web page in a WebView and links it to native login and name-and-locality
 * editing. onViewCreated copies the navigation arguments into fields, builds the bottom-sheet
 * callbacks, sets up the WebView and loads the URL with user and device query parameters added.
 * JavaScript calls on the "LeaderBoard" object open the login screen or the name-and-place sheet.
 * Saving in the sheet updates user details through the view model and reloads the page on success.
 * Results from other screens arrive through the back-stack saved-state handle and the shared login
 * flag, and the callback fields are cleared when the view is destroyed.
 */
package com.fennevia.v2.leaderboard.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import cn.LeaderBoardWebViewBinding

import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.rewards.helper.RewardsWebInterface
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import com.fennevia.v2.leaderboard.viewmodel.LeaderBoardViewModel
import com.fennevia.v2.locationservice.model.Locality
import com.fennevia.v2.main.MainViewModel

import app.preferences.AppPreferences

import network.Resource
import network.ResourceStatus

import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.net.URLDecoder

class LeaderBoardWebViewFragment : BaseFragment<LeaderBoardWebViewBinding>() {
    private val prefs: AppPreferences by inject()
    private val navArguments: LeaderBoardWebViewFragmentArgs by navArgs()

    private val viewModel: LeaderBoardViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    /**
     * readNavArguments fills these four fields from the navigation arguments; loadWeb and
     * addUrlParams read them, so they must be set before the first load.
     */
    private var godId: String? = null
    private var source: String? = null
    private var url: String? = null
    private var godCode: String? = null

    /**
     * Values pre-filled into the name-and-place sheet. They are set from a successful user-details
     * fetch, from the sheet's input before locality search, or from the locality returned by that
     * search.
     */
    private var enteredName: String? = null
    private var selectedLocality: Locality? = null
    /**
     * These callbacks are handed to NameAndLocationBottomSheetFragment. They stay null until
     * initCallbacks runs and are nulled again in onDestroyView.
     */
    private var onSaveClick: ((name: String, locality: Locality?) -> Unit)? = null
    private var onBottomSheetDismiss: (() -> Unit)? = null
    private var navigateToLocalitySearch: ((currentInput: String, locality: Locality?) -> Unit)? = null

    /**
     * A null URL gives null, and loadWeb then skips loading. Missing preference keys fall back to
     * "", so those parameters are sent empty rather than left out.
     */
    private fun addUrlParams(url: String?): String? {
        if (url == null) return null
        // isGuest is "true" whenever the stored "userId" is missing or empty, whatever the
        // logged-in flag says.
        val uri = Uri.parse(url)
            .addUriParameter("userId", getUserId())
            .addUriParameter("appVersion", "215")
            .addUriParameter("languageCode", prefs.getString("selected_language", "").toString())
            .addUriParameter("countryCode", prefs.getString("device_county_code", "").toString())
            .addUriParameter("tz", prefs.getString("device_time_zone_id", "").toString())
            .addUriParameter("platform", "ANDROID")
            .addUriParameter("godId", godId ?: "")
            .addUriParameter("isGuest", prefs.getString("userId", "").isNullOrEmpty().toString())
            .addUriParameter("deviceId", prefs.getString("gaid", "").toString())
            .addUriParameter("source", this.source ?: "")
            .addUriParameter("godCode", this.godCode ?: "")
            .addUriParameter("isEnglishModeOn", prefs.sharedPreferences.getBoolean("language_mode_on", false).toString())
        return uri.toString()
    }

    /**
     * Only logged-in users are fetched. Guests keep a null name and locality until the search
     * screen or the sheet supplies them.
     */
    private fun checkAndGetUserDetails() {
        if (prefs.getBoolean("is_user_logged_in")) {
            this.getUserDetails()
        }
    }

    /**
     * Runs after initWebView has called loadWeb, so the logged URL is the decoded form whenever
     * decoding succeeded.
     */
    private fun fireImpressionEvent() {
        analyticsInstance.logEvent(
            event = "web_overlay_impression",
            eventType = "user",
            subType = "impression",
            attr1 = this.url,
            source = this.source,
            isMixpanelEvent = true,
            mixpanel = JSONObject()
                .put("web_url", this.url)
                .put("source_location", this.source)
        )
    }

    /**
     * Each call starts a fetch and observes the view model's userDetails LiveData with the view
     * lifecycle. Results are handled by onUserDetailsResult.
     */
    private fun getUserDetails() {
        viewModel.getUserDetails(getUserId())
        viewModel.userDetails.observe(viewLifecycleOwner) {
            this.onUserDetailsResult(it)
        }
    }

    /**
     * Only SUCCESS changes the fields, and other statuses keep the earlier values. A SUCCESS with
     * null data sets both fields to null.
     */
    private fun onUserDetailsResult(result: Resource<UserDetails>) {
        if (result.status == ResourceStatus.SUCCESS) {
            val userDetails = result.data
            enteredName = userDetails?.user?.name
            selectedLocality = userDetails?.user?.locality
        }
    }

    /**
     * Logged-in users are identified by "userId" and everyone else by "guestUserId". A missing key
     * yields "".
     */
    private fun getUserId(): String {
        return if (prefs.sharedPreferences.getBoolean("is_user_logged_in", false)) {
            prefs.getString("userId", "").toString()
        } else {
            prefs.getString("guestUserId", "").toString()
        }
    }

    private fun hideOverly() {
        binding?.viewBackground?.gone()
    }

    private fun initCallbacks() {
        // Old observers are removed before observing again, so repeated saves keep one observer on
        // isUpdatedApiSuccess. On success the details are fetched again and the page reloads so it
        // shows the new name.
        onSaveClick = { name: String, locality: Locality? ->
            viewModel.updateUserDetails(getUserId(), name, selectedLocality?.id)
            viewModel.isUpdatedApiSuccess.removeObservers(viewLifecycleOwner)
            viewModel.isUpdatedApiSuccess.observe(viewLifecycleOwner) { success ->
                if (success) {
                    getUserDetails()
                    loadWeb()
                } else {
                    Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        }
        onBottomSheetDismiss = {
            hideOverly()
        }

        // Stores the sheet's typed name and locality before leaving. When the search screen
        // returns, onNavigationResult reopens the sheet with them.
        navigateToLocalitySearch = { currentText, localityData ->
            binding?.progressBar?.visible()

            enteredName = currentText
            selectedLocality = localityData
            val directions = LeaderBoardWebViewFragmentDirections.actionLeaderBoardWebViewFragmentToSearchLocalityFragment("", localityData)
            findNavController().navigate(directions)

            binding?.progressBar?.gone()
        }
    }

    /**
     * JavaScript is on, and two objects are exposed to the page: "Android" and "LeaderBoard".
     * Built-in zoom controls are enabled, but zoom support is turned off.
     */
    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.setSupportZoom(false)
            isVerticalScrollBarEnabled = false
            webChromeClient = WebChromeClient()
            addJavascriptInterface(RewardsWebInterface(requireContext(), analyticsInstance, prefsInstance = prefs), "Android")
            addJavascriptInterface(LeaderBoardWebInterface(), "LeaderBoard")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                // Each page start hides the no-internet layout left by an earlier error and the
                // progress bar shown by loadWeb.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding?.noInternetLayout?.root?.gone()
                    binding?.progressBar?.gone()
                }

                // The isAdded check comes first because requireContext throws once the fragment is
                // detached. When offline, the no-internet layout is shown and visible() acts on
                // the WebView. Any other error only shows a toast.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    if (isAdded) {
                        if (!DeviceDetails.isNetConnected(requireContext())) {
                            binding?.noInternetLayout?.root?.visible()
                            visible()
                        } else {
                            Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return if (url.startsWith("whatsapp://")) {
                        val isInstalled = Utils.isWhatsappInstalled(context)
                        if (isInstalled) {
                            view.context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            // Called after the clients are attached, so the first load already uses them.
            this@LeaderBoardWebViewFragment.loadWeb()
        }
    }

    /**
     * A finished login arrives through the shared isLoginFinished flag. An "onDismiss" result on
     * this entry's saved-state handle hides the overlay that login() showed.
     */
    private fun listenForLogin() {
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner, ::reloadOnLoginSuccess)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("onDismiss")?.observe(
            viewLifecycleOwner, ::hideOverlyOnDismiss
        )
    }

    private fun reloadOnLoginSuccess(isLoginSuccess: Boolean) {
        if (isLoginSuccess) {
            loadWeb()
            getUserDetails()
        }
    }

    private fun hideOverlyOnDismiss(isDismissed: Boolean) {
        if (isDismissed) {
            hideOverly()
        }
    }

    /**
     * If url still equals the navigation argument, it is decoded once and stored. For example,
     * "a%20b" becomes "a b", and on later calls url no longer matches the argument, so it is not
     * decoded twice. A decoding exception is swallowed, which leaves url unchanged.
     */
    private fun loadWeb() = binding?.run {
        progressBar.visible()
        if (url == navArguments.url) runCatching {
            url = URLDecoder.decode(url, "UTF-8")
        }
        val urlWithParams = addUrlParams(url)
        if (urlWithParams != null) {
            webView.loadUrl(urlWithParams)
        }
    }

    /**
     * The locality chosen on the search screen comes back under the "localityCalendar" key.
     */
    private fun observeNavigationData() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Locality>("localityCalendar")
            ?.observe(viewLifecycleOwner, ::onNavigationResult)
    }

    /**
     * Reopens the sheet with the returned locality and the name saved earlier by
     * navigateToLocalitySearch.
     */
    private fun onNavigationResult(locality: Locality?) {
        selectedLocality = locality
        binding?.viewBackground?.visible()
        showNameAndPlaceBottomSheet()
    }

    /**
     * Retry simply loads the current URL again.
     */
    private fun setOnClickListeners() = binding?.run {
        noInternetLayout.retryButton.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(retryButton: View) {
        loadWeb()
    }

    /**
     * The overlay is shown first, and the sheet's dismiss callback hides it again. calculateHeight
     * is true only when the page asks for the sheet through the JavaScript interface.
     */
    fun showNameAndPlaceBottomSheet(calculateHeight: Boolean = false) {
        showOverly()
        NameAndLocationBottomSheetFragment(
            navigateToLocalitySearch, selectedLocality, enteredName, onBottomSheetDismiss,
            onSaveClick, calculateHeight, url
        ).show(childFragmentManager, "")
    }

    fun showOverly() {
        binding?.viewBackground?.visible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("leader_board")
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LeaderBoardWebViewBinding {
        return LeaderBoardWebViewBinding.inflate(inflater, container, false)
    }

    /**
     * The order matters: readNavArguments must run before initWebView because loading reads the
     * URL and parameter fields. initCallbacks must run before any sheet can open, or the sheet
     * receives null callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readNavArguments()
        initCallbacks()
        initWebView()
        checkAndGetUserDetails()
        setOnClickListeners()
        observeNavigationData()
        listenForLogin()
        fireImpressionEvent()
    }

    private fun readNavArguments() {
        godId = navArguments.godId
        source = navArguments.source
        url = navArguments.url
        godCode = navArguments.godCode
    }

    /**
     * The callbacks capture this fragment and its binding, so they are dropped together with the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onSaveClick = null
        onBottomSheetDismiss = null
        navigateToLocalitySearch = null
    }

    /**
     * Methods here are called by the WebView off the main thread, so each one posts its UI work
     * through lifecycleScope.launch, which runs on the main dispatcher.
     */
    inner class LeaderBoardWebInterface {

        /**
         * The destination check makes a second call do nothing once login is already showing. The
         * bundle passes the page's last-updated time through to the login flow.
         */
        @JavascriptInterface
        fun login(leaderBoardLastUpdatedTime: String? = null) {
            lifecycleScope.launch {
                showOverly()
                val bundle = bundleOf("source" to "leader_board", "leader_board_last_updated_time" to leaderBoardLastUpdatedTime)
                if (findNavController().checkCurrentDestinationFragment(R.id.leaderBoardWebViewFragment)) {
                    findNavController().navigate(R.id.action_leaderBoardWebViewFragment_to_navigation_login, bundle)
                }
            }
        }

        @JavascriptInterface
        fun openNameAndPlaceBottomSheet() {
            // Passes true for calculateHeight, unlike the reopen that follows locality search.
            lifecycleScope.launch {
                showNameAndPlaceBottomSheet(true)
            }
        }
    }
}
