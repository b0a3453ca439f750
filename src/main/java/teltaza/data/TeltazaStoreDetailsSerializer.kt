/*
 * Reads and writes TeltazaStoreDetails in any kotlinx.serialization format. The element indices
 * set by the descriptor drive childSerializers, deserialize and serialize alike, so all four must
 * change together when an element is added or reordered. deserialize loops until the decoder
 * signals the end, keeping each value and setting its mask bit, then passes mask and values to the
 * constructor. serialize leaves out cards when empty, the CTA and meta info when null, and
 * is_pitru when false, unless the format asks for defaults.
 */
package teltaza.data

import app.navigation2.ui2
import app.story.StoryDetailsBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for TeltazaStoreDetails with four optional elements: cards, whatsapp_cta, is_pitru
 * and meta_info.
 */
object TeltazaStoreDetailsSerializer : GeneratedSerializer<TeltazaStoreDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.teltaza.data.TeltazaStoreDetails",
            this,
            4
        ).apply {
            // Indices follow this order: cards 0, whatsapp_cta 1, is_pitru 2 and meta_info 3. The
            // count 4 given above must match the number of calls.
            addElement("cards", true)
            addElement("whatsapp_cta", true)
            addElement("is_pitru", true)
            addElement("meta_info", true)
        }

      override fun childSerializers(): Array<KSerializer<*>> {
      // Index 0 uses the list serializer from TeltazaStoreDetails.lazySerializers, the same entry
      // used when encoding cards.
      return  arrayOf(TeltazaStoreDetails.lazySerializers[0].value,StoryDetailsBuilder.nullable(ui2.CtaComponentSerializer), BooleanSerializer,StoryDetailsBuilder.nullable(TeltazaMetaInfoSerializer),
    )
    }

      override fun deserialize(decoder: Decoder): TeltazaStoreDetails {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element index, set when that element was read
        var bitMask0 = 0

        var fieldCards: List<TeltazaSectionState>? = null
        var fieldWhatsappCta: app.navigation2.CtaComponent? = null
        // is_pitru falls back to false when absent, while cards stays null until read.
        var fieldIsPitru: Boolean = false
        var fieldMetaInfo: TeltazaMetaInfo? = null
        var claim = true

        while (claim) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> claim = false
                0 -> {
                    // The cast to List<TeltazaSectionState> is unchecked, so the element types
                    // rest on the serializer held at lazySerializers[0].
                    fieldCards = composite.decodeSerializableElement(descriptor,0, TeltazaStoreDetails.lazySerializers[0].value,  fieldCards) as List<TeltazaSectionState>
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    fieldWhatsappCta = composite.decodeNullableSerializableElement(descriptor,1, ui2.CtaComponentSerializer,  fieldWhatsappCta) as app.navigation2.CtaComponent?
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    fieldIsPitru = composite.decodeBooleanElement(descriptor,2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    fieldMetaInfo = composite.decodeNullableSerializableElement(descriptor,3, TeltazaMetaInfoSerializer,  fieldMetaInfo) as TeltazaMetaInfo?
                    bitMask0 = bitMask0 or 0x00000008
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Input holding only is_pitru and meta_info yields mask 0x04 or 0x08 = 0x0C, with cards
        // and whatsappCta null.
        return TeltazaStoreDetails(
            bitMask0,
             fieldCards,
             fieldWhatsappCta,
             fieldIsPitru,
             fieldMetaInfo,
        )
    }

      override fun serialize(encoder: Encoder, value: TeltazaStoreDetails) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val output = composite
        val self = value

        // List equality means any empty cards list is treated as the default and omitted, while a
        // non-empty list is always written.
        if((output.shouldEncodeElementDefault(descriptor, 0)) || (self.cards != emptyList<TeltazaSectionState>())) {
           composite.encodeSerializableElement(descriptor, 0, TeltazaStoreDetails.lazySerializers[0].value as SerializationStrategy<List<TeltazaSectionState>>, self.cards)
        }

        if((output.shouldEncodeElementDefault(descriptor, 1)) || (self.whatsappCta != null)) {
           composite.encodeNullableSerializableElement(descriptor, 1, ui2.CtaComponentSerializer, self.whatsappCta)
        }

        // A true is_pitru is always written, and a false one appears only when the format requests
        // defaults.
        if((output.shouldEncodeElementDefault(descriptor, 2)) || (self.isPitru != false)) {
           composite.encodeBooleanElement(descriptor, 2, self.isPitru)
        }

        if((output.shouldEncodeElementDefault(descriptor, 3)) || (self.metaInfo != null)) {
           composite.encodeNullableSerializableElement(descriptor, 3, TeltazaMetaInfoSerializer, self.metaInfo)
        }
        composite.endStructure(descriptor)
    }

}
