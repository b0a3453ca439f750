/*
 * Converts BillInfoPayload to and from a kotlinx.serialization format by hand, across seven
 * optional elements at indices 0 to 6. Every element except items uses a nullable component
 * serializer. Items, at index 1, takes its list serializer from the lazily built
 * BillInfoPayload.serializers array, which childSerializers, deserialize and serialize all read at
 * slot 1. Decoding fills locals that start at null or an empty list and builds the payload once
 * the structure ends. Encoding omits null fields and an empty items list unless the format asks
 * for defaults.
 */
package app.puja.cart

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import puja.payload.SectionHeaderPayload
import puja.payload.SectionHeaderPayloadSerializer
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
object BillInfoPayloadSerializer : GeneratedSerializer<BillInfoPayload> {
    /**
     * Assigned once in init. The index order here must match childSerializers, the decode branches
     * and the encode blocks.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 7 must equal the number of addElement calls below.
        val generatedSerialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.cart.BillInfoPayload", this, 7)
        generatedSerialDescriptor.addElement("inset", true)
        // Marked optional like the rest, so an absent items key leaves the list empty rather than
        // failing the decode.
        generatedSerialDescriptor.addElement("items", true)
        generatedSerialDescriptor.addElement("divider", true)
        // total_item is decoded with the bill item serializer, the same type each items entry is
        // read as, but here it is nullable.
        generatedSerialDescriptor.addElement("total_item", true)
        generatedSerialDescriptor.addElement("border", true)
        generatedSerialDescriptor.addElement("bg_color", true)
        generatedSerialDescriptor.addElement("section_header", true)
        descriptor = generatedSerialDescriptor
    }

    /**
     * Items is the only entry not wrapped in nullable: its list serializer comes from the shared
     * lazy slot, so items is never decoded as null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        // Reading .value builds the list serializer on first access, and later calls reuse the
        // same instance.
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = BillInfoPayload.serializers
        return arrayOf<KSerializer<*>>(
            InsetsComponentSerializer.nullable,
            lazySerializers[1]!!.value,
            DividerComponentSerializer.nullable,
            BillItemPayloadSerializer.nullable,
            BorderComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            SectionHeaderPayloadSerializer.nullable
        )
    }

    /**
     * The suppression covers the cast of the lazy slot's KSerializer<*> to a typed strategy in the
     * items branch.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): BillInfoPayload {
        var keepReading = 1
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Slot 1 is non-null in the companion array, so the !! in the items branch holds. The
        // other slots are null and are never read here.
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = BillInfoPayload.serializers
        var inset: Inset? = null
        // Starts empty to match the property default, so input without items yields an empty list.
        var list: List<BillItemPayload> = emptyList()
        var dividerComponent: DividerComponent? = null
        var billItemPayload: BillItemPayload? = null
        var borderComponent: BorderComponent? = null
        var colorComponent: ColorComponent? = null
        var sectionHeaderPayload: SectionHeaderPayload? = null
        while (keepReading != 0) {
            // Returns the index of the next present element, or -1 at the end. An index outside 0
            // to 6 throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                keepReading = 0
            } else {
                when (index) {
                    0 -> {
                        inset = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, inset)
                    }
                    1 -> {
                        // Cast is unchecked; the lazy serializer is a list of bill items, read
                        // back as List of BillItemPayload.
                        list = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            lazySerializers[1]!!.value as DeserializationStrategy<List<BillItemPayload>>,
                            list
                        )
                    }
                    2 -> {
                        dividerComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 2, DividerComponentSerializer, dividerComponent)
                    }
                    3 -> {
                        // Index 3 is total_item, decoded with the same serializer that the list
                        // applies to each items entry.
                        billItemPayload =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BillItemPayloadSerializer, billItemPayload)
                    }
                    4 -> {
                        borderComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, borderComponent)
                    }
                    5 -> {
                        colorComponent =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, colorComponent)
                    }
                    6 -> {
                        sectionHeaderPayload =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 6, SectionHeaderPayloadSerializer, sectionHeaderPayload)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Finishes the structure before the payload is built from the locals.
        compositeDecoder.endStructure(descriptor)
        // Example: input with only a section_header key gives an empty items list and null for
        // every other field except sectionHeader.
        return BillInfoPayload(
            inset = inset,
            items = list,
            divider = dividerComponent,
            totalItem = billItemPayload,
            border = borderComponent,
            bgColor = colorComponent,
            sectionHeader = sectionHeaderPayload
        )
    }

    /**
     * The same kind of unchecked cast as in deserialize, here to a strategy over List<Any> so that
     * value.items can be passed to it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: BillInfoPayload) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = BillInfoPayload.serializers
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                InsetsComponentSerializer,
                value.inset
            )
        }
        // An empty items list counts as the default and is skipped unless defaults are encoded.
        // For example, items = [] writes no items key, while one bill item writes a one-element
        // list. The check uses list equality, so any empty List matches.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                1,
                lazySerializers[1]!!.value as SerializationStrategy<List<Any>>,
                value.items
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.divider != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                DividerComponentSerializer,
                value.divider
            )
        }
        // totalItem is skipped when null, like every nullable element in this method.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.totalItem != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                BillItemPayloadSerializer,
                value.totalItem
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                BorderComponentSerializer,
                value.border
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                ColorComponentSerializer,
                value.bgColor
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.sectionHeader != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                SectionHeaderPayloadSerializer,
                value.sectionHeader
            )
        }
        // Closes the object after the last element has been written.
        compositeEncoder.endStructure(descriptor)
    }
}
