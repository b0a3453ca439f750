/*
 * Listens for a one-time code delivered through the SMS Retriever API and passes the extracted
 * digits to the caller's callback. startListening stores the callback and starts the retriever,
 * and a broadcast receiver is registered only when that start succeeds. stopListening unregisters
 * the receiver and drops the callback, so startListening must be called again to resume.
 */
package app.auth.otp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsOtpReceiver(val activity: Activity) : ResultCallback {

    var otpCallback: ((String) -> Unit)? = null

    var smsReceiver: BroadcastReceiver? = null

    override fun stopListening() {
        smsReceiver?.let {
            try {
                // Unregistering a receiver that is not registered throws, so failures are ignored
                // here and both fields are cleared regardless.
                activity.unregisterReceiver(it)
            } catch (_: Exception) {
            }
        }
        smsReceiver = null
        otpCallback = null
    }

    override fun startListening(onOtpReceived: (String) -> Unit) {
        otpCallback = onOtpReceived

        val client = SmsRetriever.getClient(activity)
        val successFailure = client.startSmsRetriever()
        // Once the retriever runs, the SMS it matches is delivered by broadcast; a failure to
        // start leaves manual entry only.
        successFailure.addOnSuccessListener {
            // The null check keeps repeated starts from registering a second receiver while one is
            // active.
            if (smsReceiver == null) {
                smsReceiver = OtpSmsReceiver()
                // Requiring SEND_PERMISSION limits senders to holders of that permission, and the
                // receiver is exported because the broadcast comes from outside the app.
                ContextCompat.registerReceiver(
                    activity,
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED,
                )
            }
        }
        successFailure.addOnFailureListener { }
    }

    /** Reads the first run of 4 to 6 digits of a retrieved SMS and hands it to [otpCallback]. */
    private inner class OtpSmsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
            val extras = intent.extras ?: return
            @Suppress("DEPRECATION")
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status
            if (status?.statusCode != CommonStatusCodes.SUCCESS) return
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            // Matching is greedy, so a message containing 1234567 yields 123456, while 123 alone
            // yields no call.
            val matcher = Pattern.compile("(\\d{4,6})").matcher(message)
            if (matcher.find()) {
                otpCallback?.invoke(matcher.group(0)!!)
            }
        }
    }
}
