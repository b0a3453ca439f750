// The generated-serializer building blocks are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.navigation2

import kotlinx.serialization.ExperimentalSerializationApi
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
 * Serializer for Interaction assembled from kotlinx.serialization's generated-serializer pieces.
 * The descriptor fixes the 13 element names and their indexes, and childSerializers, deserialize
 * and serialize all address elements by those same numbers, so changing an element means changing
 * all four places together.
 */
object InteractionSerializer : GeneratedSerializer<Interaction> {

    /**
     * Serial name "interaction" with 13 elements. Each element's position in this list is its
     * element index and also its bit in deserialize's mask. The second argument marks an element
     * optional, and only icon_media, text and cta pass false. The names are the keys exactly as
     * written, so widthPercent is read and written in camel case while the other keys use
     * underscores.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("interaction", this, 13).apply {
        addElement("icon_media", false)
        addElement("fx_media", true)
        addElement("text", false)
        addElement("prompt_text", true)
        addElement("prompt_shimmer_color", true)
        addElement("cta", false)
        addElement("show_active_animation", true)
        addElement("widthPercent", true)
        addElement("id", true)
        addElement("event_params", true)
        addElement("top_margin", true)
        addElement("visible", true)
        addElement("has_gutter", true)
    }

    /**
     * Returns one serializer per element in descriptor order, with nullable wrappers where the
     * element allows null. Entry 9 is not built here: it is the value held in slot 9 of
     * Interaction.`$childSerializers`, cast to a map serializer, and deserialize and serialize
     * read that same slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerializers` = Interaction.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            MediaSerializer,
            (MediaSerializer).nullable,
            StringSerializer,
            (StringSerializer).nullable,
            (StringSerializer).nullable,
            CtaSerializer,
            BooleanSerializer,
            IntSerializer,
            (StringSerializer).nullable,
            (`$childSerializers`[9].value as KSerializer<Map<*, *>>).nullable,
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, stores each in a local and sets
     * bit n of bitMask0 for element n. For example, input holding only icon_media, text and cta
     * sets bits 0, 2 and 5, giving 0x25. The mask and the 13 locals then go to the Interaction
     * constructor in descriptor order.
     */
    override fun deserialize(decoder: Decoder): Interaction {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val `$childSerializers` = Interaction.`$childSerializers`
        var bitMask0: Int = 0
        // These locals are placeholders for elements that never appear. They are not the defaults
        // serialize compares against, which are 100 for widthPercent, 24 for topMargin and true
        // for visible and hasGutter.
        var iconMedia: BannerItem? = null
        var fxMedia: BannerItem? = null
        var text: String? = null
        var promptText: String? = null
        var promptShimmerColor: String? = null
        var cta: Cta? = null
        var showActiveAnimation: Boolean = false
        var widthPercent: Int = 0
        var id: String? = null
        var eventParams: Map<*, *>? = null
        var topMargin: Int = 0
        var visible: Boolean = false
        var hasGutter: Boolean = false

        var index: Int
        var done: Boolean = false
        while (!done) {
            // Returns the next element's index, or -1 once the structure is exhausted. An index
            // outside 0..12 falls to the else branch and throws UnknownFieldException. If a key
            // repeats, the later read replaces the earlier value, and the bit stays set.
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    // The current local is passed in as the previous value, so a repeated
                    // icon_media is decoded with the earlier result available to the decoder.
                    iconMedia = composite.decodeSerializableElement(descriptor, 0, MediaSerializer, iconMedia)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    fxMedia = composite.decodeNullableSerializableElement(descriptor, 1, MediaSerializer, fxMedia)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    text = composite.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    promptText = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, promptText)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    promptShimmerColor = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, promptShimmerColor)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    cta = composite.decodeSerializableElement(descriptor, 5, CtaSerializer, cta)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    showActiveAnimation = composite.decodeBooleanElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    widthPercent = composite.decodeIntElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, id)
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    // Uses the same slot-9 serializer as childSerializers and serialize, so the
                    // map type read here is the one written there.
                    eventParams = composite.decodeNullableSerializableElement(descriptor, 9, `$childSerializers`[9].value as KSerializer<Map<*, *>>, eventParams)
                    bitMask0 = bitMask0 or 0x00000200
                }
                10 -> {
                    topMargin = composite.decodeIntElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x00000400
                }
                11 -> {
                    visible = composite.decodeBooleanElement(descriptor, 11)
                    bitMask0 = bitMask0 or 0x00000800
                }
                12 -> {
                    hasGutter = composite.decodeBooleanElement(descriptor, 12)
                    bitMask0 = bitMask0 or 0x00001000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has seen -1, and it closes the structure opened by
        // beginStructure.
        composite.endStructure(descriptor)
        return Interaction(
            bitMask0,
            iconMedia,
            fxMedia,
            text,
            promptText,
            promptShimmerColor,
            cta,
            showActiveAnimation,
            widthPercent,
            id,
            eventParams,
            topMargin,
            visible,
            hasGutter,
        )
    }

    /**
     * icon_media, text and cta are written unconditionally. Every other element is skipped when it
     * holds its default, unless shouldEncodeElementDefault returns true for it. The defaults
     * implied by the checks are null for the nullable elements, false for show_active_animation,
     * 100 for widthPercent, 24 for top_margin and true for visible and has_gutter.
     */
    override fun serialize(encoder: Encoder, value: Interaction) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val `$childSerializers` = Interaction.`$childSerializers`
        composite.encodeSerializableElement(descriptor, 0, MediaSerializer, value.iconMedia)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.fxMedia != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, MediaSerializer, value.fxMedia)
        }
        composite.encodeStringElement(descriptor, 2, value.text)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.promptText != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.promptText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.promptShimmerColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.promptShimmerColor)
        }
        composite.encodeSerializableElement(descriptor, 5, CtaSerializer, value.cta)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.showActiveAnimation) {
            composite.encodeBooleanElement(descriptor, 6, value.showActiveAnimation)
        }
        // With default-skipping in effect, a widthPercent of 100 produces no key while 80 is
        // written. When the key is absent, deserialize leaves bit 7 unset.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.widthPercent != 100) {
            composite.encodeIntElement(descriptor, 7, value.widthPercent)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.eventParams != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, `$childSerializers`[9].value as KSerializer<Map<*, *>>, value.eventParams)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.topMargin != 24) {
            composite.encodeIntElement(descriptor, 10, value.topMargin)
        }
        // The test is inverted for the booleans whose default is true: visible is written only
        // when false, whereas show_active_animation above is written only when true.
        if (composite.shouldEncodeElementDefault(descriptor, 11) || !value.visible) {
            composite.encodeBooleanElement(descriptor, 11, value.visible)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || !value.hasGutter) {
            composite.encodeBooleanElement(descriptor, 12, value.hasGutter)
        }
        composite.endStructure(descriptor)
    }
}
