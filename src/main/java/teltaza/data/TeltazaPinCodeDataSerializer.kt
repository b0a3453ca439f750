/*
 * Converts TeltazaPinCodeData to and from a structure of four optional, nullable elements:
 * district_name, state_name, serviceable and err_text. deserialize gathers each arriving element
 * into a local and sets one mask bit per index. It then calls the secondary constructor, which
 * keeps a value only when its bit is set. serialize writes each element only when it is non-null
 * or the format asks for defaults. Element indices must stay identical across the descriptor,
 * childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TeltazaPinCodeDataSerializer : GeneratedSerializer<TeltazaPinCodeData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaPinCodeData", TeltazaPinCodeDataSerializer, 4).apply {
        addElement("district_name", true)
        addElement("state_name", true)
        addElement("serviceable", true)
        addElement("err_text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 2 is the nullable Boolean for serviceable; the other three are nullable strings.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): TeltazaPinCodeData {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decodeValue = true
        // Bits are 1, 2, 4 and 8 for indices 0 to 3, the same bits the secondary constructor
        // tests. A payload with only serviceable and err_text gives 4 + 8 = 12, so districtName
        // and stateName come out null.
        var index = 0
        var obj: String? = null
        var obj2: String? = null
        // obj4 holds serviceable and obj3 holds err_text. The names do not follow index order, but
        // the constructor call below passes them in index order.
        var obj4: Boolean? = null
        var obj3: String? = null
        while (decodeValue) {
            val decodeElement = composite.decodeElementIndex(descriptor)
            when (decodeElement) {
                -1 -> decodeValue = false
                0 -> {
                    // An explicit null and an absent key both end as null: the first sets the bit
                    // with a null value, and the second leaves the bit clear.
                    obj = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), obj)
                    index = index or 1
                }
                1 -> {
                    obj2 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj2)
                    index = index or 2
                }
                2 -> {
                    obj4 = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), obj4)
                    index = index or 4
                }
                3 -> {
                    obj3 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), obj3)
                    index = index or 8
                }
                else -> throw UnknownFieldException(decodeElement)
            }
        }
        composite.endStructure(descriptor)
        // Argument order is mask, district_name, state_name, serviceable, err_text.
        return TeltazaPinCodeData(index, obj, obj2, obj4, obj3)
    }

    override fun serialize(encoder: Encoder, value: TeltazaPinCodeData) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // With every field null and a default Json config, nothing is written inside the
        // structure. With encodeDefaults, all four keys are written, nulls included.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.districtName != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.districtName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.stateName != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.stateName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.serviceable != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.serviceable)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.errorMessage != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.errorMessage)
        }
        composite.endStructure(descriptor)
    }
}
