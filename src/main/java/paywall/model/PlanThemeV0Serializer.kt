/*
 * Reads and writes PlanThemeV0 as a structure of nine optional elements: colors and border sizes
 * for a selected and an unselected state, plus an optional height and width. The init block fixes
 * each element's index and key. childSerializers, deserialize and serialize all address elements
 * by those same indices, and deserialize passes its locals to the PlanThemeV0 constructor in index
 * order. On both paths, the nullable colors and sizes default to null, and the radius and the two
 * border widths default to 0.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlanThemeV0Serializer : GeneratedSerializer<PlanThemeV0> {
    override val descriptor: SerialDescriptor

    init {
        // Nine elements, indices 0 to 8; the count must match the addElement calls, and the order
        // of those calls is the index order used everywhere else in this object.
        val serialDesc = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PlanThemeV0", this, 9)
        // Each element is optional, so a missing key leaves the value that deserialize starts
        // with.
        serialDesc.addElement("selected_bg_color", true)
        serialDesc.addElement("selected_border_color", true)
        serialDesc.addElement("unselected_bg_color", true)
        serialDesc.addElement("unselected_border_color", true)
        serialDesc.addElement("border_radius", true)
        serialDesc.addElement("selected_border_width", true)
        serialDesc.addElement("unselected_border_width", true)
        serialDesc.addElement("height", true)
        serialDesc.addElement("width", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element types in index order: four nullable strings, three plain ints, then two nullable
        // ints for height and width.
        return arrayOf<KSerializer<*>>(String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer().nullable,
            Int.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): PlanThemeV0 {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var selectedBgColor: String? = null
        var selectedBorderColor: String? = null
        var unselectedBgColor: String? = null
        var unselectedBorderColor: String? = null
        // Nullable locals start at null and the plain ints at 0; these are the values kept for any
        // key the input leaves out.
        var height: Int? = null
        var width: Int? = null
        var borderRadius = 0
        var selectedBorderWidth = 0
        var unselectedBorderWidth = 0
        var loop = true
        // Keys may arrive in any order; -1 ends the loop, and any index above 8 throws
        // UnknownFieldException.
        while (loop) {
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    selectedBgColor = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), selectedBgColor)
                }
                1 -> {
                    selectedBorderColor = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), selectedBorderColor)
                }
                2 -> {
                    unselectedBgColor = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), unselectedBgColor)
                }
                3 -> {
                    unselectedBorderColor = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), unselectedBorderColor)
                }
                4 -> {
                    borderRadius = input.decodeIntElement(descriptor, 4)
                }
                5 -> {
                    selectedBorderWidth = input.decodeIntElement(descriptor, 5)
                }
                6 -> {
                    unselectedBorderWidth = input.decodeIntElement(descriptor, 6)
                }
                7 -> {
                    // Height and width go through the nullable Int serializer, so they can hold
                    // null, unlike the three ints decoded directly above.
                    height = input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), height)
                }
                8 -> {
                    width = input.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), width)
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        input.endStructure(descriptor)
        // Arguments follow index order, not the order the locals were declared. For example, input
        // with border_radius 8 and height 40 builds a theme with radius 8, height 40, both border
        // widths 0, and every color and the width null.
        return PlanThemeV0(selectedBgColor, selectedBorderColor, unselectedBgColor, unselectedBorderColor, borderRadius, selectedBorderWidth, unselectedBorderWidth, height, width)
    }

    override fun serialize(encoder: Encoder, value: PlanThemeV0){
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // A null color is skipped unless the format asks for defaults, so the example theme above,
        // written with defaults off, yields only border_radius and height.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.selectedBgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.selectedBgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.selectedBorderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.selectedBorderColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.unselectedBgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.unselectedBgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.unselectedBorderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.unselectedBorderColor)
        }
        // 0 counts as the default for the three int elements, matching their starting values in
        // deserialize, so a 0 radius or border width is written only when defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.borderRadius != 0) {
            output.encodeIntElement(descriptor, 4, value.borderRadius)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.selectedBorderWidth != 0) {
            output.encodeIntElement(descriptor, 5, value.selectedBorderWidth)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.unselectedBorderWidth != 0) {
            output.encodeIntElement(descriptor, 6, value.unselectedBorderWidth)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.height != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.height)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.width != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.width)
        }
        output.endStructure(descriptor)
    }
}
