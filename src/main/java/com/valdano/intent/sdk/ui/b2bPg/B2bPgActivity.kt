/*
 * Hosts a payment flow. It rebuilds its object factory and HTTP cache from the launching intent,
 * starts the request through a view model and observes that model's result and error LiveData.
 * Card payments may first be validated on a background coroutine. invokeAppIntent opens an
 * external app and reports the launch status, and later that app's result, by formatting a
 * JavaScript call and posting it as a BridgeEvent on the web view model. bridgeCallbackName and
 * launchSource carry the callback target from the launch to the result handler.
 */
package com.valdano.intent.sdk.ui.b2bPg

import android.content.Intent
import android.net.Uri
import android.net.http.HttpResponseCache
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bridge.BridgeHost
import callback.EmojiCallback
import com.fennevia.R
import event.BridgeEvent
import handler.ErrorObserver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.PgLogger
import observer.ResultObserver
import payment.PaymentMode
import result.ResultCode
import app.sdk.EventTracker
import app.sdk.InitRequest
import sdk.ObjectCache
import sdk.SdkProvider
import app.form.summary.ExecutorObjectFactoryStrategy
import app.form.summary.SummaryBuilder
import app.tree.TreeNode
import viewmodel.B2bPgBaseViewModel
import viewmodel.BaseViewModelFactory
import web.WebViewModel

class B2bPgActivity : AppCompatActivity(), BridgeHost {

    /**
     * Filled from the intent's parcelable extra in initActivity. The bridge URL format, cache
     * settings and view model factory all read from it, so nothing may use it before initActivity
     * runs.
     */
    lateinit var objectFactory: InitRequest
    private lateinit var b2BPgBaseViewModel: B2bPgBaseViewModel
    private lateinit var webViewModel: WebViewModel
    /**
     * Set by invokeAppIntent and read again by appIntentLauncher when the launched app returns, so
     * the completion reply goes to the same callback and source as the launch.
     */
    private var bridgeCallbackName: String? = null
    private var launchSource: String? = null

    /**
     * Written to and read back from the saved instance state, so its value survives activity
     * recreation.
     */
    internal var deeplinkLaunched = false
    private val backPressHandler = TreeNode()

    /**
     * Tracking is best effort. Any exception while building or sending the event is only logged,
     * so setResult and finish always run. The event pairs the result code with a text dump of the
     * extras, or an empty string when the intent has none.
     */
    fun finishWithResult(resultCode: Int, intent: Intent) {
        try {
            val eventData = mapOf(
            "resultCode" to resultCode.toString(),
            "intentExtras" to intent.extras?.toString().orEmpty()
        )
            val eventTracker = SdkProvider.getSdk().get(EventTracker::class.java) as EventTracker;
            val eventDetails = eventTracker.createEvent("B2B_PG_MERCHANT_RESULT_SENT")
            eventDetails.let { details ->
                eventData.forEach {
                    // addEventData takes the value first and the key second.
                    details.addEventData(it.value, it.key);
                }
            }

            eventTracker.sendEvent(eventDetails);
        } catch (e: Exception) {
            PgLogger.warn("EventDebug","error in send event");
        }
        setResult(resultCode, intent)
        finish()
    }

    fun invokeAppIntent(
        source: String?,
        intentUrl: String,
        packageName: String?,
        callback: String?
    ) {
        PgLogger.debug("WebPaymentActivity", "invoking app intent, url=$intentUrl")
        try {
            // Stored before anything can fail, so appIntentLauncher can later reply to this
            // callback.
            bridgeCallbackName = callback
            launchSource = source
            val uri = Uri.parse(intentUrl)
            PgLogger.info("WebPaymentActivity", String.format("request activity start for result for uri = {%s}.", uri))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A null or blank package leaves the intent open to any app that handles the URI.
            // Otherwise only the named package is targeted.
            if (packageName.isNullOrBlank().not()) {
                intent.setPackage(packageName)
            }
            // When the activity is already finishing, nothing is launched and no callback is sent.
            if (isFinishing.not()) {
                PgLogger.info("WebPaymentActivity", String.format("starting activity for intent = {%s}.", intent))
                // resolveActivity returns null when no installed app can handle the intent. That
                // case is reported as a failure with its own reason instead of being launched.
                if (intent.resolveActivity(packageManager) != null) {
                    // Launch success is reported before the app starts. The app's outcome arrives
                    // later through appIntentLauncher as a COMPLETED response.
                    val bridgeResponse =
                        EmojiCallback.build(ResultCode.APP_INTENT_LAUNCH_SUCCESS, null)
                    SummaryBuilder.sendAppIntentResponse("SUCCESS", bridgeResponse)
                    onBridgeCallBack(
                        bridgeCallbackName,
                        null,
                        null,
                        launchSource,
                        bridgeResponse
                    )
                    appIntentLauncher.launch(intent)
                } else {
                    PgLogger.debug("WebPaymentActivity", "no pkg found to launch intent")
                    SummaryBuilder.sendAppIntentResponse(
                        "FAILED",
                        "INTENT_RESOLVE_ACTIVITY_NULL"
                    )
                    // On failure the built code goes in the error slot, while the success path
                    // passes it as the result.
                    onBridgeCallBack(
                        bridgeCallbackName, EmojiCallback.build(
                            ResultCode.APP_INTENT_LAUNCH_FAILED,
                            "INTENT_RESOLVE_ACTIVITY_NULL"
                        ), null, launchSource, null
                    )
                }
            }
        } catch (e: Exception) {
            // Failures in parsing, launching or reporting end here with the generic code and the
            // exception message.
            PgLogger.debug("WebPaymentActivity", "error in invokeAppIntent", e)
            SummaryBuilder.sendAppIntentResponse("FAILED", e.localizedMessage)
            onBridgeCallBack(
                callback,
                EmojiCallback.build(ResultCode.GENERIC_EXCEPTION, e.localizedMessage),
                null, source, null
            )
        }
    }

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the activity is started. The returned extras become the result string,
     * or an empty string when the app sends back no data or no extras.
     */
    private val appIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val bridgeResponse = result.data?.extras?.toString() ?: ""
            SummaryBuilder.sendAppIntentResponse(
                "COMPLETED", bridgeResponse
            )
            onBridgeCallBack(
                bridgeCallbackName, EmojiCallback.build(
                    ResultCode.APP_INTENT_LAUNCH_SUCCESS,
                    null
                ), null, launchSource, bridgeResponse
            )
        }

    /**
     * Forwards the result of a started screen unchanged, using an empty Intent when no data came
     * back.
     */
    private val paymentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finishWithResult(it.resultCode, it.data ?: Intent())
        }

    /**
     * webUrlFormat gets its arguments in a fixed order: callback, error, message, launch source,
     * result. All but the callback are escaped for single-quoted JavaScript. For example, it's
     * becomes it\'s, and backslashes are doubled first so the escapes added after them are not
     * doubled again.
     */
    fun onBridgeCallBack(
        callback: String?,
        error: String?,
        message: String?,
        launchSource: String?,
        result: String?
    ) {
        val webUrlFormat = objectFactory.get(ExecutorObjectFactoryStrategy::class.java).webUrlFormat
        val callResponseToJsScript = String.format(
            webUrlFormat,
            callback,
            escapeJsArgument(error),
            escapeJsArgument(message),
            escapeJsArgument(launchSource),
            escapeJsArgument(result)
        )
        PgLogger.info("WebPaymentActivity", "onBridgeCallBack: $callResponseToJsScript")
        // Nothing is posted once the activity is finishing. postValue can be called from any
        // thread, so the callbacks may come from non-main threads.
        if (!isFinishing) {
            webViewModel.events.postValue(BridgeEvent(callResponseToJsScript))
        }
    }

    // Keeps values inside the single-quoted JavaScript string arguments.
    private fun escapeJsArgument(value: String?): String? =
        value?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")

    /**
     * Runs the framework onCreate and sets the content view, then loads objectFactory, so onCreate
     * calls it first. A missing data_factory extra throws at the !! assertion.
     */
    fun initActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_web_payment)
        objectFactory =
            intent.getParcelableExtra("data_factory")!!
        webViewModel = ViewModelProvider(this)[WebViewModel::class.java]
        // Must be set before the cache directory below is resolved, because that path is built
        // from InitRequest.context.cacheDir.
        InitRequest.context = applicationContext
        objectFactory.get(ObjectCache::class.java).apply {
            put("ObjectFactory", objectFactory)
        }
        // The installed cache is remembered in the factory under the class name, so setup runs
        // only while that entry is absent.
        if (objectFactory.getCached(HttpResponseCache::class.java.canonicalName) == null) {
            try {
                PgLogger.info("Utils", "trying to setup http cache ...")
                // A process-wide HttpResponseCache that is already installed is reused. Only when
                // none exists is a new one created under the app cache dir, with the configured
                // directory name and size.
                var httpResponseCache = HttpResponseCache.getInstalled()
                if (httpResponseCache == null) {
                    val dir = File(
                        InitRequest.context.cacheDir, objectFactory.get(ExecutorObjectFactoryStrategy::class.java).sdkCacheDir
                    )
                    val cacheSize = objectFactory.get(ExecutorObjectFactoryStrategy::class.java).httpCacheSize
                    PgLogger.info(
                        "Utils", String.format(
                            "trying to setup http cache in dir = {%s}.",
                            dir
                        )
                    )
                    httpResponseCache = HttpResponseCache.install(dir, cacheSize)
                }
                PgLogger.info("Utils", "http response cache is installed")
                objectFactory.putCached(httpResponseCache, HttpResponseCache::class.java.canonicalName)
            } catch (e: Exception) {
                PgLogger.error(
                    "Utils",
                    "IOException caught , http response cache installation failed. exception message = {" + e.message + "}"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState)
        // The view model is created only once per activity instance, by a factory built from
        // objectFactory and the intent extras.
        if (!::b2BPgBaseViewModel.isInitialized) {
            val viewModelProvider = ViewModelProvider(this, BaseViewModelFactory(objectFactory, intent.extras))
            b2BPgBaseViewModel = viewModelProvider[B2bPgBaseViewModel::class.java]
        }
        // After recreation a saved response replaces the intent's request. getString keeps the
        // intent value when that key was not saved.
        var pgRequest: String? = intent.getStringExtra("B2B_PG_Response")
        val showLoader = intent.getBooleanExtra("show_loader_on_launch", true)
        savedInstanceState?.let {
            deeplinkLaunched = it.getBoolean("deeplink_launched", false)
            pgRequest = it.getString("B2B_PG_Response", pgRequest)
        }

        // Card payments are validated first unless the factory holds an isExternalCardValidation
        // entry. Validation runs on the IO dispatcher. A true first value starts the request;
        // otherwise the activity finishes with RESULT_OK and a common response described by the
        // second value.
        if (b2BPgBaseViewModel.paymentInfo.paymentMode == PaymentMode.CARD.name && (objectFactory.getCached("isExternalCardValidation") == null)) {
            PgLogger.debug("PgActivity",  "New card details validation required")
            try {
                val eventTracker = SdkProvider.getSdk().get(EventTracker::class.java) as EventTracker;
                eventTracker.sendEvent(eventTracker.createEvent("VALIDATE_CARD_DETAILS_INTERNAL_CALL"));
            } catch (e: Exception) {
                PgLogger.warn("EventDebug","error in send event");
            }
            lifecycleScope.launch(Dispatchers.IO) {
                b2BPgBaseViewModel.cardDetailsValidator.validateContent(
                    this@B2bPgActivity,
                    objectFactory,
                    pgRequest
                ).let {
                    if (it.first) b2BPgBaseViewModel.startRequest(pgRequest, showLoader)
                    else
                        finishWithResult(
                            RESULT_OK,
                            b2BPgBaseViewModel.getCommonResponse().build(descriptionParam = it.second)
                        )
                }
            }
        } else {
            b2BPgBaseViewModel.startRequest(pgRequest, showLoader)
        }

        // Observers are attached after the request starts. LiveData hands its latest value to an
        // observer once it becomes active, so a value set earlier is still received.
        b2BPgBaseViewModel.resultLiveData.observe(
            this@B2bPgActivity,
            ResultObserver(this@B2bPgActivity, showLoader)
        )

        b2BPgBaseViewModel.errorLiveData.observe(
            this@B2bPgActivity,
            ErrorObserver(
                this
            )
        )
    }

    /**
     * Only a non-blank response is saved, under the same key that onCreate reads, so a recreated
     * activity resumes from it rather than from the original request.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("deeplink_launched", deeplinkLaunched)
        b2BPgBaseViewModel.response?.takeIf { it.isNotBlank() }?.let {
            outState.putString("B2B_PG_Response", it)
        }
    }

    /**
     * Back always asks for confirmation. Yes, or cancelling the dialog by tapping outside or
     * pressing back, finishes the activity. No only dismisses, which does not run the cancel
     * listener, so the activity stays.
     */
    override fun onBackPressed() {
        backPressHandler.hasMatch()

        AlertDialog.Builder(this@B2bPgActivity).apply {
            setOnCancelListener {
                finish()
            }
            setMessage(getString(R.string.payment_cancel_confirmation))
            setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.cancel()
                finish()
            }.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
