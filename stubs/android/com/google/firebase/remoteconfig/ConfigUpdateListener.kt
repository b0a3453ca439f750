// Stand-in for Firebase Remote Config (see FirebaseRemoteConfig.kt): no real-time update ever arrives.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

public interface ConfigUpdateListener {
    public fun onUpdate(configUpdate: ConfigUpdate)

    public fun onError(error: FirebaseRemoteConfigException)
}

public class ConfigUpdate(public val updatedKeys: Set<String>)

public fun interface ConfigUpdateListenerRegistration {
    public fun remove()
}

public open class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
