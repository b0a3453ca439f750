/*
 * Ties one BooleanSource call to a bound service. onServiceConnected, skipped for establishBridge,
 * keeps the handle from d0_2.B with SuspendActionLambda(18) in bindJob. A disconnect or dead
 * binding while bindJob is active calls i(null) on it, clears it and sends an APP_NOT_RESPONDING
 * failure. sendResult lets only the first result through, to SuspendActionLambda(19) and an
 * APP_RESULT event.
 */
package app.bridge

import app.calendar3.SuspendActionLambda
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.util.BooleanSource
import c90.p_2
import app.logging2.Logger2
import org.json.JSONObject
import app.sdk.EventTracker
import app.sdk.InitRequest
import sdk.SdkHelper
import java.util.concurrent.atomic.AtomicBoolean
import x80.d0_2
import x80.r1_2

class SdkServiceConnection : ServiceConnection {
    val objectFactory: InitRequest
    val method: BooleanSource
    val requestCallback: (String) -> Unit

    var bindJob: r1_2? = null
    /**
     * Set once by sendResult, so any later result is dropped, including failure reports from both
     * disconnect callbacks.
     */
    val responseSent = AtomicBoolean(false)

    constructor(objectFactory: InitRequest, method: BooleanSource, requestCallback: (String) -> Unit) {
        this.objectFactory = objectFactory
        this.method = method
        this.requestCallback = requestCallback
    }

    fun unbindService() {
        try {
            val context: Context? = InitRequest.context
            context?.unbindService(this)
        } catch (e: Exception) {
            Logger2.error("SdkToApp", "unable to unbind service")
        }
    }

    fun sendResult(result: String?) {
        if (!responseSent.compareAndSet(false, true)) {
            Logger2.info("SdkToApp", "response already sent, ignoring $result", null)
            return
        }
        // Reached only by the first caller; SuspendActionLambda(19) gets this connection and the
        // raw result, null included.
        d0_2.B(d0_2.c(p_2.a), null, null, SuspendActionLambda(19, this@SdkServiceConnection, result, null), 3)
        Logger2.info("SdkToApp", "sending response back: $result", null)
        // A null result is tracked as an empty string.
        val resultString = result ?: ""
        val eventMap = mapOf("result" to resultString)
        try {
            val eventTracker = SdkHelper.getSdk().get(EventTracker::class.java)
            val model = eventTracker.createEvent("APP_RESULT")
            for (entry in eventMap.entries) {
                model.addEventData(entry.value, entry.key)
            }
            eventTracker.sendEvent(model)
        } catch (ignored: Exception) {
            Logger2.error("EventDebug", "error in send event")
        }
    }

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // establishBridge leaves bindJob null, so later disconnect or death callbacks report no
        // failure.
        if (method.name == "establishBridge") {
            return
        }
        bindJob = d0_2.B(d0_2.c(f90.e_2.c), null, null, SuspendActionLambda(18, this@SdkServiceConnection, iBinder, null), 3)
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        Logger2.info("SdkToApp", "disconnected", null)
        // Clearing bindJob keeps a second callback, such as death after disconnect, from reporting
        // again.
        if (bindJob?.isActive ?: false) {
            bindJob?.i(null)
            bindJob = null
            val response = JSONObject()
            response.put("result", false)
            response.put("failureReason", "APP_NOT_RESPONDING")
            sendResult(response.toString())
        }
    }

    override fun onBindingDied(componentName: ComponentName?) {
        Logger2.info("SdkToApp", "died", null)
        // Unbinding errors are only logged, so the failure report below still runs.
        unbindService()
        if (bindJob?.isActive ?: false) {
            bindJob?.i(null)
            bindJob = null
            val response = JSONObject()
            response.put("result", false)
            response.put("failureReason", "APP_NOT_RESPONDING")
            sendResult(response.toString())
        }
    }
}
