/*
 * Hand-written serializer for SuggestedText with five optional, nullable elements: text, size,
 * style, font and fg_color. Strings go through StringSerializer, size through FloatSerializer and
 * fg_color through SuggestedColorSerializer. Descriptor indices 0 to 4 are shared by
 * childSerializers, deserialize and serialize. Decoding accepts keys in any order and leaves
 * absent ones null. Encoding writes only non-null values unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object SuggestedTextSerializer : GeneratedSerializer<SuggestedText> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedText", this, 5).apply {
            addElement("text", true)
            addElement("size", true)
            addElement("style", true)
            addElement("font", true)
            // The serial name fg_color maps to the fgColor property, which is read and written at
            // index 4.
            addElement("fg_color", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match descriptor indices 0..4; every entry is nullable because each
        // property is.
        return arrayOf(
            StringSerializer.nullable,
            FloatSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            SuggestedColorSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SuggestedText {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        // The slots are untyped and cast once at the end; each stays null if its key never
        // appears.
        var text: Any? = null
        var size: Any? = null
        var style: Any? = null
        var font: Any? = null
        var fgColor: Any? = null
        var reading = true
        while (reading) {
            // The loop ends when decodeElementIndex returns -1; any index outside -1..4 throws
            // UnknownFieldException.
            val index = beginStructure.decodeElementIndex(serialDesc)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                text = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    StringSerializer,
                    text
                )
            } else if (index == 1) {
                // size is read through FloatSerializer, so a whole-number input such as 12 becomes
                // 12.0.
                size = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    1,
                    FloatSerializer,
                    size
                )
            } else if (index == 2) {
                style = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    2,
                    StringSerializer,
                    style
                )
            } else if (index == 3) {
                font = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    3,
                    StringSerializer,
                    font
                )
            } else if (index == 4) {
                // fg_color is decoded as a nested structure through SuggestedColorSerializer
                // rather than as a primitive.
                fgColor = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    4,
                    SuggestedColorSerializer,
                    fgColor
                )
            } else {
                throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(serialDesc)
        // The arguments follow descriptor order; for example, input with text "Hi" and size 12
        // gives text "Hi", size 12.0 and null for style, font and fgColor.
        return SuggestedText(text as String?, size as Float?, style as String?, font as String?, fgColor as SuggestedColor?)
    }

    override fun serialize(encoder: Encoder, value: SuggestedText) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // Every branch follows the same rule of emitting a value when it is non-null or when
        // defaults are requested, so a SuggestedText with only text set produces a single key.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.text != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                StringSerializer,
                value.text
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.size != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                FloatSerializer,
                value.size
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.style != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                2,
                StringSerializer,
                value.style
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.font != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                3,
                StringSerializer,
                value.font
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.fgColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                4,
                SuggestedColorSerializer,
                value.fgColor
            )
        }
        beginStructure.endStructure(serialDesc)
    }
}
