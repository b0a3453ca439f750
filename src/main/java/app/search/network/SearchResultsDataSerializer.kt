/*
 * Maps SearchResultsData to a structure with a "cards" list at index 0 and an "is_last_page" flag
 * at index 1, both optional, and back. The list serializer comes from the lazy cache in
 * SearchResultsData.serializers. childSerializers, deserialize, serialize and the descriptor setup
 * all read it from there. On decode, absent keys fall back to an empty list and false. On encode,
 * those same values are skipped unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import app.search.network.SearchCardDto as CardItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SearchResultsDataSerializer : GeneratedSerializer<SearchResultsData> {
    /**
     * Assigned in init, which forces the lazy card list serializer when this object is first
     * initialized.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(SearchResultsData.serializers[0]!!.value, Boolean.serializer())

    override fun deserialize(decoder: Decoder): SearchResultsData {
        var isLastPage = false
        var cards: List<CardItem>? = null
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        val serializers = SearchResultsData.serializers
        var done = false

        while (!done) {
            when (val index = input.decodeElementIndex(desc)) {
                0 -> {
                    cards = input.decodeSerializableElement(desc, 0, serializers[0]!!.value, cards)
                }
                1 -> {
                    isLastPage = input.decodeBooleanElement(desc, 1)
                }
                -1 -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // A missing "cards" key leaves cards null, which becomes an empty list here.
        return SearchResultsData(cards ?: emptyList(), isLastPage)
    }

    override fun serialize(encoder: Encoder, value: SearchResultsData) {
        val desc: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // List equality compares contents, so any empty list counts as the default. With defaults
        // off, SearchResultsData(emptyList(), false) encodes with no elements at all.
        if (output.shouldEncodeElementDefault(desc, 0) || value.cards != emptyList<Any>()) {
            output.encodeSerializableElement(desc, 0, SearchResultsData.serializers[0]!!.value, value.cards)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.isLastPage) {
            output.encodeBooleanElement(desc, 1, value.isLastPage)
        }
        output.endStructure(desc)
    }

    init {
        descriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.SearchResultsData") {
            element("cards", SearchResultsData.serializers[0]!!.value.descriptor, isOptional = true)
            element("is_last_page", Boolean.serializer().descriptor, isOptional = true)
        }
    }
}
