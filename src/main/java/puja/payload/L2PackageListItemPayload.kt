/*
 * Pairs an optional package card with string metadata, serialized through
 * FlexibleL2PackageListItemSerializer instead of generated code.
 */
package puja.payload

import kotlinx.serialization.Serializable
import puja.payload.L2PackageCardPayload as PackageCardPayload

@Serializable(with = FlexibleL2PackageListItemSerializer::class)
data class L2PackageListItemPayload(
    val payload: PackageCardPayload? = null,
    val metaData: Map<String, String> = emptyMap()
)
