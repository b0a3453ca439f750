/*
 * Converts CartNudgeState to and from any kotlinx.serialization format by hand, using a class
 * descriptor with eight named elements whose positions serve as element indices in both
 * directions. deserialize reads elements in whatever order the decoder yields them, records each
 * one in a bit mask, and hands that mask plus the raw values to the CartNudgeState constructor.
 * serialize always writes the first three elements and writes the other five only when they differ
 * from an empty string or null, or when the format asks for defaults.
 */
package teltaza.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartNudgeStateSerializer : GeneratedSerializer<CartNudgeState> {
    /**
     * Assigned once in the init block below; its element order is the index contract that
     * childSerializers, deserialize and serialize must all follow.
     */
    override val descriptor: SerialDescriptor
    init {
        val builtDescriptor = buildClassSerialDescriptor("com.fennevia.features.teltaza.data.CartNudgeState") {
            element("storeId", String.serializer().descriptor)
            element("itemCount", Int.serializer().descriptor)
            element("total", Int.serializer().descriptor)
            element("storeName", String.serializer().descriptor, isOptional = true)
            element("baseAmount", String.serializer().descriptor, isOptional = true)
            element("processDateUnix", Long.serializer().nullable.descriptor, isOptional = true)
            element("serviceFfType", String.serializer().descriptor, isOptional = true)
            element("storeSystem", String.serializer().nullable.descriptor, isOptional = true)
        }
        descriptor = builtDescriptor
    }
    /**
     * Same order as the descriptor; entries 3, 4 and 6 are non-nullable string serializers even
     * though those elements are marked optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer(), Int.serializer(), String.serializer(), String.serializer(), Long.serializer().nullable, String.serializer(), String.serializer().nullable)
    /**
     * Loops on decodeElementIndex until it returns -1, so elements absent from the input keep
     * their starting values below; any index outside 0..7 throws SerializationException.
     */
    override fun deserialize(decoder: Decoder): CartNudgeState {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // Bit n is set once element n has been read.
        var seen = 0
        // These starting values reach the constructor for every element the input lacks, alongside
        // the mask whose clear bits mark which of them were never read.
        var baseAmount: String? = null
        var itemCount = 0
        var total = 0
        var storeId: String? = null
        var storeName: String? = null
        var processDateUnix: Long? = null
        var serviceFfType: String? = null
        var storeSystem: String? = null
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> { storeId = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { itemCount = composite.decodeIntElement(descriptor, 1); seen = seen or 2 }
                2 -> { total = composite.decodeIntElement(descriptor, 2); seen = seen or 4 }
                3 -> { storeName = composite.decodeStringElement(descriptor, 3); seen = seen or 8 }
                4 -> { baseAmount = composite.decodeStringElement(descriptor, 4); seen = seen or 16 }
                // The current value is passed as the previous one, so a repeated element
                // overwrites it; a null read here still sets bit 5.
                5 -> { processDateUnix = composite.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), processDateUnix); seen = seen or 32 }
                6 -> { serviceFfType = composite.decodeStringElement(descriptor, 6); seen = seen or 64 }
                7 -> { storeSystem = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), storeSystem); seen = seen or 128 }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        composite.endStructure(descriptor)
        // Example: input holding only storeId and total gives seen = 1 or 4 = 5, with itemCount
        // left at 0 and the optional locals still null.
        return CartNudgeState(seen, storeId, itemCount, total, storeName, baseAmount, processDateUnix, serviceFfType, storeSystem)
    }
    /**
     * Writes elements by index in descriptor order; storeId, itemCount and total are written
     * unconditionally.
     */
    override fun serialize(encoder: Encoder, value: CartNudgeState) {
        val composite = encoder.beginStructure(descriptor)
        val storeId = value.storeId
        val storeSystem = value.storeSystem
        val serviceFfType = value.serviceFfType
        val processDateUnix = value.processDateUnix
        val baseAmount = value.baseAmount
        val storeName = value.storeName
        composite.encodeStringElement(descriptor, 0, storeId)
        composite.encodeIntElement(descriptor, 1, value.itemCount)
        composite.encodeIntElement(descriptor, 2, value.total)
        // shouldEncodeElementDefault lets the format force output; otherwise an empty storeName is
        // skipped, so "abc" is written and "" is not.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || storeName != "") composite.encodeStringElement(descriptor, 3, storeName)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || baseAmount != "") composite.encodeStringElement(descriptor, 4, baseAmount)
        // For the nullable elements 5 and 7 the skip test is null rather than an empty string, so
        // processDateUnix = 0 is still written.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || processDateUnix != null) composite.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), processDateUnix)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || serviceFfType != "") composite.encodeStringElement(descriptor, 6, serviceFfType)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || storeSystem != null) composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), storeSystem)
        composite.endStructure(descriptor)
    }
}
