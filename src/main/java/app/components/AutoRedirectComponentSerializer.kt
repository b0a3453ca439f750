/*
 * Reads and writes AutoRedirectComponent as a two-element structure, delay_seconds then
 * fill_color, each optional and nullable. deserialize accepts the elements in whatever order the
 * decoder reports them. serialize writes them in descriptor order and skips a null field unless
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

object AutoRedirectComponentSerializer : GeneratedSerializer<AutoRedirectComponent> {
    /**
     * The true flag marks each element optional, so input may omit either key and the field then
     * stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.AutoRedirectComponent", this, 2).apply {
        addElement("delay_seconds", true)
        addElement("fill_color", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(na0.g.B(IntSerializer), na0.g.B(ColorComponentSerializer))

    override fun deserialize(decoder: Decoder): AutoRedirectComponent {
        val composite = decoder.beginStructure(this.descriptor)
        var delaySeconds: Int? = null
        var fillColor: ColorComponent? = null
        var loopControl = true
        while (loopControl) {
            // Index -1 means the decoder has no more elements and ends the loop; any index other
            // than 0, 1 or -1 throws.
            when (val i = composite.decodeElementIndex(descriptor)) {
                // The current value is passed as the previous value, which the decoder can use
                // when the same key appears more than once.
                0 -> delaySeconds = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, delaySeconds)
                1 -> fillColor = composite.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, fillColor)
                -1 -> loopControl = false
                else -> throw aa0.u_2(i)
            }
        }
        composite.endStructure(descriptor)
        // Absent keys stay null; for example {"delay_seconds": 3} yields AutoRedirectComponent(3,
        // null).
        return AutoRedirectComponent(delaySeconds, fillColor)
    }
    override fun serialize(encoder: Encoder, value: AutoRedirectComponent) {
        val composite = encoder.beginStructure(descriptor)
        // When composite.y(descriptor) is true, a null delaySeconds is written out explicitly
        // instead of being omitted.
        if (composite.y(this.descriptor) || value.delaySeconds != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.delaySeconds)
        }
        if (composite.y(this.descriptor) || value.fillColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.fillColor)
        }
        composite.endStructure(descriptor)
    }
}
