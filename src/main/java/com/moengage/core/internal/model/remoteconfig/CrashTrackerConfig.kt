/*
 * Plain value holder for a boolean status and a Long cache duration.
 */
package com.moengage.core.internal.model.remoteconfig

internal data class CrashTrackerConfig(
    val status: Boolean,
    val cacheDuration: Long
)
