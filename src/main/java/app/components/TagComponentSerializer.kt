/*
 * Reads and writes TagComponent as a five-element structure: title, bg_color, border, icon and
 * height. Each element is optional and nullable and is handled by its own serializer. deserialize
 * collects the elements in whatever order the decoder reports them and leaves missing keys null.
 * serialize emits the elements in descriptor order and skips null fields unless
 * composite.y(descriptor) returns true.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TagComponentSerializer : GeneratedSerializer<TagComponent> {
    /**
     * These element positions must match the indices used in deserialize and serialize; reordering
     * them without updating those indices would bind keys to the wrong fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.TagComponent", this, 5).apply {
        addElement("title", true)
        addElement("bg_color", true)
        addElement("border", true)
        addElement("icon", true)
        addElement("height", true)
    }
    /**
     * The serializers must appear in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(na0.g.B(TitleComponentSerializer), na0.g.B(ColorComponentSerializer), na0.g.B(BorderComponentSerializer), na0.g.B(IconComponentSerializer), na0.g.B(IntSerializer))

    override fun deserialize(decoder: Decoder): TagComponent {
        val composite = decoder.beginStructure(this.descriptor)
        var title: TitleComponent? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        var icon: IconComponent? = null
        var height: Int? = null
        var loopControl = true
        while (loopControl) {
            // Indices 0 to 4 map to descriptor positions; -1 ends the loop, and any other index
            // throws.
            when (val i = composite.decodeElementIndex(descriptor)) {
                // The current value is passed as the previous value, which the decoder can use
                // when a key repeats.
                0 -> title = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                1 -> bgColor = composite.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, bgColor)
                2 -> border = composite.decodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, border)
                3 -> icon = composite.decodeNullableSerializableElement(descriptor, 3, IconComponentSerializer, icon)
                4 -> height = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer, height)
                -1 -> loopControl = false
                else -> throw aa0.u_2(i)
            }
        }
        composite.endStructure(descriptor)
        // For example, {"height": 24} yields TagComponent(null, null, null, null, 24).
        return TagComponent(title, bgColor, border, icon, height)
    }
    override fun serialize(encoder: Encoder, value: TagComponent) {
        val composite = encoder.beginStructure(descriptor)
        // Every field below follows this rule, so a tag with only height set writes just the
        // height key unless composite.y(descriptor) is true.
        if (composite.y(this.descriptor) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (composite.y(this.descriptor) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
        }
        if (composite.y(this.descriptor) || value.border != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, BorderComponentSerializer, value.border)
        }
        if (composite.y(this.descriptor) || value.icon != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, IconComponentSerializer, value.icon)
        }
        // height is encoded as a nullable Int through IntSerializer, matching its decoding in
        // deserialize.
        if (composite.y(this.descriptor) || value.height != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.height)
        }
        // endStructure must come after the last element so that the encoder closes the structure
        // it opened.
        composite.endStructure(descriptor)
    }
}
