/*
 * Immutable value holder for one nullable host string, with data-class equality.
 */
package com.moengage.core.internal.remoteconfig

internal data class DataCenterConfig(
    val host: String?
)
