package com.moengage.pelrotro.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import kotlin.math.max

/**
 * Returns 0 for an empty map. For example, instances with intervals 900 and 3600 give 3600.
 */
internal fun getBackgroundSyncInterval(sdkInstances: Map<String, SdkInstance>): Long {
    // Consider all instances and take the longest interval among the configured instances.
    return sdkInstances.values
        .fold(0L) { interval, instance -> max(interval, instance.remoteConfig.pushConfig.pelroTroSyncInterval) }
}

/**
 * False for an empty map, since no instance can report Push Amp enabled.
 */
internal fun isFeatureEnabledForAnyInstance(
    context: Context,
    sdkInstances: Map<String, SdkInstance>
): Boolean {
    // Feature is enabled for any instance only if the module is enabled in the configured accounts.
    // It also should be true that the SDK is enabled.
    return CoreUtils.isAnyInstanceEnabled(context, sdkInstances) &&
        sdkInstances.values.any { it.remoteConfig.moduleStatus.isPelroTroEnabled() }
}
