/*
 * Serializable settings for JWT network authorization, with the default instance turning both
 * flags off.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkAuthorizationConfig @JvmOverloads constructor(
    val isJwtEnabled: Boolean,
    val shouldEnableForAllUsers: Boolean = false
) {
    companion object {
        @JvmStatic
        fun defaultConfig() = NetworkAuthorizationConfig(false, false)
    }
}
