/*
 * Builds a data-tracking config entirely from fixed literal values; the arguments are positional,
 * so their order must match the constructor's parameter order.
 */
package com.moengage.core.internal.model.remoteconfig

import com.moengage.core.internal.remoteconfig.DEFAULT_FLUSH_EVENTS

internal fun getDefaultRemoteDataTrackingConfig(): RemoteDataTrackingConfig {
    // Each HashSet is created anew per call, the fifth copying DEFAULT_FLUSH_EVENTS.
    return RemoteDataTrackingConfig(
        1800000L,
        60L,
        30,
        HashSet(),
        HashSet(DEFAULT_FLUSH_EVENTS),
        43200L,
        HashSet(),
        HashSet(),
        true,
        HashSet(),
        43200L,
        1000,
        false,
        3L,
        setOf(),
        setOf(),
        43200L,
        setOf()
    )
}
