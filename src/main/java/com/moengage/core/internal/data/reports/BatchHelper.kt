/*
 * Holds shared batching settings: a module-name mapping, a batch size cap and a lenient JSON
 * configuration.
 */
package com.moengage.core.internal.data.reports

import kotlinx.serialization.json.Json

internal val customIntegratedModuleMapper = mapOf(
    "moe-android-sdk" to "moeSdk",
)

private const val INTEGRATED_MODULE_APP_VERSION_KEY = "app"

/**
 * Integer arithmetic gives 199680.
 */
internal const val MAX_SINGLE_BATCH_SIZE: Int = 195000 * 1024 / 1000

internal val batchSerializer: Json by lazy {
    Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
        explicitNulls = true
        isLenient = true
    }
}
