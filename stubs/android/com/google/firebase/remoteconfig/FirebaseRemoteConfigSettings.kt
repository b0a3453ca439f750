// Stand-in for Firebase Remote Config (see FirebaseRemoteConfig.kt).
package com.google.firebase.remoteconfig

/**
 * A negative interval is kept here; Firebase's builder throws.
 */
public class FirebaseRemoteConfigSettings private constructor(
    public val minimumFetchIntervalInSeconds: Long,
) {
    public class Builder {
        private var minimumFetchIntervalInSeconds = 43200L

        public fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        public fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
