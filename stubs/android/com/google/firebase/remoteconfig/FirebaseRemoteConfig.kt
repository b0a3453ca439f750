// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served by the
// registry): only the members this app calls. There is no Remote Config project: a fetch succeeds with
// no parameters, so every value comes from the defaults the app sets, as with an empty template.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

public class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()

    public fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    public fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** The template holds no parameters: the fetch succeeds and brings nothing, so callers keep the defaults. */
    public fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    /** Nothing was fetched, so nothing new to activate: answers false. */
    public fun activate(): Task<Boolean> = Tasks.forResult(false)

    public fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration =
        ConfigUpdateListenerRegistration {}

    public fun getString(key: String): String = defaults[key] ?: ""

    public fun getBoolean(key: String): Boolean = defaults[key]?.let { it.equals("true", true) || it == "1" } ?: false

    public fun getLong(key: String): Long = defaults[key]?.toDoubleOrNull()?.toLong() ?: 0L

    public fun getDouble(key: String): Double = defaults[key]?.toDoubleOrNull() ?: 0.0

    public companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        public fun getInstance(): FirebaseRemoteConfig = shared
    }
}
