package puja.payload

/**
 * Decoding goes through FlexibleL2PackageListItemSerializer instead of a generated serializer;
 * metaData defaults to an empty map.
 */
@u90.h(with = FlexibleL2PackageListItemSerializer::class)
data class L2PackageListItemPayload(
    val payload: PackageCardPayload? = null,
    val metaData: Map<String, Any?> = emptyMap()
)
