/*
 * Hosts a WebView that loads a URL passed in the fragment arguments and exposes native bridge
 * objects to the page's scripts. onViewCreated reads an ObjectFactory from the arguments and
 * builds the SDK and store bridges from its InitResponse. It then registers five JavaScript
 * interfaces and only after that loads the page. onDestroy removes those same registrations,
 * destroys the view and flushes the HTTP response cache held by the same factory. View state is
 * saved and restored through the WebView's own Bundle support.
 */
package app.webview2

import android.net.http.HttpResponseCache
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bridge.BillingInfo
import bridge.NativeSdkBridge
import bridge.NativeStoreBridge
import app.experiment.ExperimentObserver
import app.logging2.Logger2
import app.model.ClickCallback
import app.paypage.PayPageContext
import app.sdk.InitResponse
import app.sdk.ObjectFactory
import app.viewmodel2.WebViewModel
import app.webchrome.WebChromeClientImpl
import app.webclient.WebViewClientImpl
import com.fennevia.R
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import com.valdano.intent.sdk.widgets.PhWebView

class WebViewFragment : Fragment() {

    lateinit var webViewModel: WebViewModel
    lateinit var dataStore: NativeStoreBridge
    lateinit var bridgeHandler: NativeSdkBridge
    lateinit var objectFactory: ObjectFactory
    lateinit var webView: PhWebView
    val smsManager = BillingInfo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onDestroy() {
        // Both properties are lateinit and set in onViewCreated, so touching an unset one would
        // throw and cleanup is skipped instead. webView is assigned before the factory is read, so
        // a missing factory argument leaves webView set but objectFactory unset.
        if (!::webView.isInitialized || !::objectFactory.isInitialized) {
            super.onDestroy()
            return
        }
        with(webView) {
            removeAllViews()
            stopLoading()
            webChromeClient = null
            // These are exactly the five names added in onViewCreated, and they are removed before
            // destroy() runs.
            removeJavascriptInterface("NativeSDK")
            removeJavascriptInterface("NativeStore")
            removeJavascriptInterface("SMSManager")
            removeJavascriptInterface("PermissionManager")
            removeJavascriptInterface("PayPageContext")
            clearHistory()
            destroy()
        }
        // The cache is looked up under its class's canonical name, and a factory without that
        // entry yields null, so only a warning is logged.
        val cache = objectFactory[HttpResponseCache::class.java.canonicalName] as HttpResponseCache?
        if (cache == null) {
            Logger2.warn("Utils", "http response cache is not installed, can not flush")
        } else {
            cache.flush()
            Logger2.debug("Utils", "http response cache is flushed")
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webView.saveState(outState)
    }

    override fun onStop() {
        webView.removeAllViews()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = requireView().findViewById(R.id.webView)
        // A missing data_factory argument fails here with an explicit NullPointerException, before
        // any bridge is built.
        objectFactory = arguments?.getParcelable<ObjectFactory>("data_factory")
            ?: throw NullPointerException("null cannot be cast to non-null type com.valdano.intent.sdk.core.ObjectFactory")
        webViewModel = requireActivity().run {
            ViewModelProvider(this)[WebViewModel::class.java]
        }
        val initializationBundle = objectFactory.get(InitResponse::class.java) as InitResponse
        // Only a B2bPgActivity host is stored as bridgeCallback. It must go into the bundle before
        // the two bridges below are created from that bundle.
        if (activity is B2bPgActivity) {
            initializationBundle.put("bridgeCallback", activity)
        }
        bridgeHandler = objectFactory.get(NativeSdkBridge::class.java, initializationBundle)
        dataStore = objectFactory.get(NativeStoreBridge::class.java, initializationBundle)
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.webChromeClient = WebChromeClientImpl()
        val payPageContext =
            objectFactory["payPageContext"] as PayPageContext? ?: PayPageContext()
        payPageContext.payload =
            (objectFactory[ClickCallback::class.java] as ClickCallback).getPayload()
        webView.addJavascriptInterface(payPageContext, "PayPageContext")
        webView.addJavascriptInterface(dataStore, "NativeStore")
        webView.addJavascriptInterface(bridgeHandler, "NativeSDK")
        // The same BillingInfo instance backs both the SMSManager and the PermissionManager names.
        webView.addJavascriptInterface(smsManager, "SMSManager")
        webView.addJavascriptInterface(smsManager, "PermissionManager")
        webView.webViewClient = WebViewClientImpl(this)
        with(webView) {
            // The cache is cleared before any saved state is restored and before the URL is
            // loaded.
            clearCache(true)
            if (savedInstanceState != null) {
                restoreState(savedInstanceState)
            }
        }
        webViewModel.state.observe(viewLifecycleOwner, ExperimentObserver(this, 6))
        val url: String? = arguments?.getString("URL")
        // -1 is WebSettings.LOAD_DEFAULT. Every interface is registered before loadUrl, so page
        // scripts can reach them from the first load.
        webView.settings?.cacheMode = -1
        webView.loadUrl(url)
    }
}
