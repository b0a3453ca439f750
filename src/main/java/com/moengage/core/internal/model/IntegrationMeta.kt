/*
 * Serializable pair of integration type and version strings, both required.
 */
package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

@Serializable
data class IntegrationMeta(
    val type: String,
    val version: String
)
