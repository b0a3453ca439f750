/*
 * Converts MembershipManageData to and from any kotlinx.serialization format, with six optional
 * elements at indices 0 to 5 whose presence bits are 1 shl index. Five elements use their own
 * serializers made nullable. Widgets at index 2 uses the serializer stored at position 2 of
 * MembershipManageData.lazySerializers, read through Lazy.value, so that entry must stay at
 * position 2 and match the list type. Decoding gathers the values and the bitmask and passes both
 * to the class's internal constructor. Encoding writes each element in index order and skips it
 * when it holds its empty value.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.membership

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MembershipManageDataSerializer: GeneratedSerializer<MembershipManageData> {
    /**
     * Fixed serial name and an element count of 6; every element is marked optional, so no key is
     * required in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.membership.MembershipManageData", this, 6).apply {
        addElement("page_config", true)
        addElement("header", true)
        addElement("widgets", true)
        addElement("footer", true)
        addElement("cancel_flow", true)
        addElement("membership", true)
    }

    /**
     * The order must match the descriptor indices; index 2 is the same lazily held instance that
     * deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = MembershipManageData.lazySerializers
        return arrayOf(MembershipPageConfigSerializer.nullable, MembershipManageHeaderSerializer.nullable, lazySerializers[2].value, FooterSerializer.nullable, MembershipCancelFlowSerializer.nullable, MembershipStateSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MembershipManageData {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = MembershipManageData.lazySerializers
        var pageConfig: MembershipPageConfig? = null
        var header: MembershipManageHeader? = null
        var widgets: List<Any?>? = null
        var footer: Footer? = null
        var cancelFlow: MembershipCancelFlow? = null
        var membership: MembershipState? = null
        // For example, input with only header and footer leaves bitmask = 2 or 8 = 10, and the
        // other four values stay null.
        var bitmask = 0

        var continueParsing = true
        while (continueParsing) {
            when (val index = input.decodeElementIndex(descriptor)) { // read until index returns DECODE_DONE (-1)
                -1 -> continueParsing = false
                0 -> {
                    pageConfig = input.decodeNullableSerializableElement(descriptor, index, MembershipPageConfigSerializer, pageConfig)
                    bitmask = bitmask or 1
                }
                1 -> {
                    header = input.decodeNullableSerializableElement(descriptor, index, MembershipManageHeaderSerializer, header)
                    bitmask = bitmask or 2
                }
                2 -> {
                    // Widgets is decoded with the non-nullable call and an unchecked cast of the
                    // lazy serializer to a list of Any?. The previous value is handed over in case
                    // the key repeats.
                    widgets = input.decodeSerializableElement(descriptor, index, lazySerializers[2].value as DeserializationStrategy<List<Any?>>, widgets)
                    bitmask = bitmask or 4
                }
                3 -> {
                    footer = input.decodeNullableSerializableElement(descriptor, index, FooterSerializer, footer)
                    bitmask = bitmask or 8
                }
                4 -> {
                    cancelFlow = input.decodeNullableSerializableElement(descriptor, index, MembershipCancelFlowSerializer, cancelFlow)
                    bitmask = bitmask or 16
                }
                5 -> {
                    membership = input.decodeNullableSerializableElement(descriptor, index, MembershipStateSerializer, membership)
                    bitmask = bitmask or 32
                }
                else -> throw UnknownFieldException(index) // Unknown properties.
            }
        }
        input.endStructure(descriptor)
        // Absent fields reach the constructor as null with their bit clear; what it stores for
        // them is decided there.
        return MembershipManageData(bitmask, pageConfig, header, widgets, footer, cancelFlow, membership)
    }

    /**
     * The locals are read in a different order from the writes, but the output order follows the
     * encode calls, which run by index from 0 to 5.
     */
    override fun serialize(encoder: Encoder, value: MembershipManageData) {
        val footer = value.footer
        val cancelFlow = value.cancelFlow
        val pageConfig = value.pageConfig
        val header = value.header
        val widgets = value.widgets
        val membership = value.membership
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = MembershipManageData.lazySerializers
        if(output.shouldEncodeElementDefault(descriptor, 0) || pageConfig != null) {
            output.encodeNullableSerializableElement(descriptor, 0, MembershipPageConfigSerializer, pageConfig)
        }
        if(output.shouldEncodeElementDefault(descriptor, 1) || header != null) {
            output.encodeNullableSerializableElement(descriptor, 1, MembershipManageHeaderSerializer, header)
        }
        // List equality compares elements, so any empty list matches emptyList and widgets is
        // skipped when empty unless the format encodes defaults. The element type Unit has no
        // effect on this check.
        if (output.shouldEncodeElementDefault(descriptor, 2) || widgets != emptyList<Unit>()) {
            output.encodeSerializableElement(descriptor, 2, lazySerializers[2].value as SerializationStrategy<List<Any?>>, widgets)
        }
        if(output.shouldEncodeElementDefault(descriptor, 3) || footer != null) {
            output.encodeNullableSerializableElement(descriptor, 3, FooterSerializer, footer)
        }
        if(output.shouldEncodeElementDefault(descriptor, 4) || cancelFlow != null) {
            output.encodeNullableSerializableElement(descriptor, 4, MembershipCancelFlowSerializer, cancelFlow)
        }
        if(output.shouldEncodeElementDefault(descriptor, 5) || membership != null) {
            output.encodeNullableSerializableElement(descriptor, 5, MembershipStateSerializer, membership)
        }
        output.endStructure(descriptor)
    }
}
