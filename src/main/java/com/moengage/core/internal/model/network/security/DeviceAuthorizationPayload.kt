/*
 * Serializable wrapper that carries one string, held in a field named data.
 */
package com.moengage.core.internal.model.network.security

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceAuthorizationPayload(val data: String)
