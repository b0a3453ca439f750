// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package store

import android.content.SharedPreferences

/** The optimal keep-alive found so far, in minutes, and how many connections were lost with it. */
class KeepAliveStore(private val prefs: SharedPreferences) {
    fun keepAliveMinutes(default: Int): Int = prefs.getInt("keep_alive_minutes", default)
    fun failureCount(): Int = prefs.getInt("keep_alive_failures", 0)
    fun save(keepAliveMinutes: Int, failureCount: Int) {
        prefs.edit().putInt("keep_alive_minutes", keepAliveMinutes).putInt("keep_alive_failures", failureCount).apply()
    }
}
