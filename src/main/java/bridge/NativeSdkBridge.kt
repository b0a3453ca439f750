/*
 * Exposes methods to page script in a WebView that list installed UPI apps, launch a UPI intent
 * URL, check one-click pay eligibility, and hand the final payment response to the host screen. d
 * must run first: it stores the InitRequest and takes the BridgeCallback out of the InitResponse,
 * and each bridge method reaches the host by casting that callback to B2bPgActivity. Replies to
 * the page go through the activity's m call with the caller's callback name and context string,
 * plus either a data payload or an error from EmojiCallback.buildErrorPayload. Most calls also
 * record start, response or failure events through SdkHelper.addEvent.
 */
package bridge

import android.util.Base64
import android.webkit.JavascriptInterface
import callback.BridgeCallback
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import errors.ErrorCode
import app.logging2.Logger2
import app.model.BaseModel
import app.model.SimpleJsonModelB
import org.json.JSONArray
import org.json.JSONObject
import app.bridge.OneClickPaymentMethod
import result.PgResult
import app.sdk.InitRequest
import app.sdk.InitResponse
import sdk.SdkHelper
import app.form.summary.SummaryBuilder
import app.util5.EmojiCallback

class NativeSdkBridge(): ObjectFactoryInitializationStrategy {
    /**
     * Set by d. getAllUPIApps throws while this is still null, which sends the page a
     * GENERIC_EXCEPTION error.
     */
    var objectFactory: InitRequest? = null

    /**
     * Always reports false to the ObjectFactoryInitializationStrategy contract.
     */
    override fun b(): Boolean = false
    /**
     * Stays null until d finds a "bridgeCallback" entry. While it is null, no method replies to
     * the page; they only log or record events.
     */
    var bridgeCallback: BridgeCallback? = null

    override fun d(
        objectFactory: InitRequest,
        initResponse: InitResponse?
    ) {
        // A null initResponse or a missing key yields null through the ?. chain and the nullable
        // cast, so this line does not throw for those cases.
        bridgeCallback = initResponse?.get("bridgeCallback", null) as BridgeCallback?
        this.objectFactory = objectFactory
    }

    @JavascriptInterface
    fun getAllUPIApps(context: String?, callback: String?) {
        Logger2.log("NativeSDK", "get upi apps bridge called", null)
        try {
            SdkHelper.addEvent(
                "BRIDGE_GET_UPI_APPS_STARTED",
                mapOf(
                    "context" to (context ?: ""),
                    "callback" to (callback ?: "")
                )
            )

            // The thrown exception is caught below, so the page receives an error payload rather
            // than an empty list.
            val objectFactory = this.objectFactory ?: throw Exception("objectFactory is null!")
            val upiApps = SdkHelper.queryUpiApps(objectFactory)
            val jsonArray = JSONArray()
            for (app in upiApps) {
                val appJson = JSONObject()
                appJson.put("packageName", app.packageName)
                appJson.put("appName", app.applicationName)
                // versionCode is sent as text, e.g. 412 becomes "412".
                appJson.put("appVersion", app.versionCode.toString())
                jsonArray.put(appJson)
            }
            val apps = jsonArray.toString()
            // NO_WRAP keeps the Base64 text on one line with no line breaks. For example, no
            // installed apps gives "[]", which encodes to "W10=".
            val encodedApps =
                Base64.encodeToString(apps.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
            // The encoded list goes in m's last argument with the error slot null. The catch block
            // uses the reverse: an error payload and null data.
            if (bridgeCallback != null) {
                (bridgeCallback as B2bPgActivity).m(
                    callback,
                    null,
                    null,
                    context,
                    encodedApps
                )
            }

            SdkHelper.addEvent(
                "BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED",
                mapOf("result" to "SUCCESS", "response" to (encodedApps ?: ""))
            )
        } catch (e: Exception) {
            SdkHelper.addEvent(
                "BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED",
                mapOf("result" to "FAILED", "response" to (e.localizedMessage ?: ""))
            )

            Logger2.log("NativeSDK", "error in get all upi apps : " + e.localizedMessage, e)
            if (bridgeCallback != null) {
                (bridgeCallback as B2bPgActivity).m(
                    callback,
                    EmojiCallback.buildErrorPayload(
                        ErrorCode.GENERIC_EXCEPTION,
                        e.message
                    ),
                    null,
                    context,
                    null
                )
            }
        }
    }


    @JavascriptInterface
    fun invokeAppIntent(context: String?, request: String?, callback: String?) {
        Logger2.log("NativeSDK", "invoke app intent bridge called", null)
        var upiPackage: String? = null

        try {
            // A null or malformed request, or one without intentUrl (getString requires it),
            // throws here and takes the failure path.
            val simpleJsonModel = JSONObject(request)
            val intentUrl = simpleJsonModel.getString("intentUrl")
            val prefUPIApp = simpleJsonModel.optString("targetPackageName")
            // optString returns "" for a missing key and the text "null" for a JSON null. So an
            // absent key, a blank value and {"targetPackageName": null} all leave upiPackage null.
            if (prefUPIApp == null || prefUPIApp.isBlank() || prefUPIApp == "null") {
                upiPackage = null
            } else {
                upiPackage = prefUPIApp
            }

            // Recorded only after parsing succeeds, so a malformed request produces only the
            // failure report and error reply.
            SdkHelper.addEvent(
                "BRIDGE_INVOKE_APP_INTENT_STARTED",
                mapOf(
                    "request" to (request ?: ""),
                    "context" to (context ?: ""),
                    "callback" to (callback ?: "")
                )
            )

            if (this.bridgeCallback != null) {
                (bridgeCallback as B2bPgActivity).l(
                    context,
                    intentUrl,
                    upiPackage,
                    callback
                )
            }
        } catch (exception: Exception) {
            // This failure path reports through SummaryBuilder instead of an addEvent call.
            SummaryBuilder.sendAppIntentResponse("FAILED", exception.localizedMessage)
            if (bridgeCallback != null) {
                (bridgeCallback as B2bPgActivity).m(
                    callback,
                    EmojiCallback.buildErrorPayload(
                        ErrorCode.GENERIC_EXCEPTION,
                        exception.message
                    ),
                    null,
                    context,
                    null
                )
            }
            Logger2.log("NativeSDK", "error in invokeAppIntent: " + exception.localizedMessage, exception)
        }
    }

    @JavascriptInterface
    fun isOneClickPayPossible(context: String?, request: String?, callback: String?) {
        try {
            Logger2.log("NativeSDK", "isOneClickPayPossible called", null)
            val json = JSONObject(request)
            val subEntityId = json.optString("subEntityId")
            // A missing or non-numeric amountToCheck becomes Long.MAX_VALUE.
            val amountToCheck = json.optLong("amountToCheck", Long.MAX_VALUE)
            if (bridgeCallback != null) {
                val activity = bridgeCallback as B2bPgActivity
                // Here the object factory comes from activity.j(), not from the field set in d.
                val objectFactory = activity.j()
                val oneClickPaymentMethod =
                    OneClickPaymentMethod(activity.j(), subEntityId, amountToCheck)
                // The page's reply is sent from this lambda with whatever result startAppComm
                // passes in. The SUCCESS event below is recorded once startAppComm returns, with
                // an empty result, and is recorded even when bridgeCallback is null.
                SdkHelper.startAppComm(
                    objectFactory,
                    oneClickPaymentMethod
                ) { result: String? ->
                    activity.m(
                        callback,
                        result,
                        null,
                        context,
                        null
                    )
                }
            }
            SdkHelper.addEvent(
                "BRIDGE_CALLBACK_SENT",
                mapOf(
                    "status" to "SUCCESS",
                    "bridgeName" to "isOneClickPayPossible",
                    "result" to ""
                )
            )
        } catch (e: Exception) {
            SdkHelper.addEvent(
                "BRIDGE_CALLBACK_SENT",
                mapOf(
                    "status" to "FAILED",
                    "bridgeName" to "isOneClickPayPossible",
                    "result" to (e.localizedMessage ?: "")
                )
            )
            if (bridgeCallback != null) {
                (bridgeCallback as B2bPgActivity).m(
                    callback,
                    EmojiCallback.buildErrorPayload(
                        ErrorCode.GENERIC_EXCEPTION,
                        e.localizedMessage
                    ),
                    null,
                    context,
                    null
                )
            }

            Logger2.log("NativeSDK", "error in isOneClickPayPossible: " + e.localizedMessage, e)
        }
    }


    /**
     * Parses the page's payment response with the view model's objectFactory and stores a PgResult
     * in the view model's result, marked as a cancel or not. Unlike the other methods, this one
     * has no try/catch.
     */
    @JavascriptInterface
    fun onTransactionComplete(paymentResponse: String?) {
        Logger2.logInfo(
            "NativeSDK",
            String.format("onTransactionComplete: paymentResponse = {%s}", paymentResponse)
        )
        if (bridgeCallback != null) {
            val baseModel = BaseModel.fromJson(
                paymentResponse,
                (bridgeCallback as B2bPgActivity).b2BPgBaseViewModel.objectFactory,
                SimpleJsonModelB::class.java
            )
            val finalResult = (bridgeCallback as B2bPgActivity).b2BPgBaseViewModel.result
            // If fromJson yields null, statusCode is null and the raw response is stored as a
            // non-cancel result.
            val statusCode = baseModel?.get<String>("statusCode")
            // The status code is compared against the cancel code
            if (statusCode == "USER_CANCEL") {
                // For statusCode "USER_CANCEL", a found field gives PgResult(field.value, true)
                // and no field gives PgResult(null, true). Any other status, e.g. "SUCCESS", gives
                // PgResult(paymentResponse, false).
                val field =
                    (bridgeCallback as B2bPgActivity).b2BPgBaseViewModel.objectFactory.findField("USER_CANCEL")
                if (field != null) {
                    finalResult.i(PgResult(field.value, true))
                } else {
                    finalResult.i(PgResult(null, true))
                }
            } else {
                finalResult.i(PgResult(paymentResponse, false))
            }

            // Recorded only when bridgeCallback is set, after the result has been passed to
            // finalResult.i.
            SdkHelper.addEvent(
                "B2B_PG_WEB_VIEW_RESULT",
                mapOf("webViewResult" to paymentResponse)
            )
        }
    }
}
