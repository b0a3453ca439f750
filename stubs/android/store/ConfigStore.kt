// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package store

import android.content.SharedPreferences

/** Remembers the broker address that last took a connection, to be tried first next time. */
class ConfigStore(private val prefs: SharedPreferences) {
    var lastServerUri: String?
        get() = prefs.getString("last_server_uri", null)
        set(value) { prefs.edit().putString("last_server_uri", value).apply() }
}
