package app.auth.otp

import android.app.Activity
import app.broadcast.DispatchingReceiver
import app.dispatch7.DispatchFunction
import app.ui6.CallbackBridge
import app.ui9.MultiLambda
import base.FailureCallback
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsOtpReceiver(val activity: Activity) : ResultCallback {

    var otpCallback: MultiLambda? = null

    var smsReceiver: DispatchingReceiver? = null

    override fun onComplete() {
        smsReceiver?.let {
            try {
                activity.unregisterReceiver(it)
            } catch (_: Exception) {
            }
        }
        smsReceiver = null
        otpCallback = null
    }

    override fun onResult(onOtpReceived: MultiLambda) {
        otpCallback = onOtpReceived

        val client = SmsRetriever.getClient(activity)
        val successFailure = client.startSmsRetriever()
        successFailure.addOnSuccessListener(CallbackBridge(DispatchFunction(this, 21), 14))
        successFailure.addOnFailureListener(FailureCallback(13))
    }
}
