/*
 * Encodes and decodes BHL2OrderTimelinePayload as four elements: inset, bg_color, section_header
 * and items. The first three are nullable and written with component serializers, section_header
 * through SectionHeaderPayloadSerializer. items is a non-null element whose serializer comes
 * lazily from slot 3 of BHL2OrderTimelinePayload.lazySerializers. deserialize gathers the elements
 * plus a bit mask with one bit per index and passes both to the payload's masked constructor.
 * serialize drops any element equal to its default unless the format asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.booking

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BHL2OrderTimelinePayloadSerializer :
    GeneratedSerializer<BHL2OrderTimelinePayload> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.booking.BHL2OrderTimelinePayload",
            this,
            4,
        ).apply {
            // Each element is marked optional, so any subset of them, including none, may appear
            // in the input. The call order fixes indices 0 to 3.
            this.addElement("inset", true)
            this.addElement("bg_color", true)
            this.addElement("section_header", true)
            this.addElement("items", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 3 must hold a non-null lazy entry, or the !! throws a NullPointerException the
        // first time any of these three methods runs.
        val locallambdaHolder0array = BHL2OrderTimelinePayload.lazySerializers
        return arrayOf(
            InsetsComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            SectionHeaderPayloadSerializer.nullable,
            (locallambdaHolder0array[3]!!).value,
        )
    }

    override fun deserialize(decoder: Decoder): BHL2OrderTimelinePayload {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder =
            decoder.beginStructure(
                descriptor,
            )
        val locallambdaHolder0array = BHL2OrderTimelinePayload.lazySerializers
        var num = 0
        var insetsComponent: Inset? = null
        var colorComponent: ColorComponent? = null
        // Element 2 is read with SectionHeaderPayloadSerializer into this BHL1SectionHeaderPayload
        // slot.
        var sectionHeaderPayload: BHL1SectionHeaderPayload? = null
        // list is typed List<*> because its element type is whatever the lazy serializer in slot 3
        // produces. It stays null when items is absent, and bit 0x08 then stays clear, which is
        // how the constructor learns that items was not read.
        var list: List<*>? = null
        loop@ while (true) {
            // -1 means no elements remain, and any index above 3 throws UnknownFieldException.
            val w: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (w) {
                -1 -> break@loop
                0 -> {
                    insetsComponent =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            InsetsComponentSerializer,
                            insetsComponent,
                        )
                    num = num or 0x00000001
                }

                1 -> {
                    colorComponent =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ColorComponentSerializer,
                            colorComponent,
                        )
                    // These masks are the same powers of two as elsewhere (1 shl index), written
                    // in decimal: 2 for bg_color, 4 for section_header and 8 for items.
                    num = num or 2
                }

                2 -> {
                    sectionHeaderPayload =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            SectionHeaderPayloadSerializer,
                            sectionHeaderPayload,
                        )
                    num = num or 4
                }

                3 -> {
                    list =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            3,
                            (locallambdaHolder0array[3]!!).value,
                            list,
                        )
                    num = num or 8
                }

                else -> throw UnknownFieldException(w)
            }
        }
        compositeDecoder.endStructure(
            descriptor,
        )
        // If the input holds only inset and items, num is 1 or 8 = 9.
        return BHL2OrderTimelinePayload(
            num,
            insetsComponent,
            colorComponent,
            sectionHeaderPayload,
            list,
        )
    }

    override fun serialize(encoder: Encoder, value: BHL2OrderTimelinePayload) {
        val bHL2OrderTimelinePayload: BHL2OrderTimelinePayload = value
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder =
            encoder.beginStructure(
                descriptor,
            )
        val locallambdaHolder0array = BHL2OrderTimelinePayload.lazySerializers
        // A null inset is omitted unless the format's default-encoding setting makes
        // shouldEncodeElementDefault true.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0,
            ) ||
            bHL2OrderTimelinePayload.inset != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                InsetsComponentSerializer,
                bHL2OrderTimelinePayload.inset,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1,
            ) ||
            bHL2OrderTimelinePayload.bgColor != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                ColorComponentSerializer,
                bHL2OrderTimelinePayload.bgColor,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2,
            ) ||
            bHL2OrderTimelinePayload.sectionHeader != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                SectionHeaderPayloadSerializer,
                bHL2OrderTimelinePayload.sectionHeader,
            )
        }
        // items counts as default when empty. Because List equality compares contents, any empty
        // list is skipped unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3,
            ) ||
            bHL2OrderTimelinePayload.items !=
            emptyList<Any>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                3,
                (locallambdaHolder0array[3]!!).value,
                bHL2OrderTimelinePayload.items,
            )
        }
        // Closes the structure after all four element checks; it runs even when every element was
        // skipped.
        compositeEncoder.endStructure(descriptor)
    }
}
