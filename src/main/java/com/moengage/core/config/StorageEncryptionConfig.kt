/*
 * Serializable storage-encryption switch; the default instance has encryption disabled, so it is
 * on only when built with true.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
public data class StorageEncryptionConfig(val isEncryptionEnabled: Boolean) {

    companion object {
        fun defaultConfig() = StorageEncryptionConfig(false)
    }
}
