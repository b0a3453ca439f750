/*
 * Converts OrderStatusTrackerItemV0 to and from a kotlinx.serialization format with hand-written
 * code over seventeen elements. The descriptor gives each snake_case wire key a fixed index from 0
 * to 16, and childSerializers, deserialize and serialize all follow that order. Decoding reads
 * keys in whatever order the input gives, stores each in a local and sets one bit per key in an
 * Int mask. It then passes the mask, followed by the locals, to the OrderStatusTrackerItemV0
 * constructor. Serializers for the two maps and the state list come from
 * OrderStatusTrackerItemV0.lazySerializers at matching indices.
 */
@file:OptIn(InternalSerializationApi::class)

package app.ordertracker

import app.components.AutoRedirectComponent
import app.components.AutoRedirectComponentSerializer
import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import app.navigation2.MediaSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderStatusTrackerItemSerializer : GeneratedSerializer<OrderStatusTrackerItemV0> {

    /**
     * All seventeen elements are registered as optional, and deserialize itself performs no
     * missing-key check, so it accepts any subset of keys, including none.
     */
    override val descriptor : SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.ordertracker.OrderStatusTrackerItemV0",this,17).apply {
            // Each name is a wire key, and its position is the index used by every when branch,
            // flag bit and encode call below. Inserting a key in the middle of the list shifts all
            // later indices and bits.
            addElement("id",true)
            addElement("state",true)
            addElement("avatar",true)
            addElement("title",true)
            addElement("subtitle",true)
            addElement("trailing_text",true)
            addElement("cta",true)
            addElement("auto_redirect",true)
            addElement("deeplink",true)
            addElement("meta_data",true)
            addElement("event_params",true)
            addElement("gap",true)
            addElement("bg_color",true)
            addElement("border",true)
            addElement("insets",true)
            addElement("avatar_overlay",true)
            addElement("states",true)
        }

    /**
     * Entry i must be the serializer for element i. Entries 9 and 16 are taken from
     * lazySerializers as they are, while entry 10 is cast to KSerializer<Any> and wrapped as
     * nullable.
     */
    override fun childSerializers() : Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        MediaSerializer.nullable,
        TextComponentSerializer.nullable,
        TextComponentSerializer.nullable,
        TextComponentSerializer.nullable,
        CtaSerializer.nullable,
        AutoRedirectComponentSerializer.nullable,
        String.serializer().nullable,
        OrderStatusTrackerItemV0.lazySerializers[9].value,
        (OrderStatusTrackerItemV0.lazySerializers[10].value as KSerializer<Any>).nullable,
        Int.serializer().nullable,
        ColorComponentSerializer.nullable,
        BorderComponentSerializer.nullable,
        InsetsComponentSerializer.nullable,
        AvatarOverlaySerializer.nullable,
        OrderStatusTrackerItemV0.lazySerializers[16].value,
    )

    override fun deserialize(decoder : Decoder) : OrderStatusTrackerItemV0 = decoder.beginStructure(descriptor).run {
        // Each bit marks a field that was present in the input
        var flags = 0
        // Locals start null and are passed to the constructor even for absent keys; the flag mask
        // tells it which of them were actually read.
        var `id` : String? = null
        var `state` : String? = null
        // avatar is typed through the BannerItem alias of MediaComponent and is decoded with
        // MediaSerializer.
        var `avatar` : BannerItem? = null
        var `title` : TextComponent? = null
        var `subtitle` : TextComponent? = null
        var `trailingText` : TextComponent? = null
        var `cta` : CtaComponent? = null
        // This local is named auto_redirect, while serialize reads the property autoRedirect. It
        // is passed positionally as the eighth value after the mask.
        var `auto_redirect` : AutoRedirectComponent? = null
        var `deeplink` : String? = null
        var `metaData` : Map<String,Any?>? = null
        var `eventParams` : Map<String,Any?>? = null
        var `gap` : Int? = null
        var `bgColor` : ColorComponent? = null
        var `border` : BorderComponent? = null
        var `insets` : InsetsComponent? = null
        var `avatarOverlay` : AvatarOverlay? = null
        var `states` : List<OrderStatusTrackerItemStateV2>? = null
        // The loop ends on DECODE_DONE; an index above 16 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Each branch passes the current local as the previous value and then sets bit
                    // 1 shl n for element n, so element 0 sets 0x1 and element 16 sets 0x10000.
                    `id` = decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), `id`,
                    ); flags = flags or 0x1
                }

                1 -> {
                    `state` = decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), `state`,
                    ); flags = flags or 0x2
                }

                2 -> {
                    `avatar` = decodeNullableSerializableElement(
                        descriptor, 2, MediaSerializer, `avatar`,
                    ); flags = flags or 0x4
                }

                3 -> {
                    `title` = decodeNullableSerializableElement(
                        descriptor, 3, TextComponentSerializer, `title`,
                    ); flags = flags or 0x8
                }

                4 -> {
                    `subtitle` = decodeNullableSerializableElement(
                        descriptor, 4, TextComponentSerializer, `subtitle`,
                    ); flags = flags or 0x10
                }

                5 -> {
                    `trailingText` = decodeNullableSerializableElement(
                        descriptor, 5, TextComponentSerializer, `trailingText`,
                    ); flags = flags or 0x20
                }

                6 -> {
                    `cta` = decodeNullableSerializableElement(
                        descriptor, 6, CtaSerializer, `cta`,
                    ); flags = flags or 0x40
                }

                7 -> {
                    `auto_redirect` = decodeNullableSerializableElement(
                        descriptor, 7, AutoRedirectComponentSerializer, `auto_redirect`,
                    ); flags = flags or 0x80
                }

                8 -> {
                    `deeplink` = decodeNullableSerializableElement(
                        descriptor, 8, String.serializer(), `deeplink`,
                    ); flags = flags or 0x100
                }

                9 -> {
                    // Unlike its neighbours, element 9 goes through the non-nullable decode entry
                    // point, using the serializer from lazySerializers cast to a map of String to
                    // Any?.
                    `metaData` = decodeSerializableElement(
                        descriptor, 9, OrderStatusTrackerItemV0.lazySerializers[9].value as DeserializationStrategy<Map<String,Any?>>, `metaData`,
                    ); flags = flags or 0x200
                }

                10 -> {
                    // Element 10 uses the nullable entry point, so an explicit null in the input
                    // is accepted and still sets bit 0x400.
                    `eventParams` = decodeNullableSerializableElement(
                        descriptor, 10, OrderStatusTrackerItemV0.lazySerializers[10].value as DeserializationStrategy<Map<String,Any?>>, `eventParams`,
                    ); flags = flags or 0x400
                }

                11 -> {
                    `gap` = decodeNullableSerializableElement(
                        descriptor, 11, Int.serializer(), `gap`,
                    ); flags = flags or 0x800
                }

                12 -> {
                    `bgColor` = decodeNullableSerializableElement(
                        descriptor, 12, ColorComponentSerializer, `bgColor`,
                    ); flags = flags or 0x1000
                }

                13 -> {
                    `border` = decodeNullableSerializableElement(
                        descriptor, 13, BorderComponentSerializer, `border`,
                    ); flags = flags or 0x2000
                }

                14 -> {
                    `insets` = decodeNullableSerializableElement(
                        descriptor, 14, InsetsComponentSerializer, `insets`,
                    ); flags = flags or 0x4000
                }

                15 -> {
                    `avatarOverlay` = decodeNullableSerializableElement(
                        descriptor, 15, AvatarOverlaySerializer, `avatarOverlay`,
                    ); flags = flags or 0x8000
                }

                16 -> {
                    // The state list serializer is cast from lazySerializers[16]. Its bit,
                    // 0x10000, is the highest in the mask and still fits in an Int.
                    `states` = decodeSerializableElement(
                        descriptor, 16, OrderStatusTrackerItemV0.lazySerializers[16].value as DeserializationStrategy<List<OrderStatusTrackerItemStateV2>>, `states`,
                    ); flags = flags or 0x10000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop so the decoder finishes the structure before the
        // object is built.
        endStructure(descriptor)
        // Example: input containing only id and gap sets flags to 0x1 or 0x800, which is 0x801,
        // and every other local stays null.
        OrderStatusTrackerItemV0(
            flags, `id`, `state`, `avatar`, `title`, `subtitle`, `trailingText`, `cta`, `auto_redirect`, `deeplink`, `metaData`, `eventParams`, `gap`, `bgColor`, `border`, `insets`, `avatarOverlay`, `states`
        )
    }
    /**
     * Writes elements in index order 0 to 16, whatever order they were read in.
     */
    override fun serialize(
        encoder : Encoder,
        value : OrderStatusTrackerItemV0,
    ) {
        // Every element write goes through targetStructure, and endStructure closes it once the
        // last element is written.
        val targetStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Most elements are written only when shouldEncodeElementDefault is true or the value is
        // non-null, so a null field is normally left out of the output.
        if (targetStructure.shouldEncodeElementDefault(descriptor, 0) || value.`id` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.`id`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 1) || value.`state` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.`state`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 2) || value.`avatar` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 2, MediaSerializer, value.`avatar`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 3) || value.`title` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 3, TextComponentSerializer, value.`title`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 4) || value.`subtitle` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 4, TextComponentSerializer, value.`subtitle`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 5) || value.`trailingText` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 5, TextComponentSerializer, value.`trailingText`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 6) || value.`cta` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 6, CtaSerializer, value.`cta`
            )
        }
        // Reads the property autoRedirect, whose wire key is auto_redirect.
        if (targetStructure.shouldEncodeElementDefault(descriptor, 7) || value.`autoRedirect` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 7, AutoRedirectComponentSerializer, value.`autoRedirect`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 8) || value.`deeplink` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 8, String.serializer(), value.`deeplink`
            )
        }
        // metaData is compared with an empty map rather than with null. An empty map is left out
        // unless defaults are requested, while a map with entries is always written.
        if (targetStructure.shouldEncodeElementDefault(descriptor, 9) || value.`metaData` != emptyMap<String,Any?>()) {
            targetStructure.encodeSerializableElement(
                descriptor, 9, OrderStatusTrackerItemV0.lazySerializers[9].value as SerializationStrategy<Map<String,Any?>>, value.`metaData`
            )
        }
        // Unlike metaData, eventParams is skipped when it is null and is written through the
        // nullable entry point.
        if (targetStructure.shouldEncodeElementDefault(descriptor, 10) || value.`eventParams` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 10, OrderStatusTrackerItemV0.lazySerializers[10].value as SerializationStrategy<Map<String,Any?>>, value.`eventParams`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 11) || value.`gap` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 11, Int.serializer(), value.`gap`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 12) || value.`bgColor` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 12, ColorComponentSerializer, value.`bgColor`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 13) || value.`border` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 13, BorderComponentSerializer, value.`border`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 14) || value.`insets` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 14, InsetsComponentSerializer, value.`insets`
            )
        }
        if (targetStructure.shouldEncodeElementDefault(descriptor, 15) || value.`avatarOverlay` != null) {
            targetStructure.encodeNullableSerializableElement(
                descriptor, 15, AvatarOverlaySerializer, value.`avatarOverlay`
            )
        }
        // states is omitted when it equals an empty list; any non-empty list is written with the
        // serializer from lazySerializers[16].
        if (targetStructure.shouldEncodeElementDefault(descriptor, 16) || value.`states` != emptyList<OrderStatusTrackerItemStateV2>()) targetStructure.encodeSerializableElement(
            descriptor, 16, OrderStatusTrackerItemV0.lazySerializers[16].value as SerializationStrategy<List<OrderStatusTrackerItemStateV2>>, value.`states`
        )
        targetStructure.endStructure(descriptor)
    }
}
