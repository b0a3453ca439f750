// Stand-in for the PhonePe intent SDK (com.phonepe.intent.sdk, renamed com.valdano.intent.sdk in this app) (not served by the registry): only the members this app calls, doing nothing harmful.
package com.valdano.intent.sdk.api

import android.content.Context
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
}
