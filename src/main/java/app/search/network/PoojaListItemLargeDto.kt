package app.search.network

import kotlinx.serialization.Serializable

/**
 * Serialization goes through PoojaListItemLargeDtoSerializer instead of a plugin-built one. Its
 * descriptor order is header, description, store.
 */
@Serializable
data class PoojaListItemLargeDto(
    val header: String? = null,
    val description: String? = null,
    val store: PoojaStoreDto? = null
) {
    // Used by the serializer: elements whose bit is not set in the mask stay null.
    constructor(seen: Int, header: String?, description: String?, store: PoojaStoreDto?) : this(
        if ((seen and 0x1) == 0) null else header,
        if ((seen and 0x2) == 0) null else description,
        if ((seen and 0x4) == 0) null else store
    )
}
