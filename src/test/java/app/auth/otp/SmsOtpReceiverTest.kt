package app.auth.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The OTP screen's SMS Retriever listener: once started, the SMS_RETRIEVED broadcast the system
 * sends hands the code in the message to the screen's callback; a timeout, or a sender without
 * the retriever's send permission, hands nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [SmsOtpReceiverTest.PlayServicesSmsRetriever::class],
    instrumentedPackages = ["com.google.android.gms.internal.auth-api-phone"],
)
class SmsOtpReceiverTest {

    /**
     * Google Play services isn't on the Robolectric host: its SMS Retriever client (what
     * SmsRetriever.getClient returns) answers that the retriever started, as the service does.
     */
    @Implements(className = "com.google.android.gms.internal.auth-api-phone.zzam", isInAndroidSdk = false)
    class PlayServicesSmsRetriever {
        @Implementation
        fun startSmsRetriever(): Task<Void?> = Tasks.forResult(null)
    }

    private fun retrieved(status: Status, message: String?): Intent =
        Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, status)
            if (message != null) putString(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        })

    @Test
    fun retrievedSmsDeliversOtpAndTimeoutDoesNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = SmsOtpReceiver(activity)
        val codes = mutableListOf<String>()
        listener.startListening { codes += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("receiver registered once the retriever started", listener.smsReceiver)
        // Play services, which sends the broadcast, holds the retriever's send permission.
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)

        activity.sendBroadcast(retrieved(Status(CommonStatusCodes.TIMEOUT), null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(codes.isEmpty())

        activity.sendBroadcast(retrieved(Status.RESULT_SUCCESS, "<#> 482913 is your OTP. Do not share it. FA+9qCX9VSu"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("482913"), codes)
    }

    /** A retrieved-SMS broadcast from a sender without Play services' send permission hands nothing. */
    @Test
    fun broadcastFromSenderWithoutSendPermissionIsIgnored() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = SmsOtpReceiver(activity)
        val codes = mutableListOf<String>()
        listener.startListening { codes += it }
        shadowOf(Looper.getMainLooper()).idle()

        activity.sendBroadcast(retrieved(Status.RESULT_SUCCESS, "<#> 482913 is your OTP."))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(codes.isEmpty())
    }
}
