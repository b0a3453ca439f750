/*
 * Reads and writes OrderStatusTrackerStateStyleV0 field by field with kotlinx.serialization. One
 * class descriptor lists eight optional, nullable elements with their wire names.
 * childSerializers, deserialize and serialize all address those elements by the same indices, 0 to
 * 7. Adding, removing or reordering a field therefore means changing the descriptor, all three
 * methods and the constructor call together.
 */
package app.ordertracker

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.MediaSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer is marked as internal kotlinx.serialization API, hence the opt-in. It adds
 * childSerializers to the plain KSerializer contract.
 */
@OptIn(InternalSerializationApi::class)
object OrderStatusTrackerStateStyleV0Serializer : GeneratedSerializer<OrderStatusTrackerStateStyleV0> {
    /**
     * The descriptor is built once when the object is initialized. Its element names, such as
     * bg_color and avatar_overlay, match the SerialName keys on the data class.
     */
    private val descriptor0: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.common.ordertracker.OrderStatusTrackerStateStyleV0") {
            // Marking each element optional lets a format accept input where the element is
            // absent. The decoder then never yields that index, and the matching local stays null.
            element("state", String.serializer().nullable.descriptor, isOptional = true)
            element("avatar", MediaSerializer.nullable.descriptor, isOptional = true)
            element("title", TextComponentSerializer.nullable.descriptor, isOptional = true)
            element("subtitle", TextComponentSerializer.nullable.descriptor, isOptional = true)
            element("bg_color", ColorComponentSerializer.nullable.descriptor, isOptional = true)
            element("border", BorderComponentSerializer.nullable.descriptor, isOptional = true)
            element("insets", InsetsComponentSerializer.nullable.descriptor, isOptional = true)
            element("avatar_overlay", AvatarOverlaySerializer.nullable.descriptor, isOptional = true)
        }
    override val descriptor: SerialDescriptor get() = descriptor0

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must follow the descriptor. Positions 2 and 3 both hold the text serializer
        // because title and subtitle share a type.
        return arrayOf(String.serializer().nullable, MediaSerializer.nullable, TextComponentSerializer.nullable, TextComponentSerializer.nullable, ColorComponentSerializer.nullable, BorderComponentSerializer.nullable, InsetsComponentSerializer.nullable, AvatarOverlaySerializer.nullable)
    }

    /**
     * Decodes elements in whatever order the input supplies them. Each loop pass asks for the next
     * index and stores the value into the matching local, until DECODE_DONE ends the loop.
     */
    override fun deserialize(decoder: Decoder): OrderStatusTrackerStateStyleV0 {
        var state: String? = null
        var avatar: BannerItem? = null
        var title: TextComponent? = null
        var subtitle: TextComponent? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        var insets: InsetsComponent? = null
        var avatarOverlay: AvatarOverlay? = null
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoderState = true
        while (decoderState) {
            // Any index other than DECODE_DONE or 0 to 7 stops decoding with
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoderState = false
                0 -> {
                    // The local's current value is passed as the previous value, which the decoder
                    // may use if the same element appears again.
                    state = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), state)
                }
                1 -> {
                    avatar = composite.decodeNullableSerializableElement(descriptor, 1, MediaSerializer, avatar)
                }
                2 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, title)
                }
                3 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 3, TextComponentSerializer, subtitle)
                }
                4 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, bgColor)
                }
                5 -> {
                    border = composite.decodeNullableSerializableElement(descriptor, 5, BorderComponentSerializer, border)
                }
                6 -> {
                    insets = composite.decodeNullableSerializableElement(descriptor, 6, InsetsComponentSerializer, insets)
                }
                7 -> {
                    avatarOverlay = composite.decodeNullableSerializableElement(descriptor, 7, AvatarOverlaySerializer, avatarOverlay)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is reached only when every element decoded without throwing. It lets the
        // decoder finish the object.
        composite.endStructure(descriptor)
        // Arguments are positional, so their order must match the data class constructor: state,
        // avatar, title, subtitle, bgColor, border, insets, avatarOverlay.
        return OrderStatusTrackerStateStyleV0(state, avatar, title, subtitle, bgColor, border, insets, avatarOverlay)
    }

    /**
     * Writes an element only when it is non-null or when the format asks for defaults to be
     * encoded. With default Json settings, a style whose only field is state "done" encodes as
     * that single key.
     */
    override fun serialize(encoder: Encoder, value: OrderStatusTrackerStateStyleV0) {
        val descriptor: SerialDescriptor = descriptor0
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.state != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.state)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.avatar != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, app.navigation2.MediaSerializer, value.avatar)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, TextComponentSerializer, value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.border != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, BorderComponentSerializer, value.border)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.insets != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, InsetsComponentSerializer, value.insets)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.avatarOverlay != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, AvatarOverlaySerializer, value.avatarOverlay)
        }
        // Closing the structure after the last element lets the encoder finish the object.
        composite.endStructure(descriptor)
    }
}
