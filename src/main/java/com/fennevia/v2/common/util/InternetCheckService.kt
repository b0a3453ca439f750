/*
 * Turns each broadcast into a state code from NetworkUtil and passes it to the MainActivity given
 * at construction, using the stored "is_network_off" flag so code 1 acts once per change and code
 * 2 acts every time.
 */
package com.fennevia.v2.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fennevia.v2.main.MainActivity

class InternetCheckService(val mainContext: Context) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        var status: Int? = null
        context?.apply {
            status = NetworkUtil().getNetworkState(this)
        }

        // A null context leaves status null, and codes other than 1 and 2 fall through, so nothing
        // happens; the same holds when mainContext is not a MainActivity.
        when (status) {
            1 -> {
                (mainContext as? MainActivity)?.let { mainActivity ->
                    if (!mainActivity.getPrefsInstance().getBoolean("is_network_off")) {
                        mainActivity.showNetworkToast(true)
                        mainActivity.getPrefsInstance().putBoolean("is_network_off", true)
                        mainActivity.onNetworkReconnected()
                    }
                }
            }
            2 -> {
                (mainContext as? MainActivity)?.let { mainActivity ->
                    mainActivity.showNetworkToast(false)
                    // Storing false here lets the next code 1 show its toast and call
                    // onNetworkReconnected again.
                    mainActivity.getPrefsInstance().putBoolean("is_network_off", false)
                }
            }
        }
    }
}
