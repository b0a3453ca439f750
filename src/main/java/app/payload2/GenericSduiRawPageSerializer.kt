/*
 * Converts GenericSduiRawPage to and from any kotlinx.serialization format through a hand-written
 * GeneratedSerializer. The descriptor fixes six element indices, and childSerializers, the decode
 * loop and the encode steps all use that same order. Decoding fills locals preset to the class
 * defaults and builds the page once the decoder reports no more elements. Encoding writes a field
 * only when it differs from its default or the format asks for defaults. The cards serializer
 * comes from GenericSduiRawPage.serializers and the footer serializer from PageFooterSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payload2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer

@OptIn(InternalSerializationApi::class)
object GenericSduiRawPageSerializer : GeneratedSerializer<GenericSduiRawPage> {
    /**
     * Every element is marked optional, so a format may omit any key and deserialize then keeps
     * the matching default. The when branches and encode calls rely on indices 0 to 5 as declared
     * here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.GenericSduiRawPage", GenericSduiRawPageSerializer, 6).apply {
            addElement("id", true)
            addElement("cards", true)
            addElement("is_last_page", true)
            addElement("meta_data", true)
            addElement("close_button", true)
            addElement("footer", true)
        }

    /**
     * Serializers must be listed in descriptor order. metaData and footer use nullable wrappers
     * because those properties accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), GenericSduiRawPage.serializers[1]!!.value, Boolean.serializer(),
            JsonObjectSerializer.nullable, Boolean.serializer(), PageFooterSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): GenericSduiRawPage {
        val descriptor = descriptor
        val inputComposite = decoder.beginStructure(descriptor)
        val serializers = GenericSduiRawPage.serializers
        // These locals start at the constructor's defaults, so keys absent from the input leave
        // them unchanged. For example, {"id":"p1","is_last_page":true} yields empty cards, a null
        // metaData, closeButton false and a null footer.
        var id = ""
        var cards: List<GenericSduiRawCard> = emptyList()
        var isLastPage = false
        var metaData: JsonObject? = null
        var closeButton = false
        var footer: PageFooter? = null

        lm@ while (true) {
            // decodeElementIndex returns -1 once the structure is exhausted. Any index outside 0
            // to 5 throws UnknownFieldException.
            when (val idx = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> { break@lm }
                0 -> { id = inputComposite.decodeStringElement(descriptor, idx) }
                // The current value is passed in as the previous one. The unchecked cast depends
                // on slot 1 holding the list serializer built for GenericSduiRawCard.
                1 -> { cards = inputComposite.decodeSerializableElement(descriptor, idx, serializers[1]!!.value as DeserializationStrategy<List<GenericSduiRawCard>>, cards) }
                2 -> { isLastPage = inputComposite.decodeBooleanElement(descriptor, idx) }
                // The nullable variant lets an explicit JSON null set metaData back to null.
                3 -> { metaData = inputComposite.decodeNullableSerializableElement(descriptor, idx, JsonObjectSerializer, metaData) }
                4 -> { closeButton = inputComposite.decodeBooleanElement(descriptor, idx) }
                5 -> { footer = inputComposite.decodeNullableSerializableElement(descriptor, idx, PageFooterSerializer, footer) }
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure must follow the loop so the decoder can close the object before the page is
        // built.
        inputComposite.endStructure(descriptor)
        return GenericSduiRawPage(id, cards, isLastPage, metaData, closeButton, footer)
    }

    override fun serialize(encoder: Encoder, value: GenericSduiRawPage) {
        val descriptor = descriptor
        val outputComposite = encoder.beginStructure(descriptor)
        val serializers = GenericSduiRawPage.serializers
        
        // With Json's default of encodeDefaults false, an empty id is omitted. It is written
        // anyway if the format asks for defaults.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            outputComposite.encodeStringElement(descriptor, 0, value.id)
        }
        // Equality here is structural, so any empty list counts as the default and is skipped.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 1) || value.cards != emptyList<GenericSduiRawCard>()) {
            outputComposite.encodeSerializableElement(descriptor, 1, serializers[1]!!.value as SerializationStrategy<List<GenericSduiRawCard>>, value.cards)
        }
        if (outputComposite.shouldEncodeElementDefault(descriptor, 2) || value.isLastPage) {
            outputComposite.encodeBooleanElement(descriptor, 2, value.isLastPage)
        }
        // When defaults are requested, a null metaData is written as an explicit null.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 3) || value.metaData != null) {
            outputComposite.encodeNullableSerializableElement(descriptor, 3, JsonObjectSerializer, value.metaData)
        }
        if (outputComposite.shouldEncodeElementDefault(descriptor, 4) || value.closeButton) {
            outputComposite.encodeBooleanElement(descriptor, 4, value.closeButton)
        }
        // The footer follows the same rule as metaData: it is skipped when null unless the format
        // asks for defaults.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 5) || value.footer != null) {
            outputComposite.encodeNullableSerializableElement(descriptor, 5, PageFooterSerializer, value.footer)
        }
        outputComposite.endStructure(descriptor)
    }
}
