/*
 * Serializes SearchBarPayload through a six-element descriptor whose indices run inset, left_icon,
 * title, right_icon, border, height. Decoding loops over the indices the format reports and
 * decodes each into a local that starts as null. It builds the payload after endStructure.
 * Encoding writes an element only when it is non-null or the format asks for defaults. Both icon
 * slots share ButtonComponentSerializer and the inset uses InsetsComponentSerializer, so each
 * descriptor index, childSerializers position and when branch must line up.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SearchBarPayloadSerializer : GeneratedSerializer<SearchBarPayload> {
    /**
     * Keys are the JSON names from the payload's SerialName annotations. Every element is
     * optional, so an empty object decodes to a payload of nulls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SearchBarPayload", this, 6).apply {
        addElement("inset", true)
        addElement("left_icon", true)
        addElement("title", true)
        addElement("right_icon", true)
        addElement("border", true)
        addElement("height", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry is wrapped with nullable because every property accepts null. Indices 1 and 3
        // both use ButtonComponentSerializer, so only position tells the two icons apart.
        return arrayOf(InsetsComponentSerializer.nullable, ButtonComponentSerializer.nullable, TitleComponentSerializer.nullable, ButtonComponentSerializer.nullable, BorderComponentSerializer.nullable, IntSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): SearchBarPayload {
        val dec = decoder.beginStructure(descriptor)
        var readOnlyError: Inset? = null
        var titleId: ButtonComponent? = null
        var mapRequest: TitleComponent? = null
        var languageRepository: ButtonComponent? = null
        var error: app.components2.BorderComponent? = null
        var viewState: Int? = null
        while (true) {
            // The loop ends on -1. An index outside 0 to 5 throws UnknownFieldException rather
            // than being skipped.
            when (val v = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    readOnlyError = dec.decodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, readOnlyError)
                }
                1 -> {
                    titleId = dec.decodeNullableSerializableElement(descriptor, 1, ButtonComponentSerializer, titleId)
                }
                2 -> {
                    mapRequest = dec.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, mapRequest)
                }
                3 -> {
                    languageRepository = dec.decodeNullableSerializableElement(descriptor, 3, ButtonComponentSerializer, languageRepository)
                }
                4 -> {
                    error = dec.decodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, error)
                }
                5 -> {
                    // height decodes as a nullable Int, so an explicit null in the input is
                    // accepted as well as a missing key.
                    viewState = dec.decodeNullableSerializableElement(descriptor, 5, IntSerializer, viewState)
                }
                -1 -> break
                else -> throw UnknownFieldException(v)
            }
        }
        dec.endStructure(descriptor)
        // Locals map by index: 0 to inset, 1 to leftIcon, 2 to title, 3 to rightIcon, 4 to border
        // and 5 to height.
        return SearchBarPayload(inset = readOnlyError, leftIcon = titleId, title = mapRequest, rightIcon = languageRepository, border = error, height = viewState)
    }
    override fun serialize(encoder: Encoder, value: SearchBarPayload) {
        val out = encoder.beginStructure(descriptor)
        // A null property is omitted unless shouldEncodeElementDefault is true, in which case the
        // null is written explicitly. A non-null value is always written.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
            out.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
        }
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.leftIcon != null) {
            out.encodeNullableSerializableElement(descriptor, 1, ButtonComponentSerializer, value.leftIcon)
        }
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            out.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.title)
        }
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.rightIcon != null) {
            out.encodeNullableSerializableElement(descriptor, 3, ButtonComponentSerializer, value.rightIcon)
        }
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.border != null) {
            out.encodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, value.border)
        }
        // For example, a payload with only height 48 set writes just the height key when defaults
        // are off.
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.height != null) {
            out.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.height)
        }
        out.endStructure(descriptor)
    }
}
