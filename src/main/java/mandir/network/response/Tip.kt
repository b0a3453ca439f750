/*
 * Reads and writes ToolCategory as a structure of six elements: code and name are required, while
 * icon, header, is_selected and tools are optional. Decoding records each element it sees as a bit
 * in index, and after the loop it checks only the code and name bits before building the category.
 * Encoding always writes code and name. It writes each optional element only when that element
 * differs from its empty value or the encoder is set to encode defaults. The tools serializer
 * comes from ToolCategory.lazySerializers at index 5.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object Tip : GeneratedSerializer<ToolCategory> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.mandir.network.response.ToolCategory",
        this,
        6
    ).apply {
        // isOptional = false makes the descriptor report code and name as required, which matches
        // the bit check after decoding.
        addElement("code", isOptional = false)
        addElement("name", isOptional = false)
        addElement("icon", isOptional = true)
        addElement("header", isOptional = true)
        addElement("is_selected", isOptional = true)
        addElement("tools", isOptional = true)
    }

    /**
     * Serializers follow descriptor order; icon and header are nullable, while is_selected and
     * tools are not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ToolCategory.lazySerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            MediaSerializer.nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            lazySerializers[5]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): ToolCategory {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = ToolCategory.lazySerializers
        var loop = true
        // index is a bit set of the elements seen, not a position: code sets 1, name 2, icon 4,
        // header 8, is_selected 16 and tools 32. It feeds the required-field check.
        var index = 0
        var code: String? = null
        var name: String? = null
        var icon: Media? = null
        var header: String? = null
        // Optional elements that are absent keep these starting values: null icon and header,
        // false for is_selected, and null tools, which becomes an empty list when the category is
        // built.
        var isSelected: Boolean = false
        var tools: List<ToolApp>? = null
        while (loop) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> loop = false
                0 -> {
                    code = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    icon = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 2, MediaSerializer, icon
                    )
                    index = index or 4
                }

                3 -> {
                    header = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), header
                    )
                    index = index or 8
                }

                4 -> {
                    isSelected = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    index = index or 16
                }

                5 -> {
                    // The unchecked cast assumes lazySerializers[5] serializes List<ToolApp>.
                    tools = compositeDecoder.decodeSerializableElement(
                        descriptor, 5, lazySerializers[5]!!.value as KSerializer<List<ToolApp>>, tools
                    )
                    index = index or 32
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "code" and "name" are required
        if (index and 3 != 3) {
            // Example: input with only code gives index 1, and 1 and 3 is 1, not 3, so this
            // throws. Code, name and icon give 7, and 7 and 3 is 3, so the check passes.
            throwMissingFieldException(index, 3, descriptor)
        }
        // The !! on code and name cannot fail here, because both bits were checked above.
        return ToolCategory(
            code = code!!,
            name = name!!,
            icon = icon,
            header = header,
            selected = isSelected,
            tools = tools ?: emptyList(),
        )
    }

    override fun serialize(encoder: Encoder, value: ToolCategory) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = ToolCategory.lazySerializers

        // code and name are written unconditionally, since decoding requires them.
        compositeEncoder.encodeStringElement(descriptor, 0, value.code)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)

        val icon = value.icon
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || icon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, MediaSerializer, icon)
        }

        val header = value.header
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || header != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), header
            )
        }

        val isSelected = value.selected
        // A selected category always writes is_selected = true; false is written only when
        // defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || isSelected) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, value.selected)
        }

        val tools = value.tools
        // This compares by content, so an empty tools list is skipped when defaults are not
        // encoded, and decoding that output yields an empty list again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || tools != emptyList<ToolApp>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 5, lazySerializers[5]!!.value as KSerializer<List<ToolApp>>, tools
            )
        }


        compositeEncoder.endStructure(descriptor)
    }
}
