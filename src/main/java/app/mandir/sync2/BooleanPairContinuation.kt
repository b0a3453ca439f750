package app.mandir.sync2

import app.ui6.AppRemoteConfig

/**
 * Combines a boolean with a second value: variant 0 ANDs it with the config's
 * Mandir sync flag, any other variant pairs it with whether the second value is `true`.
 */
internal class BooleanPairContinuation(val variant: Int) : suspend (Boolean, Any?) -> Any? {

    override suspend fun invoke(flag: Boolean, value: Any?): Any? {
        // Variant 0 casts value to AppRemoteConfig and throws if it is anything else.
        return if (variant == 0) (flag && (value as AppRemoteConfig).mandirCachingEnabled) else Pair(flag, value == true)
    }
}
