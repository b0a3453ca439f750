/*
 * Serializes and deserializes AstroAddOnWidget as a seven-element structure named astro_addon, in
 * which every element is optional. deserialize takes elements in whatever order the decoder yields
 * them, records each index it sees as a bit in mask, and passes mask together with the values to
 * the widget constructor. serialize writes an element only when composite.y(descriptor) is true or
 * the value differs from the default tested for that field, so default-valued fields are left out.
 * Element order in descriptor, childSerializers and the index branches must stay aligned.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import cart.AstroAddOnPayload
import cart.AstroAddOnPayloadSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AstroAddonSerializer : GeneratedSerializer<AstroAddOnWidget> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("astro_addon", this, 7).apply {
            addElement("payload", isOptional = true)
            addElement("id", isOptional = true)
            addElement("width_percent", isOptional = true)
            addElement("event_params", isOptional = true)
            addElement("top_margin", isOptional = true)
            addElement("visible", isOptional = true)
            addElement("has_gutter", isOptional = true)
        }

    /**
     * Positions match descriptor indexes 0 to 6; index 3 reuses slot 3 of the widget's lazily held
     * serializers, made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AstroAddOnPayloadSerializer,
        String.serializer().nullable,
        Int.serializer(),
        AstroAddOnWidget.serializers[3].value.nullable,
        Int.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
    )

    override fun deserialize(decoder: Decoder): AstroAddOnWidget {
        val pluginDesc = descriptor
        val composite = decoder.beginStructure(pluginDesc)
        val lazyPlugins = AstroAddOnWidget.serializers
        // Bit n is set when element n is decoded; reading only id and visible gives 2 or 32 = 34.
        var mask = 0
        var payload: AstroAddOnPayload? = null
        var addonId: String? = null
        var widthPercent = 0
        var eventParams: Map<String, String>? = null
        var topMargin = 0
        var visible = false
        var hasGutter = false
        var hasData = true

        // Decodes until decodeElementIndex returns -1; any index outside 0..6 throws
        // UnknownFieldException.
        while (hasData) {
            when (val i = composite.decodeElementIndex(pluginDesc)) {
                0 -> {
                    payload = composite.decodeSerializableElement(pluginDesc, 0, AstroAddOnPayloadSerializer, payload)
                    mask = mask or 1
                }
                1 -> {
                    addonId = composite.decodeNullableSerializableElement(pluginDesc, 1, String.serializer(), addonId)
                    mask = mask or 2
                }
                2 -> {
                    widthPercent = composite.decodeIntElement(pluginDesc, 2)
                    mask = mask or 4
                }
                3 -> {
                    eventParams = composite.decodeNullableSerializableElement(pluginDesc, 3, lazyPlugins[3].value, eventParams)
                    mask = mask or 8
                }
                4 -> {
                    topMargin = composite.decodeIntElement(pluginDesc, 4)
                    mask = mask or 16
                }
                5 -> {
                    visible = composite.decodeBooleanElement(pluginDesc, 5)
                    mask = mask or 32
                }
                6 -> {
                    hasGutter = composite.decodeBooleanElement(pluginDesc, 6)
                    mask = mask or 64
                }
                -1 -> hasData = false
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(pluginDesc)
        // Fields never seen keep the placeholder values above, such as widthPercent 0 and visible
        // false, and mask lets the constructor tell which values were actually decoded.
        return AstroAddOnWidget(mask, payload, addonId, widthPercent, eventParams, topMargin, visible, hasGutter)
    }

    override fun serialize(encoder: Encoder, value: AstroAddOnWidget) {
        val pluginDesc = descriptor
        val composite = encoder.beginStructure(pluginDesc)
        val lazyPlugins = AstroAddOnWidget.serializers
        // Payload is omitted when it equals a freshly built AstroAddOnPayload(), unless
        // composite.y(descriptor) is true.
        if (composite.y(pluginDesc) || value.payload != AstroAddOnPayload()) {
            composite.encodeSerializableElement(pluginDesc, 0, AstroAddOnPayloadSerializer, value.payload)
        }
        if (composite.y(pluginDesc) || value.id != null) {
            composite.encodeNullableSerializableElement(pluginDesc, 1, String.serializer(), value.id)
        }
        // widthPercent is omitted only when it is 100, so the placeholder 0 used in deserialize is
        // always written out.
        if (composite.y(pluginDesc) || value.widthPercent != 100) {
            composite.B(2, value.widthPercent, pluginDesc)
        }
        if (composite.y(pluginDesc) || value.eventParams != null) {
            composite.encodeNullableSerializableElement(pluginDesc, 3, lazyPlugins[3].value, value.eventParams)
        }
        // topMargin is omitted at 0.
        if (composite.y(pluginDesc) || value.topMargin != 0) {
            composite.B(4, value.topMargin, pluginDesc)
        }
        // visible is written only when false, and hasGutter below only when true, unless
        // composite.y(descriptor) is true.
        if (composite.y(pluginDesc) || !value.visible) {
            composite.encodeBooleanElement(pluginDesc, 5, value.visible)
        }
        if (composite.y(pluginDesc) || value.hasGutter) {
            composite.encodeBooleanElement(pluginDesc, 6, value.hasGutter)
        }
        composite.endStructure(pluginDesc)
    }
}
