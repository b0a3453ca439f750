/*
 * Converts AstroAddOnPayload to and from any kotlinx.serialization format through a descriptor of
 * nine optional elements, indexed 0 to 8 in the order init adds them. childSerializers lists a
 * serializer for each index in that same order, and deserialize and serialize address elements
 * only by those indices. Decoding takes keys in whatever order the input gives them and records
 * each one in a bitmask. The payload's secondary constructor then fills defaults for the keys that
 * were not read. Encoding writes an element only when the format asks for defaults or the value
 * differs from the class default, so both directions rely on the same default values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Declared as an object, so the descriptor and its element table are built once, when the object
 * is first used.
 */
internal object AstroAddOnPayloadSerializer : GeneratedSerializer<AstroAddOnPayload> {
    override val descriptor: SerialDescriptor

    init {
        // The third argument is the element count and must equal the number of addElement calls
        // below.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.fennevia.common.components.cart.AstroAddOnPayload",
            this,
            9
        )
        // Elements are indexed in the order they are added, so this one is index 0. The true flag
        // marks every element optional, so input missing any of these keys decodes without a
        // missing-field error.
        pluginGeneratedSerialDescriptor.addElement(
            "visibility",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "hide_reason",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "item",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "presentation",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "section_position",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "is_addon_cart_selected",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "celebration_gif_url",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "nudge",
            true
        )
        pluginGeneratedSerialDescriptor.addElement(
            "crossed_threshold",
            true
        )
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Entry i must be the serializer for element i of the descriptor. Visibility, section_position
     * and is_addon_cart_selected use plain serializers because their properties are non-null;
     * every other entry is wrapped with nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            AstroItemPayloadSerializer.nullable,
            AstroPresentationPayloadSerializer.nullable,
            IntSerializer,
            booleanSerializer,
            stringSerializer.nullable,
            AstroNudgePayloadSerializer.nullable,
            booleanSerializer.nullable
        )
    }

    /**
     * Reads element indices until the decoder reports -1. It stores each value in a local and sets
     * its bit in seen, then builds the payload from the locals and the mask.
     */
    override fun deserialize(decoder: Decoder): AstroAddOnPayload {
        val composite = decoder.beginStructure(descriptor)
        var item: AstroItemPayload? = null
        var nudge: AstroNudgePayload? = null

        var crossedThreshold: Boolean? = null
        var visibility: String? = null
        var celebrationGifUrl: String? = null
        // Each bit marks the element with that index as decoded.
        var seen = 0
        var isAddonCartSelected = false
        var hideReason: String? = null
        var presentation: AstroPresentationPayload? = null
        var decoding = true
        var sectionPosition = 0
        while (decoding) {
            // Indices arrive in the order the input lists its keys, not 0 to 8. -1 ends the loop,
            // and any index other than -1 to 8 throws UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex != 0) {
                // Index 0 is handled in the final else branch below rather than in this when.
                when (decodeElementIndex) {
                    1 -> {
                        // The current local is passed in as the previous value. If the key occurs
                        // twice, the later result is assigned and the bit simply stays set.
                        hideReason =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                StringSerializer,
                                hideReason
                            )
                        // Value 2 is bit 1, for index 1. The constructor keeps hideReason only
                        // when this bit is set, and an explicit null and an absent key both end as
                        // null.
                        seen = seen or 2
                    }
                    2 -> {
                        item =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                AstroItemPayloadSerializer,
                                item
                            )
                        seen = seen or 4
                    }
                    3 -> {
                        presentation =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                AstroPresentationPayloadSerializer,
                                presentation
                            )
                        seen = seen or 8
                    }
                    4 -> {
                        // decodeIntElement has no null path, matching the non-null sectionPosition
                        // that defaults to 0.
                        sectionPosition = composite.decodeIntElement(
                            descriptor,
                            4
                        )
                        // Value 16 is bit 4. When this bit is clear, the constructor resets
                        // sectionPosition to 0.
                        seen = seen or 16
                    }
                    5 -> {
                        isAddonCartSelected = composite.decodeBooleanElement(
                            descriptor,
                            5
                        )
                        seen = seen or 32
                    }
                    6 -> {
                        celebrationGifUrl = composite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            StringSerializer,
                            celebrationGifUrl
                        )
                        seen = seen or 64
                    }
                    7 -> {
                        nudge = composite.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            AstroNudgePayloadSerializer,
                            nudge
                        )
                        seen = seen or 128
                    }
                    8 -> {
                        crossedThreshold = composite.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            BooleanSerializer,
                            crossedThreshold
                        )
                        // Value 256 is bit 8, the highest in use. An input with all nine keys
                        // present ends with seen = 511 (0x1FF).
                        seen = seen or 256
                    }
                    else -> throw UnknownFieldException(
                        decodeElementIndex
                    )
                }
            } else {
                // decodeStringElement yields a non-null String. This is what lets the constructor
                // apply !! to visibility once bit 0 is set.
                visibility = composite.decodeStringElement(
                    descriptor,
                    0
                )
                seen = seen or 1
            }
        }
        // Closes the structure opened by beginStructure, after the loop and before the payload is
        // built.
        composite.endStructure(descriptor)
        // Example: an input holding only section_position 3 and a nudge object gives seen = 16 |
        // 128 = 144. The constructor keeps sectionPosition 3 and the nudge. It sets visibility to
        // "SHOW", isAddonCartSelected to false and the other fields to null.
        return AstroAddOnPayload(
            seen,
            visibility,
            hideReason,
            item,
            presentation,
            sectionPosition,
            isAddonCartSelected,
            celebrationGifUrl,
            nudge,
            crossedThreshold
        )
    }

    /**
     * Writes elements in index order. Each element is guarded by the same test: the format's
     * shouldEncodeElementDefault for that index, or the value differing from the data class
     * default.
     */
    override fun serialize(
        encoder: Encoder,
        value: AstroAddOnPayload
    ) {
        val composite = encoder.beginStructure(descriptor)
        // With a format that does not encode defaults, visibility "SHOW" is left out, and decoding
        // restores "SHOW" because bit 0 stays clear. The literal here must match the property
        // default.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.visibility != "SHOW"
        ) {
            composite.encodeStringElement(
                descriptor,
                0,
                value.visibility
            )
        }
        // A null nullable element is skipped unless the format asks for defaults; in that case an
        // explicit null is written through the nullable encoder.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.hideReason != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.hideReason
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.item != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                AstroItemPayloadSerializer,
                value.item
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.presentation != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                AstroPresentationPayloadSerializer,
                value.presentation
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.sectionPosition != 0
        ) {
            composite.encodeIntElement(
                descriptor,
                4,
                value.sectionPosition
            )
        }
        // For a Boolean, the default test is the value itself: only true is written unless
        // defaults are requested.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.isAddonCartSelected
        ) {
            composite.encodeBooleanElement(
                descriptor,
                5,
                value.isAddonCartSelected
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.celebrationGifUrl != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.celebrationGifUrl
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.nudge != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                7,
                AstroNudgePayloadSerializer,
                value.nudge
            )
        }
        if (composite.shouldEncodeElementDefault(
                descriptor,
                8
            ) || value.crossedThreshold != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                8,
                BooleanSerializer,
                value.crossedThreshold
            )
        }
        composite.endStructure(descriptor)
    }
}
