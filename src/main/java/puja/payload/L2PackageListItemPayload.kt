package puja.payload

import kotlinx.serialization.Serializable

/**
 * Decoding goes through FlexibleL2PackageListItemSerializer instead of a generated serializer;
 * metaData defaults to an empty map.
 */
@Serializable
data class L2PackageListItemPayload(
    val payload: PackageCardPayload? = null,
    val metaData: Map<String, Any?> = emptyMap()
)
