package mandir.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.Lazy

/**
 * The bitmask constructor below is what the serializer calls.
 */
@Serializable
data class MandirSyncData(
    val gods: List<SyncGodData> = emptyList()
) {
    // Bit 0 of the bitmask marks whether gods was read; otherwise the empty default is kept.
    constructor(bitmask: Int, gods: List<SyncGodData>?) : this(if ((bitmask and 0x1) == 0) emptyList() else gods!!)

    companion object {
        // Index 0 matches the "gods" element of the descriptor.
        val lazySerializers: Array<Lazy<KSerializer<List<SyncGodData>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SyncGodData.serializer()) }
        )
    }
}
