/*
 * Shows a reward web page in a WebView and builds its URL from stored preferences and the
 * navigation screen type. onViewCreated wires the retry and close buttons, calls loadWebPage, and
 * registers a login observer on GlobalObservers.isLoggedIn. loadWebPage attaches a WebViewClient
 * that toggles the progress bar and the no-internet layout, and exposes a RewardsWebInterface to
 * page scripts as "Android". onDestroy removes that interface and the login observer.
 */
package com.fennevia.rewards.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.GlobalObservers
import com.fennevia.helper.Utils
import com.fennevia.rewards.helper.RewardsWebInterface
import com.fennevia.v2.main.MainActivity
import logging.AppLogger
import navigation.PunyaMudraLoginCallback
import navigation.PunyaMudraWebFragmentArgs
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences
import defaults.DefaultValues

class PunyaMudraWebFragment : Fragment() {

    private val analytics: Analytics by inject()
    val prefsInstance: AppPreferences by inject()
    private val navArgs by navArgs<PunyaMudraWebFragmentArgs>()
    /**
     * Set to true once loadUrl has been issued and cleared when any page finishes loading.
     */
    private var isLoading = false
    /**
     * Kept so the same observer instance can be removed later; removal needs the exact object that
     * was added.
     */
    private var loginCallback: PunyaMudraLoginCallback? = null
    private var source: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_punya_mudra_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // A missing bundle or key gives an empty source, which later flows into utm_source and the
        // web interface.
        source = arguments?.getString("source", "") ?: ""
        requireView().findViewById<Button>(R.id.bt_retry)?.setOnClickListener {
            requireView().findViewById<WebView>(R.id.punya_web_view)?.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.ll_no_internet)?.visibility = View.GONE
            loadWebPage()
        }
        requireView().findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            findNavController().popBackStack()
        }
        loadWebPage()
        // onViewCreated can run again for the same fragment, so any earlier observer is removed
        // before a new one is added. This stops callbacks from piling up.
        loginCallback?.let { GlobalObservers.isLoggedIn.removeOnPropertyChangedCallback(it) }
        loginCallback = PunyaMudraLoginCallback(this)
        GlobalObservers.isLoggedIn.addOnPropertyChangedCallback(loginCallback!!)
    }

    fun loadWebPage() {
        var userId = prefsInstance.getString(
            "userId",
            ""
        )
        // Falls back to guestUserId only when it is non-empty. If both values are empty, the
        // original userId value stays in the URL.
        if (userId.isNullOrEmpty()) {
            userId =
                prefsInstance.getString("guestUserId", "")
                    .takeIf { !it.isNullOrEmpty() } ?: userId
        }
        val baseUrl = DefaultValues.MANDIR_WEB_URL
        // Screen type 1 goes to the levels page and 2 to the passbook page, which carries no
        // device_segment. Any other value loads the base page. For example, type 2 gives
        // "<base>passbook?userId=…&showV2=…&experiment_variant=…".
        val url = when (navArgs.screenType) {
            1 -> "${baseUrl}levels?userId=${userId}&showV2=${prefsInstance.getBoolean("show_v2")}&experiment_variant=${
                prefsInstance.getString(
                    "mandir_variant",
                    "new_mandir_variant_1"
                )
            }&device_segment=${
                Utils.generateDeviceSegment(
                    prefsInstance.getString(
                        "ANDROID_ID",
                        ""
                    ) ?: ""
                )
            }"

            2 -> "${baseUrl}passbook?userId=${userId}&showV2=${prefsInstance.getBoolean("show_v2")}&experiment_variant=${
                prefsInstance.getString(
                    "mandir_variant",
                    "new_mandir_variant_1"
                )
            }"

            else -> "${baseUrl}?userId=${userId}&showV2=${prefsInstance.getBoolean("show_v2")}&experiment_variant=${
                prefsInstance.getString(
                    "mandir_variant",
                    "new_mandir_variant_1"
                )
            }&device_segment=${
                Utils.generateDeviceSegment(
                    prefsInstance.getString(
                        "ANDROID_ID",
                        ""
                    ) ?: ""
                )
            }"
        }

        // view is null once the view is gone. Every WebView call below is null-safe, so the method
        // then does nothing to the page.
        val webView = view?.findViewById<WebView>(R.id.punya_web_view)
        webView?.settings?.javaScriptEnabled = true
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (isLoading) isLoading = false
                // Goes through the fragment's view, because the callback's own view parameter is
                // the WebView.
                this@PunyaMudraWebFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@PunyaMudraWebFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This hides the page and shows the no-internet layout. The retry button shows
                // the page again and reloads the URL.
                webView?.visibility = View.GONE
                this@PunyaMudraWebFragment.view?.findViewById<RelativeLayout>(R.id.ll_no_internet)?.visibility =
                    View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Hands whatsapp: links to another app through ACTION_VIEW, and returns true so
                // the WebView does not try to load them. Every other URL returns false and loads
                // in the WebView.
                if (url.startsWith("whatsapp://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view.context.startActivity(intent)
                    return true
                }
                return false
            }
        }

        // Page scripts reach RewardsWebInterface under the name "Android". The cast needs the
        // fragment to be hosted by MainActivity, or it throws ClassCastException.
        webView?.addJavascriptInterface(
            RewardsWebInterface(context as MainActivity, analytics, prefsInstance, source),
            "Android"
        )
        var nURL = url
        // getString with a default gives "" rather than null when the key is missing. So
        // utm_source is appended, possibly empty, whenever an arguments bundle exists, and is
        // skipped only when arguments is null.
        if (arguments?.getString("source", "") != null) nURL =
            "$nURL&utm_source=${this.source}"
        // These parameters are added after the screen-specific query, so the URL already has a "?"
        // and each one starts with "&". The language defaults to "hi".
        nURL = "$nURL&appVersion=215&language_code=${
            prefsInstance.getString(
                "selected_language",
                "hi"
            )
        }&country_code=${
            prefsInstance.getString(
                "device_county_code",
                ""
            )
        }&tz=${
            prefsInstance.getString(
                "device_time_zone_id",
                ""
            )
        }"
        // This flag is read straight from the underlying SharedPreferences with a default of
        // false.
        if (prefsInstance.sharedPreferences.getBoolean("language_mode_on", false)) {
            nURL = "$nURL&language_mode=en"
        }
        AppLogger.e("Calling: $nURL")
        webView?.loadUrl(nURL)
        isLoading = true
    }

    override fun onDestroy() {
        // Runs before super.onDestroy while the view may still be reachable. With no view this
        // removal is skipped.
        view?.findViewById<WebView>(R.id.punya_web_view)
            ?.removeJavascriptInterface("Android")
        loginCallback?.let {
            GlobalObservers.isLoggedIn.removeOnPropertyChangedCallback(
                it
            )
        }
        super.onDestroy()
    }
}
