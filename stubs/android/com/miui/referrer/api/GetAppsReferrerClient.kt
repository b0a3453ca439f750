// Stand-in for Xiaomi's GetApps install-referrer client (not served by the registry). The served AppsFlyer
// SDK (af-android-sdk) names these classes; on the JVM (Robolectric) its init fails with NoClassDefFoundError
// when they are absent. Only what the SDK calls.
package com.miui.referrer.api

import android.content.Context

/** The referrer service's callback; response codes as Play's install referrer: 0 OK, 1 unavailable, 2 not supported. */
interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String,
)

/** No Xiaomi GetApps store stands behind this: a connection always finishes as not supported and is never ready. */
class GetAppsReferrerClient private constructor() {
    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps referrer service is not connected")

    fun endConnection() {}

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
