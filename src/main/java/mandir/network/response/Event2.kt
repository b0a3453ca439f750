/*
 * Converts StreakSelectionIndicator to and from a serialized form with nine elements, each
 * optional and nullable. The descriptor fixes each element's name and index. childSerializers
 * lists the value serializer for each index in that same order. deserialize reads elements in
 * whatever order the decoder reports them, records which indices arrived in a bitmask, and passes
 * that mask with the values to the constructor. serialize writes an element only when it is
 * non-null or when the encoder asks for default values. Element 6 also accepts a second JSON key
 * on input.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonNames

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object Event2 : GeneratedSerializer<StreakSelectionIndicator> {

    /**
     * The last argument, 9, is the element count. It must equal the number of addElement calls and
     * the highest index handled in deserialize plus one. Indices are assigned in call order, so
     * reordering these lines changes which index each key maps to.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirStreakSelectionIndicator", this, 9).apply {
        // Passing true marks the element as optional in the descriptor. A format can then accept
        // input without this key, leaving the local at null and its bit clear.
        addElement("size_dp", true)
        addElement("selected_background_color", true)
        addElement("selected_icon_color", true)
        addElement("unselected_border_color", true)
        addElement("unselected_background_color", true)
            addElement("card_radius_dp", true)
        addElement("card_background_color", true)
            // pushAnnotation attaches to the element added just before it, index 6. With Json,
            // this lets the key card_bacground_color decode into the same slot as
            // card_background_color. Moving this line after the next addElement would attach the
            // name to border_width_dp instead.
            pushAnnotation(JsonNames("card_bacground_color"))
                addElement("border_width_dp", true)
        addElement("selected_rive", true)
    }

    /**
     * Entry n must be the serializer used for element n below. Index 7 is a Double, indices 0 and
     * 5 are Int, and the rest are String; a mismatch here gives the format a wrong element type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable)

    override fun deserialize(decoder: Decoder): StreakSelectionIndicator {

        val compositeDecoder = decoder.beginStructure(descriptor)

        // bit n is set once element n has been read
        var seen = 0
        // Every local starts at null, so an element missing from the input reaches the constructor
        // as null with its bit unset.
        var sizeDp: Int? = null
        var selectedBackgroundColor: String? = null
        var selectedIconColor: String? = null
        var unselectedBorderColor: String? = null
        var unselectedBackgroundColor: String? = null
          var cardRadiusDp: Int? = null
        var bacgroundColor: String? = null
          var borderWidthDp: Double? = null
        var selectedRive: String? = null

        // Keys can arrive in any order and more than once. For example,
        // {"card_radius_dp":8,"size_dp":null} yields index 5 and then index 0, giving seen = 0x20
        // or 1 = 0x21, cardRadiusDp = 8 and sizeDp = null. In that case sizeDp is null even though
        // bit 0 is set.
        loop@ while (true) {
            val idx = compositeDecoder.decodeElementIndex(descriptor)
            when (idx) {
                DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed as the old value. If a key repeats, the decoder
                    // sees what was already read; for a plain Int the later occurrence replaces
                    // it.
                    sizeDp = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), sizeDp)
                    seen = seen or 1
                }
                1 -> {
                    selectedBackgroundColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), selectedBackgroundColor)
                    seen = seen or 2
                }
                2 -> {
                    selectedIconColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), selectedIconColor)
                    seen = seen or 4
                }
                3 -> {
                    unselectedBorderColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), unselectedBorderColor)
                    seen = seen or 8
                }
                4 -> {
                    unselectedBackgroundColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), unselectedBackgroundColor)
                    seen = seen or 0x10
                }
                5 -> {
                    cardRadiusDp = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), cardRadiusDp)
                    seen = seen or 0x20
                }
                6 -> {
                    bacgroundColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), bacgroundColor)
                    seen = seen or 0x40
                }
                7 -> {
                    borderWidthDp = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), borderWidthDp)
                    seen = seen or 0x80
                }
                8 -> {
                    selectedRive = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), selectedRive)
                    seen = seen or 0x100
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure must follow the loop so the decoder can finish the object before the result
        // is built.
        compositeDecoder.endStructure(descriptor)

        // The mask goes first, followed by the nine values in descriptor index order. Swapping two
        // same-typed arguments would compile but store values in the wrong fields.
        return StreakSelectionIndicator(
            seen,
            sizeDp,
            selectedBackgroundColor,
            selectedIconColor,
            unselectedBorderColor,
            unselectedBackgroundColor,
            cardRadiusDp,
            bacgroundColor,
            borderWidthDp,
            selectedRive
        )
    }

    /**
     * A null value counts as a default and is skipped unless shouldEncodeElementDefault returns
     * true, as it does with Json's encodeDefaults. For example, sizeDp = 24 writes "size_dp":24,
     * while sizeDp = null writes no key.
     */
    override fun serialize(encoder: Encoder, value: StreakSelectionIndicator) {
        val c = encoder.beginStructure(descriptor)

        if (c.shouldEncodeElementDefault(descriptor, 0) || value.sizeDp != null) {
            c.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.sizeDp)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.selectedBackgroundColor != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.selectedBackgroundColor)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.selectedIconColor != null) {
            c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.selectedIconColor)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.unselectedBorderColor != null) {
            c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.unselectedBorderColor)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.unselectedBackgroundColor != null) {
            c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.unselectedBackgroundColor)
        }
      if (c.shouldEncodeElementDefault(descriptor, 5) || value.cardRadiusDp != null) {
          c.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.cardRadiusDp)
        }
      // The cardBackGroundColor property is always written under the descriptor's name
      // card_background_color. The alternate key only affects decoding.
      if (c.shouldEncodeElementDefault(descriptor, 6) || value.cardBackGroundColor != null) {
          c.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.cardBackGroundColor)
        }
      if (c.shouldEncodeElementDefault(descriptor, 7) || value.borderWidthDp != null) {
          c.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.borderWidthDp)
        }
      if (c.shouldEncodeElementDefault(descriptor, 8) || value.selectedRive != null) {
          c.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.selectedRive)
        }
        // Closes the object that beginStructure opened. It must run after the last element is
        // written.
        c.endStructure(descriptor)
    }
}
