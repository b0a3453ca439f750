/*
 * Converts HomeNavBarPayload to and from a six-element structure through kotlinx.serialization,
 * written out in the plugin-generated shape. The descriptor fixes each element's name and index,
 * and childSerializers, deserialize and serialize all use those same indices 0–5, so a field
 * change must touch all four. Any field missing from the input keeps a default: null, or true for
 * sticky. When writing, a field equal to that default is skipped unless the encoder asks for
 * defaults. The visibility suppression lets the file reference the kotlinx internal classes it
 * imports.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HomeNavBarPayloadSerializer : GeneratedSerializer<HomeNavBarPayload> {
    /**
     * The serial name and the element order here define the encoded shape; index n here is index n
     * in childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HomeNavBarPayload", this, 6).apply {
            // Every element is optional, so input may leave out any key and decoding still
            // succeeds.
            addElement("left_button", isOptional = true)
            addElement("right_button", isOptional = true)
            addElement("title", isOptional = true)
            addElement("bg_color", isOptional = true)
            addElement("sticky", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Order matches the descriptor; sticky alone is a non-nullable Boolean, and the other five
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        HomeNavButtonSerializer.nullable,
        HomeNavButtonSerializer.nullable,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        BooleanSerializer,
        InsetsComponentSerializer.nullable,
    )

    /**
     * Reads element indices in whatever order the input supplies them until DECODE_DONE, then
     * builds the payload from the fields that were seen plus defaults for the rest.
     */
    override fun deserialize(decoder: Decoder): HomeNavBarPayload {
        val input = decoder.beginStructure(descriptor)
        var leftButton:  HomeNavButton?       = null
        var rightButton: HomeNavButton?       = null
        var title:       TitleComponent?      = null
        var bgColor:     ColorComponent?      = null
        // sticky defaults to true when absent
        var sticky:      Boolean              = true
        var inset:       InsetsComponent?     = null

        var running = true
        while (running) {
            // Any index outside 0–5 ends decoding with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> running = false
                // An explicit null in the input sets the field to null, the same result as the key
                // being absent.
                0 -> { leftButton = input.decodeNullableSerializableElement(descriptor, 0,
                    HomeNavButtonSerializer, leftButton) }
                1 -> { rightButton = input.decodeNullableSerializableElement(descriptor, 1,
                    HomeNavButtonSerializer, rightButton) }
                2 -> { title = input.decodeNullableSerializableElement(descriptor, 2,
                    TitleComponentSerializer, title) }
                3 -> { bgColor = input.decodeNullableSerializableElement(descriptor, 3,
                    ColorComponentSerializer, bgColor) }
                // sticky is decoded as a plain boolean, so unlike the other five fields it never
                // becomes null.
                4 -> { sticky = input.decodeBooleanElement(descriptor, 4) }
                5 -> { inset = input.decodeNullableSerializableElement(descriptor, 5,
                    InsetsComponentSerializer, inset) }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed after the loop and before the object is built, so the decoder
        // finishes the whole structure first.
        input.endStructure(descriptor)
        return HomeNavBarPayload(
            leftButton  = leftButton,
            rightButton = rightButton,
            title       = title,
            bgColor     = bgColor,
            sticky      = sticky,
            inset       = inset,
        )
    }

    /**
     * Example: with both buttons, title, bgColor and inset null, sticky true, and an encoder that
     * skips defaults, the output is an empty structure; sticky false writes only sticky.
     */
    override fun serialize(encoder: Encoder, value: HomeNavBarPayload) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.leftButton != null)
            output.encodeNullableSerializableElement(descriptor, 0, HomeNavButtonSerializer, value.leftButton)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.rightButton != null)
            output.encodeNullableSerializableElement(descriptor, 1, HomeNavButtonSerializer, value.rightButton)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null)
            output.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.title)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null)
            output.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bgColor)
        // The default compared here is true, matching the initial value in deserialize; if one
        // changes and the other does not, a skipped value reads back differently.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.sticky != true)
            output.encodeBooleanElement(descriptor, 4, value.sticky)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.inset != null)
            output.encodeNullableSerializableElement(descriptor, 5, InsetsComponentSerializer, value.inset)
        output.endStructure(descriptor)
    }
}
