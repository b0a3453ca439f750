/*
 * Converts PaywallPopup to and from four optional elements: a nullable theme through
 * PopUpThemeSerializer and three lists whose serializers come from PaywallPopup.lazySerializers at
 * indices 1 to 3. deserialize collects raw values by index until -1, then casts each list and
 * falls back to an empty list when the key is absent. serialize leaves out a null theme and each
 * empty list unless output.y(descriptor) is true. The lazySerializers indices must stay aligned
 * with the descriptor indices.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.UnknownFieldException
import na0.StoryDetailsBuilder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PaywallPopupSerializer : GeneratedSerializer<PaywallPopup> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PaywallPopup", this, 4).apply {
        addElement("theme", true)
        addElement("header", true)
        addElement("widgets", true)
        addElement("footer", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 0 is built here from PopUpThemeSerializer, while slots 1 to 3 reuse the shared
        // entries of PaywallPopup.lazySerializers, which keeps this array in descriptor order.
        val lazySerializers = PaywallPopup.lazySerializers
        return arrayOf(
            StoryDetailsBuilder.nullable(PopUpThemeSerializer),
            lazySerializers[1].value as KSerializer<*>,  // List<PaywallHeader> serializer
            lazySerializers[2].value as KSerializer<*>,  // List<WidgetItem> serializer
            lazySerializers[3].value as KSerializer<*>   // List<PaywallFooter> serializer
        )
    }

    override fun deserialize(decoder: Decoder): PaywallPopup {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = PaywallPopup.lazySerializers

        var f0: PopUpTheme? = null
        // The lists are held untyped because the shared serializers are cast only to List<*>; each
        // stays null until its key appears.
        var f1: List<*>? = null
        var f2: List<*>? = null
        var f3: List<*>? = null

        var cont = true
        while (cont) {
            val idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> cont = false
                0 -> f0 = input.decodeNullableSerializableElement(descriptor, 0, PopUpThemeSerializer, f0) as PopUpTheme?
                1 -> f1 = input.decodeSerializableElement(descriptor, 1, lazySerializers[1].value as DeserializationStrategy<List<*>>, f1) as List<*>?
                2 -> f2 = input.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<List<*>>, f2) as List<*>?
                3 -> f3 = input.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<List<*>>, f3) as List<*>?
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)

        // An absent list key leaves its variable null, and the elvis turns that into an empty
        // list. The as? casts check only that the value is a List, not its element type, so
        // lazySerializers[1] to [3] must yield PaywallHeader, WidgetItem and PaywallFooter items
        // respectively.
        return PaywallPopup(
            theme = f0,
            header = f1 as? List<PaywallHeader> ?: emptyList(),
            widgets = f2 as? List<WidgetItem> ?: emptyList(),
            footer = f3 as? List<PaywallFooter> ?: emptyList()
        )
    }

    override fun serialize(encoder: Encoder, value: PaywallPopup) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = PaywallPopup.lazySerializers

        // theme (nullable single object) — index 0
        if (output.y(descriptor) || value.theme != null) {
            output.encodeNullableSerializableElement(descriptor, 0, PopUpThemeSerializer, value.theme)
        }

        // header (list, default empty) — index 1
        if (output.y(descriptor) || value.header != emptyList<PaywallHeader>()) {
            // The != emptyList() test uses structural list equality, so any empty header list is
            // skipped, matching the empty list deserialize substitutes; a list with one header is
            // always written.
            output.encodeSerializableElement(descriptor, 1, lazySerializers[1].value as SerializationStrategy<List<*>>, value.header)
        }

        // widgets (list, default empty) — index 2
        if (output.y(descriptor) || value.widgets != emptyList<WidgetItem>()) {
            output.encodeSerializableElement(descriptor, 2, lazySerializers[2].value as SerializationStrategy<List<*>>, value.widgets)
        }

        // footer (list, default empty) — index 3
        if (output.y(descriptor) || value.footer != emptyList<PaywallFooter>()) {
            output.encodeSerializableElement(descriptor, 3, lazySerializers[3].value as SerializationStrategy<List<*>>, value.footer)
        }

        output.endStructure(descriptor)
    }
}
