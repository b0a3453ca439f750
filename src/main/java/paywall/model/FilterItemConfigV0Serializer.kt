/*
 * Reads and writes FilterItemConfigV0 as a three-element structure of insets, divider and state.
 * The elements are keyed by the indexes fixed in the init block's descriptor. childSerializers,
 * deserialize and serialize all use the same order: 0 for insets, 1 for divider and 2 for state.
 * Element 2 always goes through the lazily built serializer in slot 2 of
 * FilterItemConfigV0.serializers. Decoding accepts elements in any order and builds the object
 * only after the whole structure is read, while encoding skips an element still at its default
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FilterItemConfigV0Serializer : GeneratedSerializer<FilterItemConfigV0>
{
    override val descriptor : SerialDescriptor

    override fun childSerializers() : Array<KSerializer<*>>
    {
        val childSerializers = FilterItemConfigV0.serializers
        // The array order must match the descriptor's element order, and slot 2 of the companion
        // array must be non-null or the !! throws on first use.
        return arrayOf(InsetsComponentV0Serializer.nullable, FilterDividerV0Serializer.nullable, childSerializers[2]!!.value as KSerializer<*>)
    }

    override fun deserialize(decoder : Decoder) : FilterItemConfigV0
    {
        var index : Int
        val descriptor = this.descriptor
        val output : CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = FilterItemConfigV0.serializers
        var variableBitfield = 0
        var loop = true
        var insets : InsetsComponentV0? = null
        var divider : FilterDividerV0? = null
        var state : List<FilterComponentV0>? = null
        while (loop)
        {
            index = output.decodeElementIndex(descriptor)
            // An index of -1 is CompositeDecoder.DECODE_DONE, so the loop ends once the input has
            // no more elements.
            if (index == -1)
            {
                loop = false
                continue
            }
            if (index == 0)
            {
                insets = output.decodeNullableSerializableElement(descriptor, 0, InsetsComponentV0Serializer, insets) as InsetsComponentV0?
                variableBitfield = variableBitfield or 1
                continue
            }
            if (index == 1)
            {
                divider = output.decodeNullableSerializableElement(descriptor, 1, FilterDividerV0Serializer, divider) as FilterDividerV0?
                variableBitfield = variableBitfield or 2
                continue
            }
            if (index != 2)
            {
                // Any index other than 0, 1 or 2 is rejected with UnknownFieldException.
                throw UnknownFieldException(index)
            }
            state = output.decodeSerializableElement(descriptor, 2, childSerializers[2]!!.value as DeserializationStrategy<List<FilterComponentV0>>, state)
            variableBitfield = variableBitfield or 4
        }
        output.endStructure(descriptor)
        // The mask passed first carries bit 1, 2 or 4 for each element actually read; for input
        // with only divider and state it is 2 or 4 = 6, and insets goes in as null.
        return FilterItemConfigV0(variableBitfield, insets, divider, state)
    }

    override fun serialize(encoder : Encoder, value : FilterItemConfigV0)
    {
        val descriptor = this.descriptor
        val output : CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = FilterItemConfigV0.serializers
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.insets != null)
        {
            output.encodeNullableSerializableElement(descriptor, 0, InsetsComponentV0Serializer, value.insets)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.divider != null)
        {
            output.encodeNullableSerializableElement(descriptor, 1, FilterDividerV0Serializer, value.divider)
        }
        // state is compared with an empty list, so an empty state is left out of the output unless
        // defaults are requested, while a non-empty list is written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.state != emptyList<FilterComponentV0>())
        {
            output.encodeSerializableElement(descriptor, 2, childSerializers[2]!!.value as SerializationStrategy<List<FilterComponentV0>>, value.state)
        }
        output.endStructure(descriptor)
    }

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.FilterItemConfigV0", this, 3)
        // The true flag marks each element optional, so input may omit any of the three without a
        // missing-field error.
        pluginGeneratedSerialDescriptor.addElement("insets", true)
        pluginGeneratedSerialDescriptor.addElement("divider", true)
        pluginGeneratedSerialDescriptor.addElement("state", true)
        this.descriptor = pluginGeneratedSerialDescriptor
    }
}
