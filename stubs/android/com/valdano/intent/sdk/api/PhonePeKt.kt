// Stand-in for the PhonePe intent SDK (com.phonepe.intent.sdk, renamed com.valdano.intent.sdk in this app) (not served by the registry): only the members this app calls, doing nothing harmful.
package com.valdano.intent.sdk.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.valdano.intent.sdk.api.models.PhonePeEnvironment

public object PhonePeKt {
    // No payments can be made through the stand-in, so it never reports itself initialised.
    @JvmStatic
    public fun init(
        context: Context,
        merchantId: String,
        flowId: String,
        pgEnvironment: PhonePeEnvironment,
        enableLogging: Boolean
    ): Boolean = false

    // No PhonePe app or SDK stands behind this, so a transaction can't start: the caller
    // (PaymentManager) reports the exception as a payment error, never as a payment.
    @JvmStatic
    public fun startTransaction(
        context: Activity,
        token: String,
        orderId: String,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ): Unit = throw IllegalStateException("PhonePe is not available")
}
