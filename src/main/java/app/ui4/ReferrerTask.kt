/*
 * One callable serves two jobs, picked by constructor. The AlarmStore form runs the callback
 * stored at its index. The j1_2 form reads the install referrer when its index is 0 and reports it
 * only when the data is complete.
 */
package app.ui4

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.j1_2
import my.ErrorAndResultCallback
import com.android.installreferrer.api.InstallReferrerClient
import kotlin.text.isBlank

class ReferrerTask private constructor(
    val mode: Int,
    val index: Int,
    val source: Any
) : () -> Unit {

    constructor(index: Int, holder: j1_2) : this(1, index, holder)

    constructor(store: AlarmStore, index: Int) : this(0, index, store)

    override fun invoke() {
        if (mode == 0) {
            // A missing or null entry runs nothing.
            val task = (source as AlarmStore).callbacks.get(index) as (() -> Unit)?
            task?.invoke()
            return
        }

        val entry = source as j1_2
        val client = entry.b as InstallReferrerClient

        if (index == 0) {

            val response = client.installReferrer
            val url = response.installReferrer ?: ""

            val time = response.referrerClickTimestampSeconds
            // Despite its name, this is the install-begin time, passed on as appInstallTime.
            val urlClickTime = response.installBeginTimestampSeconds
            val serverClickTime = response.referrerClickTimestampServerSeconds
            val serverAppInstallTime = response.installBeginTimestampServerSeconds
            val instantExperienceLaunched = response.googlePlayInstantParam
            val version = response.installVersion ?: ""

            // Incomplete data delivers nothing, leaves the connection open and writes no retrieved
            // flag.
            if (time != 0L && urlClickTime != 0L && !url.isBlank()) {
                (entry.d as ErrorAndResultCallback)(InstallReferrerDetails(url, time, urlClickTime, serverClickTime, serverAppInstallTime, instantExperienceLaunched, version))
                // Order matters: if the callback throws, the connection is not ended and the flag
                // is not written.
                client.endConnection()

                (entry.c as SharedPreferences).edit { putBoolean("INSTALL_REFERRER_DETAILS_RETRIEVED", true) }
            }
        }
    }
}
